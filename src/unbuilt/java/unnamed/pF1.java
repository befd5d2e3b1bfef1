/*
 * Pl0 made from an existing Pl0 plus a byte array: the constructor reads the origin's e, f, c, d,
 * a and coroutine context once, and the accessors return those stored values. b instead passes the
 * stored bytes to tp.c on every call, and F returns the call given at construction.
 */
package unnamed;

public final class pF1 extends Pl0 {
   public final nF1 b;
   public final byte[] s;
   public final dm0 u;
   public final ul0 v;
   public final Me0 w;
   public final Me0 x;
   public final qi0 y;
   public final HJ z;

   public pF1(nF1 call, byte[] body, Pl0 origin) {
      super();
      Ps0.h(call, "call");
      Ps0.h(body, "body");
      Ps0.h(origin, "origin");
      this.b = call;
      this.s = body;
      this.u = origin.e();
      this.v = origin.f();
      this.w = origin.c();
      this.x = origin.d();
      this.y = origin.a();
      this.z = origin.getCoroutineContext();
   }

   @Override
   public qi0 a() {
      return this.y;
   }

   @Override
   public Fp b() {
      return tp.c(this.s, 0, 0, 6, null);
   }

   @Override
   public Me0 c() {
      return this.w;
   }

   @Override
   public Me0 d() {
      return this.x;
   }

   @Override
   public dm0 e() {
      return this.u;
   }

   @Override
   public ul0 f() {
      return this.v;
   }

   @Override
   public nF1 F() {
      return this.b;
   }

   @Override
   public HJ getCoroutineContext() {
      return this.z;
   }
}
