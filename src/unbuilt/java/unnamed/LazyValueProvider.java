/*
 * Each create call wraps the current getValue() in a new LazyValueSupplier.
 */
package unnamed;

public final class LazyValueProvider extends TextInputBase implements SupplierFactory {
    public LazyValueProvider(int value) {
        super(true, value);
    }

    @Override
    public ValueSupplier create() {
        return new LazyValueSupplier(getValue());
    }
}
