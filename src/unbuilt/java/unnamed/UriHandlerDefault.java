/*
 * Fallback for the URI handler local: unprovided reads throw IllegalStateException naming
 * LocalUriHandler.
 */
package unnamed;

public final class UriHandlerDefault extends FunctionBase implements ClickAction {
    public static final UriHandlerDefault instance = new UriHandlerDefault();

    public UriHandlerDefault() {
        super(0);
    }

    @Override
    public final UriHandler invoke() {
        CompositionLocals2.reportMissing("LocalUriHandler");
        throw new NothingValueException();
    }
}
