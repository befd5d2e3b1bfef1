/*
 * Fallback for the window info local: unprovided reads throw IllegalStateException naming
 * LocalWindowInfo.
 */
package unnamed;

public final class WindowInfoDefault extends FunctionBase implements ClickAction {
    public static final WindowInfoDefault instance = new WindowInfoDefault();

    public WindowInfoDefault() {
        super(0);
    }

    @Override
    public final WindowInfoHandler invoke() {
        CompositionLocals2.reportMissing("LocalWindowInfo");
        throw new NothingValueException();
    }
}
