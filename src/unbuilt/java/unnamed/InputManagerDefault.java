/*
 * Fallback for the input manager local: unprovided reads throw IllegalStateException naming
 * LocalInputManager.
 */
package unnamed;

public final class InputManagerDefault extends FunctionBase implements ClickAction {
    public static final InputManagerDefault instance = new InputManagerDefault();

    public InputManagerDefault() {
        super(0);
    }

    @Override
    public final InputHandler invoke() {
        CompositionLocals2.reportMissing("LocalInputManager");
        throw new NothingValueException();
    }
}
