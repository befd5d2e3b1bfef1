package unnamed;

/**
 * Function adapter that asks the holder's factory for a value when invoked.
 */
public class ValueSupplier implements NullaryFunction {

    public final ValueHolder holder;

    public ValueSupplier(ValueHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Asks the factory on every invocation; nothing is cached here.
        return ValueHolder.Factory.get(holder);
    }
}
