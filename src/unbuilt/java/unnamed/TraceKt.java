/*
 * Reports whether Android system tracing is enabled, using Trace.isEnabled.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceKt {

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
