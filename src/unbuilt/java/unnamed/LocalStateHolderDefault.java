/*
 * Singleton default factory whose invoke always yields null, making the local's default LocalState
 * null.
 */
package unnamed;

public final class LocalStateHolderDefault extends FunctionBase implements Function0 {
    public static final LocalStateHolderDefault INSTANCE = new LocalStateHolderDefault();

    public LocalStateHolderDefault() {
        super(0);
    }

    @Override
    public final LocalState invoke() {
        return null;
    }
}
