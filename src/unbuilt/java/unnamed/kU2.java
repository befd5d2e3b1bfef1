/*
 * Each get calls a.a with a fixed name, byte[].class, the result of q30.b("proto") and a new gU2,
 * and returns its result.
 */
package unnamed;

public final class kU2 implements aq1 {
   public final R52 a;

   public kU2(R52 a) {
      this.a = a;
   }

   @Override
   public final Object get() {
      return this.a.a("FIREBASE_ML_SDK", byte[].class, q30.b("proto"), new gU2());
   }
}
