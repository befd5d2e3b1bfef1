/*
 * Builds a FontFamilyImpl from the given font sources, as a list in argument order.
 */
package unnamed;

public abstract class FontFamilyFactory {
    public static final Ga0 create(FontSource... fontArr) {
        return new FontFamilyImpl(ArrayUtils3.asList(fontArr));
    }
}
