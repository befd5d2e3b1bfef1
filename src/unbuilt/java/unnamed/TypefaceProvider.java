/*
 * Turns a font family name, weight and style into an Android Typeface; createDefault and
 * createNamed both delegate to createTypeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceProvider implements PlatformTypefaces {
    @Override // unnamed.PlatformTypefaces
    public Typeface createDefault(FontWeight fontWeight, int style) {
        return createTypeface(null, fontWeight, style);
    }

    @Override // unnamed.PlatformTypefaces
    public Typeface createNamed(GenericFontFamily fontFamily, FontWeight fontWeight, int style) {
        return createTypeface(fontFamily.getName(), fontWeight, style);
    }

    public final Typeface createTypeface(String name, FontWeight weight, int style) {
        FontStyle.Companion styles = FontStyle.Companion;
        // Normal style and normal weight with no name take the shortcut to Typeface.DEFAULT. Any
        // other input applies the weight and an italic flag to a named base typeface, or to the
        // default one.
        if (FontStyle.isEqual(style, styles.getNormal()) && Intrinsics.areEqual(weight, FontWeight.Companion.getNormal()) && (name == null || name.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(name == null ? Typeface.DEFAULT : Typeface.create(name, 0), weight.getWeight(), FontStyle.isEqual(style, styles.getItalic()));
    }
}
