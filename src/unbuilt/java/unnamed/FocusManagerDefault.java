/*
 * Fallback for the focus manager local: unprovided reads throw IllegalStateException naming
 * LocalFocusManager.
 */
package unnamed;

public final class FocusManagerDefault extends FunctionBase implements ClickAction {
    public static final FocusManagerDefault instance = new FocusManagerDefault();

    public FocusManagerDefault() {
        super(0);
    }

    @Override
    public final FocusHandler invoke() {
        CompositionLocals2.reportMissing("LocalFocusManager");
        throw new NothingValueException();
    }
}
