package unnamed;

import android.os.SystemClock;

public abstract class ClockSource {
    public static final Clock clock;

    static {
        Clock selected;
        // Falls back to a millisecond clock where nanosecond elapsed time is unavailable.
        try {
            SystemClock.elapsedRealtimeNanos();
            selected = new NanosClock();
        } catch (Throwable th) {
            SystemClock.elapsedRealtime();
            selected = new MillisClock();
        }
        // Chosen once at class load; every caller shares this clock.
        clock = selected;
    }

    public static Clock getClock() {
        return clock;
    }
}
