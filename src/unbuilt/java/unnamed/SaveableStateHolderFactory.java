/*
 * Supplies a new SaveableStateHolderImpl each time it is invoked, as a zero-argument Function0;
 * the singleton INSTANCE is the factory passed to rememberSaveable.
 */
package unnamed;

public final class SaveableStateHolderFactory extends Lambda implements Function0 {
    public static final SaveableStateHolderFactory INSTANCE = new SaveableStateHolderFactory();

    public SaveableStateHolderFactory() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final SaveableStateHolderImpl invoke() {
        return new SaveableStateHolderImpl(null, 1, null);
    }
}
