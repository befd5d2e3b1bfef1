/*
 * ClickAction that, when invoked, returns Owner.computeValue applied to the stored owner.
 */
package unnamed;

public class OwnerInvoker implements ClickAction {
    public final Owner owner;

    public OwnerInvoker(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.computeValue(owner);
    }
}
