package unnamed;

/**
 * Wraps one target and, on each invoke, returns HG0.r0 called with it.
 */
public class DelegateInvoker implements Cd0 {

   public final HG0 target;


   public DelegateInvoker(HG0 target) {
      this.target = target;
   }

   @Override
   public final Object invoke() {
      return HG0.r0(this.target);
   }
}
