/*
 * Fallback for the text input service local: a shared instance returning null when unprovided.
 */
package unnamed;

public final class TextInputServiceDefault extends FunctionBase implements ClickAction {
    public static final TextInputServiceDefault instance = new TextInputServiceDefault();

    public TextInputServiceDefault() {
        super(0);
    }

    @Override
    public final TextInputHandler invoke() {
        return null;
    }
}
