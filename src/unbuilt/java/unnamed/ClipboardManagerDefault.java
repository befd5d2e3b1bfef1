/*
 * Fallback for the clipboard manager local: reading it without a provider throws
 * IllegalStateException naming LocalClipboardManager.
 */
package unnamed;

public final class ClipboardManagerDefault extends FunctionBase implements ClickAction {
    public static final ClipboardManagerDefault instance = new ClipboardManagerDefault();

    public ClipboardManagerDefault() {
        super(0);
    }

    @Override
    public final ClipboardHandler invoke() {
        CompositionLocals2.reportMissing("LocalClipboardManager");
        throw new NothingValueException();
    }
}
