/*
 * Supplies the JVM default time zone, read again on each getTimeZone call, and reports an id from
 * a fixed field that does not follow that zone.
 */
package unnamed;

import java.util.TimeZone;

public final class DefaultTimeZoneProvider extends TimeZoneProvider {
    public final String timeZoneId = "";

    @Override
    public TimeZone getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        Ps0.g(timeZone, "getDefault(...)");
        return timeZone;
    }

    @Override
    public String getTimeZoneId() {
        return this.timeZoneId;
    }
}
