/*
 * Fallback for the font loader local: unprovided reads throw IllegalStateException naming
 * LocalFontLoader.
 */
package unnamed;

public final class FontLoaderDefault extends FunctionBase implements ClickAction {
    public static final FontLoaderDefault instance = new FontLoaderDefault();

    public FontLoaderDefault() {
        super(0);
    }

    @Override
    public final Font.ResourceLoader invoke() {
        CompositionLocals2.reportMissing("LocalFontLoader");
        throw new NothingValueException();
    }
}
