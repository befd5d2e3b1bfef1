/*
 * Fallback for the text toolbar local: unprovided reads throw IllegalStateException naming
 * LocalTextToolbar.
 */
package unnamed;

public final class TextToolbarDefault extends FunctionBase implements ClickAction {
    public static final TextToolbarDefault instance = new TextToolbarDefault();

    public TextToolbarDefault() {
        super(0);
    }

    @Override
    public final TextToolbarHandler invoke() {
        CompositionLocals2.reportMissing("LocalTextToolbar");
        throw new NothingValueException();
    }
}
