/*
 * Adapts a ValueHolderFactory to Cd0: every invoke calls createValue on the stored factory again,
 * and nothing is cached here.
 */
package unnamed;

public class SupplierAdapter implements Cd0 {
    public final ValueHolder.ValueHolderFactory factory;

    public SupplierAdapter(ValueHolder.ValueHolderFactory provider) {
        super();

        this.factory = provider;
    }

    public Object invoke() {
        return ValueHolder.ValueHolderFactory.createValue(this.factory);
    }
}
