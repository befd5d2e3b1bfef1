/*
 * Returns the client produced by Aw2.a for the given Context.
 */
package unnamed;

import android.content.Context;

public abstract class ScannerClientFactory {
    public static wa getClient(Context context) {
        return Aw2.a(context).zza();
    }
}
