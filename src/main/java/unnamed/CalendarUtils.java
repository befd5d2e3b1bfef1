/*
 * Converts a non-null Date into a fresh Calendar whose time zone is set to timeZone before the
 * instant is applied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class CalendarUtils {
    public static final Calendar toCalendar(Date date, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // Each call builds a new Calendar, so callers may change it without affecting others.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        calendar.setTime(date);
        Intrinsics.checkNotNullExpressionValue(calendar, "also(...)");
        return calendar;
    }
}
