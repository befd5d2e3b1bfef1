/*
 * Appends .preferences_pb to the store name, so "settings" becomes settings.preferences_pb, and
 * passes that name with the context to DataStoreFile.create.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class PreferencesFileKt {
    public static final File preferencesFile(Context context, String str) {
        Intrinsics.h(context, "<this>");
        Intrinsics.h(str, "name");
        return DataStoreFile.create(context, str + ".preferences_pb");
    }
}
