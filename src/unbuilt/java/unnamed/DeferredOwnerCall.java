/*
 * Deferred function that calls Owner.computeValue on the stored owner each time it is invoked.
 */
package unnamed;

public class DeferredOwnerCall implements Function0 {
    public final Owner owner;

    public DeferredOwnerCall(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.computeValue(this.owner);
    }
}
