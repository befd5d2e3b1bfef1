/*
 * Holds a receiver and an owner and, on each invoke, returns HI0.U0 called with both.
 */
package unnamed;

public class BoundInvoker implements Cd0 {

   public final WD0 receiver;
   public final HI0 owner;


   public BoundInvoker(WD0 receiver, HI0 owner) {
      this.receiver = receiver;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return HI0.U0(this.receiver, this.owner);
   }
}
