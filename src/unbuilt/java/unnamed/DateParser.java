/*
 * Parses dates of the form yyyy-MM-dd'T'HH:mm'Z' through BaseDateParser, then moves the result
 * into the caller's time zone. Parsing always uses TimeZoneProvider's default zone; the timeZone
 * argument only reaches CalendarUtils.toCalendar.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public final class DateParser extends BaseDateParser {
    public final String pattern = "yyyy-MM-dd'T'HH:mm'Z'";

    @Override
    public TimeZone getTimeZone() {
        return TimeZoneProvider.INSTANCE.getDefaultTimeZone();
    }

    @Override
    public String getPattern() {
        return this.pattern;
    }

    @Override
    public Result parse(String dateString, TimeZone timeZone) {
        Intrinsics.h(dateString, "dateString");
        Intrinsics.h(timeZone, "timeZone");
        Result parse = super.parse(dateString, getTimeZone());
        if (parse instanceof Success) {
            return new Success<>(CalendarUtils.toCalendar((Date) ((Success) parse).getResult(), timeZone).getTime());
        }
        // A Failure is returned as it is; any other Result type throws
        // NoWhenBranchMatchedException.
        if (!(parse instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        return parse;
    }
}
