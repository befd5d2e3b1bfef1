/*
 * Singleton wrapper: parse passes the array and its parameter name to Ps0.h, then returns the Np
 * that Np.u.a builds from it.
 */
package unnamed;

public final class ByteArrayParser {
   public static final ByteArrayParser INSTANCE = new ByteArrayParser();

   public final Np parse(byte[] byteArray) {
      Ps0.h(byteArray, "array");
      return Np.u.a(byteArray);
   }
}
