/*
 * Click action whose invoke calls StateStore.read on the held store afresh each time, caching
 * nothing.
 */
package unnamed;

public class ReadOnlyStateSupplier implements ClickAction {

    public final StateStore stateStore;

    public ReadOnlyStateSupplier(final StateStore stateStore) {
        this.stateStore = stateStore;
    }

    @Override
    public Object invoke() {
        return StateStore.read(stateStore);
    }
}
