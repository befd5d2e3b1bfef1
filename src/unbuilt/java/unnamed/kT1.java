/*
 * Single-slot handshake over one AtomicReference that is null, jT1.b(), jT1.c() or a parked
 * waiter. d claims the null slot by storing jT1.b(), and f sets it back to null. g either turns
 * jT1.b() into jT1.c() or resumes a parked waiter. h resets the slot to jT1.b() and reports
 * whether jT1.c() was there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class kT1 extends L0 {
   public final AtomicReference a = new AtomicReference<>(null);

   public static final AtomicReference c(kT1 slot) {
      return slot.a;
   }

   @Override
   public boolean a(Object o) {
      return d((iT1) o);
   }

   @Override
   public jJ[] b(Object o) {
      return f((iT1) o);
   }

   public boolean d(iT1 flow) {
      if (eG.a(a) != null) {
         return false;
      }
      eG.b(a, jT1.b());
      return true;
   }

   // Waits until g() marks the slot pending; resumes at once if it already is.
   public final Object e(jJ continuation) {
      Tu cont = new Tu(Qs0.d(continuation), 1);
      cont.A();
      // The swap succeeds only from jT1.b(); for any other value the waiter is resumed at once.
      if (!c(this).compareAndSet(jT1.b(), cont)) {
         iB1.a companion = iB1.s;
         cont.resumeWith(iB1.b(Z92.a));
      }
      Object o = cont.t();
      if (o == Rs0.g()) {
         xN.c(continuation);
      }
      if (o == Rs0.g()) {
         return o;
      }
      return Z92.a;
   }

   public jJ[] f(iT1 flow) {
      eG.b(a, null);
      return K0.a;
   }

   public final void g() {
      AtomicReference ref = a;
      while (true) {
         Object o = eG.a(ref);
         if (o == null) {
            return;
         }
         if (o == jT1.c()) {
            return;
         }
         if (o == jT1.b()) {
            if (a.compareAndSet(o, jT1.c())) {
               return;
            }
            continue;
         }
         // Swapping the waiter out before resuming it means only one g call can resume it; a
         // failed swap retries the loop.
         if (a.compareAndSet(o, jT1.b())) {
            jJ waiter = (Tu) o;
            iB1.a companion = iB1.s;
            waiter.resumeWith(iB1.b(Z92.a));
            return;
         }
      }
   }

   public final boolean h() {
      Object andSet = a.getAndSet(jT1.b());
      Ps0.e(andSet);
      // True only when a g signal arrived since the last reset; the slot returns to jT1.b() either
      // way.
      return andSet == jT1.c();
   }
}
