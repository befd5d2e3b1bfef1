/*
 * Holds one static SimpleDateFormat, US locale, printing month, day, hours, minutes, seconds and
 * milliseconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class LogTimestamps {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.US);

    public static final SimpleDateFormat getTimestampFormat() {
        return timestampFormat;
    }
}
