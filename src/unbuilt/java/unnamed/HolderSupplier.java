/*
 * Adapts a StateHolder to Function0: each invoke returns StateHolder.unwrap applied to the stored
 * holder.
 */
package unnamed;

public class HolderSupplier implements Function0 {
    public final StateHolder holder;

    public HolderSupplier(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public Object invoke() {
        return StateHolder.unwrap(this.holder);
    }
}
