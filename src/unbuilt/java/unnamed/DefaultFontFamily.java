/*
 * Built-in font family that passes null to its parent and prints as FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends BuiltInFontFamily {

    public DefaultFontFamily() {
        super(null);
    }

    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
