/*
 * Parses a date string as a numeric timestamp. Long.parseLong reads the text,
 * Calendars.fromTimestamp builds a calendar in the given zone, and its time is returned wrapped in
 * Success. Any exception, for example on text like "12a", becomes a Failure carrying the digit
 * pattern and the cause. getTimeZone reports the default zone from TimeZones.
 */
package unnamed;

import java.util.TimeZone;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public final class EpochDateParser extends DateFormatParser {

    public final String digitPattern;
    public final String digitRegex;
    public final TimeZone timeZone;

    public EpochDateParser() {
        this.digitPattern = "\\d";
        this.digitRegex =  "\\d";
        this.timeZone = TimeZones.Companion.defaultZone();
    }

    @Override
    public TimeZone getTimeZone() { return this.timeZone; }

    @Override
    public String getPattern() {  return this.digitPattern; }

    @Override
    public Result parse(String dateString, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Result result;
        try {
            result = new Success<>(Calendars.fromTimestamp(Long.parseLong(dateString), timeZone).getTime());
        } catch (Exception error) {
            result = new Failure<>(new DateFormatParser.ParseError(getPattern(), error));
        }

        return result;
    }

}
