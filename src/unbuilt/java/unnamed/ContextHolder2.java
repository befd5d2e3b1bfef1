/*
 * Wraps an Android Context so that it can be supplied as a Providers.Provider.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 implements Providers.Provider {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
