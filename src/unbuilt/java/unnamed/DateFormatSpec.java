/*
 * Supplies a DateFormatBase with the fixed pattern yyyyMMddHHmmss and the JVM default time zone.
 */
package unnamed;

import java.util.TimeZone;

public final class DateFormatSpec extends DateFormatBase {

    public final String pattern;

    public DateFormatSpec() {

        pattern = "yyyyMMddHHmmss";
    }

    @Override
    public TimeZone getTimeZone() {
        // Read on every call, so later changes to the default zone are picked up.
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.g(timeZone, "getDefault(...)");
        return timeZone;
    }

    @Override
    public String getPattern() {
        return pattern;
    }

}
