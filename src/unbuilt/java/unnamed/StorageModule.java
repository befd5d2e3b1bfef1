/*
 * Builds a FontFamily.Resolver from a context, combining a ContextFontLoader with
 * FontLoaderFactory's loader.
 */
package unnamed;

import android.content.Context;

public abstract class StorageModule {
    public static final FontFamily.Resolver createStorageFactory(Context context) {
        return new FontFamilyResolverImpl(new ContextFontLoader(context), FontLoaderFactory.createFontLoader(context), null, null, null, 28, null);
    }
}
