/*
 * Parses timestamps whose seconds fraction follows a comma, in the form held by patternX. The
 * input is normalised for the comma separator and parsed by the base class in the default zone; a
 * successful Date is then rebuilt through a Calendar in the caller's zone.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public final class CommaFractionDateParser extends PatternDateParser {
    public final String patternX = "yyyy-MM-dd'T'HH:mm:ss,SSSX";
    public final String patternZ = "yyyy-MM-dd'T'HH:mm:ss,SSSZ";

    @Override
    public String getPattern() {
        return this.patternX;
    }

    @Override
    public TimeZone getTimeZone() {
        return TimeZones.INSTANCE.getDefaultZone();
    }

    @Override
    public Result parse(String dateString, TimeZone timeZone) {
        ParamChecks.checkNotNull(dateString, "dateString");
        ParamChecks.checkNotNull(timeZone, "timeZone");
        // Parsing always uses getTimeZone(), not the timeZone argument, which only applies in the
        // success branch below.
        Object obj = (Result) super.parse(DateStrings.normalize(dateString, ","), getTimeZone());
        if (obj instanceof Success) {
            obj = new Success(CalendarUtils.toCalendar((Date) ((Success) obj).getResult(), timeZone).getTime());
        } else if (!(obj instanceof Failure)) {
            // Result types other than Success and Failure throw; a Failure is returned unchanged.
            throw new UnmatchedBranchException();
        }
        return (Result) obj;
    }
}
