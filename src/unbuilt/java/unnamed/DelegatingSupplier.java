/*
 * Returns the owner's current value on each invoke by calling ValueOwner.get.
 */
package unnamed;

public class DelegatingSupplier implements ClickAction {
   public final ValueOwner owner;

   public DelegatingSupplier(ValueOwner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ValueOwner.get(this.owner);
   }
}
