/*
 * Click action that, when invoked, returns Owner.computeValue applied to the held owner.
 */
package unnamed;

public class OwnerInvoker3 implements ClickAction {
  public final Owner owner;

  public OwnerInvoker3(Owner owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return Owner.computeValue(this.owner);
  }
}
