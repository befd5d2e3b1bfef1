/*
 * A click action that, each time it runs, returns what ValueHolder.Factory.resolve gives for the
 * stored owner.
 */
package unnamed;

public class OwnerSupplier implements ClickAction {
   public final ValueHolder owner;

   public OwnerSupplier(ValueHolder owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ValueHolder.Factory.resolve(this.owner);
   }
}
