/*
 * Fallback for the software keyboard controller local: a shared instance returning null when no
 * provider exists.
 */
package unnamed;

public final class SoftwareKeyboardControllerDefault extends FunctionBase implements ClickAction {
    public static final SoftwareKeyboardControllerDefault instance = new SoftwareKeyboardControllerDefault();

    public SoftwareKeyboardControllerDefault() {
        super(0);
    }

    @Override
    public final SoftwareKeyboardHandler invoke() {
        return null;
    }
}
