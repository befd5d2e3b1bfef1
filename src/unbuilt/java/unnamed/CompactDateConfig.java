/*
 * Supplies date formatting settings: the compact pattern yyyyMMdd in the JVM default time zone,
 * which is read fresh on each call.
 */
package unnamed;

import java.util.TimeZone;

public final class CompactDateConfig extends DateFormatConfig {

    public final String datePattern = "yyyyMMdd";

    @Override
    public TimeZone getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        Ps0.g(timeZone, "getDefault(...)");
        return timeZone;
    }

    @Override
    public String getDatePattern() {
        return this.datePattern;
    }
}
