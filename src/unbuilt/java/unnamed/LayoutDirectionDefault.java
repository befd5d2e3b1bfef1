/*
 * Fallback for the layout direction local: unprovided reads throw IllegalStateException naming
 * LocalLayoutDirection.
 */
package unnamed;

public final class LayoutDirectionDefault extends FunctionBase implements ClickAction {
    public static final LayoutDirectionDefault instance = new LayoutDirectionDefault();

    public LayoutDirectionDefault() {
        super(0);
    }

    @Override
    public final RequestOptions invoke() {
        CompositionLocals2.reportMissing("LocalLayoutDirection");
        throw new NothingValueException();
    }
}
