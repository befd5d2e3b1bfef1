/*
 * Logcat sink under the LOTTIE tag: debug output appears only while TraceLogger.enabled is set,
 * and a warning appears only the first time its message text is seen.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LogcatLogSink implements LogSink {

    /**
     * Static, so every instance shares it and it is never cleared; dedup keys on the message
     * alone, so the same text with another throwable stays silent.
     */
    public static final Set warnedMessages = new HashSet();

    @Override
    public void debug(String message, Throwable throwable) {
        if (TraceLogger.enabled) {
            Log.d("LOTTIE", message, throwable);
        }
    }

    public void debugLog(String message, Throwable throwable) {
        if (TraceLogger.enabled) {
            Log.d("LOTTIE", message, throwable);
        }
    }

    @Override
    public void debug(String message) {
        debugLog(message, null);
    }

    @Override
    public void warnOnce(String message, Throwable throwable) {
        Set set = warnedMessages;
        if (set.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        set.add(message);
    }

    @Override
    public void warn(String message) {
        warnOnce(message, null);
    }
}
