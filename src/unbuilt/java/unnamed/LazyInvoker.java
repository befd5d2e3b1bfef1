package unnamed;

/**
 * Captures a receiver and an argument and, on each invoke, returns II.a called with both.
 */
public class LazyInvoker implements Cd0 {

   public final RG0 receiver;
   public final ez argument;


   public LazyInvoker(RG0 receiver, ez argument) {
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      return II.a(this.receiver, this.argument);
   }
}
