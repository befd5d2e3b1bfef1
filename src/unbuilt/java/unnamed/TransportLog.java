/*
 * Wrappers over android.util.Log that prefix every tag with "TransportRuntime.". The warning and
 * debug variants first build the message with String.format.
 */
package unnamed;

import android.util.Log;

public abstract class TransportLog {
    public static String tag(String str) {
        // For example, tag("Uploader") gives "TransportRuntime.Uploader".
        return "TransportRuntime." + str;
    }

    public static void logInfo(String str, String str2) {
        Log.i(tag(str), str2);
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(tag(str), str2, th);
    }

    public static void logWarning(String str, String str2, Object obj) {
        // A pattern that does not fit obj makes String.format throw before anything is logged.
        Log.w(tag(str), String.format(str2, obj));
    }

    public static void logDebug(String str, String str2, Object obj) {
        Log.d(tag(str), String.format(str2, obj));
    }

    public static void logDebugArgs(String str, String str2, Object... objArr) {
        Log.d(tag(str), String.format(str2, objArr));
    }
}
