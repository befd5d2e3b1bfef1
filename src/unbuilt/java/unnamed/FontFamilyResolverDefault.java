/*
 * Fallback for the font family resolver local: unprovided reads throw IllegalStateException naming
 * LocalFontFamilyResolver.
 */
package unnamed;

public final class FontFamilyResolverDefault extends FunctionBase implements ClickAction {
    public static final FontFamilyResolverDefault instance = new FontFamilyResolverDefault();

    public FontFamilyResolverDefault() {
        super(0);
    }

    @Override
    public final FontFamily.Resolver invoke() {
        CompositionLocals2.reportMissing("LocalFontFamilyResolver");
        throw new NothingValueException();
    }
}
