/*
 * Turns a typeface request into a typeface through a FontLoader created once per resolver. A null
 * or default family loads the default typeface for the requested weight and style, and a resource
 * family is loaded from its resource. Any other family makes resolve return null, so the caller
 * must handle a null result.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResolver {
    public final FontLoader loader = FontLoaderProvider.create();

    public final TypefaceResult resolve(TypefaceRequest typefaceRequest, ValueStore valueStore, Function1 function1, Function1 function12) {
        FontFamily fontFamily = typefaceRequest.getFontFamily();
        Typeface typeface;
        if (fontFamily == null || (fontFamily instanceof DefaultFontFamily)) {
            typeface = this.loader.loadDefault(typefaceRequest.getWeight(), typefaceRequest.getStyle());
        } else {
            // Only resource-backed families can be resolved here; anything else is left to other resolvers.
            if (!(fontFamily instanceof ResourceFontFamily)) {
                return null;
            }
            // Casts the family read again from the request; this is the same value that passed the
            // ResourceFontFamily check above.
            typeface = this.loader.loadResource((ResourceFontFamily) typefaceRequest.getFontFamily(), typefaceRequest.getWeight(), typefaceRequest.getStyle());
        }
        return new TypefaceResult.Success(typeface, false, 2, null);
    }
}
