/*
 * Deferred initializer: each invoke() runs ViewModelOwner.initialize for the stored owner and
 * returns the result.
 */
package unnamed;

public class ViewModelInitializer implements Cd0 {
   public final ViewModelOwner owner;

   public ViewModelInitializer(ViewModelOwner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ViewModelOwner.initialize(this.owner);
   }
}
