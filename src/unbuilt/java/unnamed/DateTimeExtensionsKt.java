/*
 * Converts between OffsetDateTime, its DateTimeWrapper, and whole epoch seconds. Epoch seconds are
 * read with the stored offset applied and rebuilt as UTC times.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public abstract class DateTimeExtensionsKt {

    public static final DateTimeWrapper toWrapper(OffsetDateTime offsetDateTime) {
        Intrinsics.checkNotNullParameter(offsetDateTime, "<this>");
        return new DateTimeWrapper(offsetDateTime);
    }

    public static final long toEpochSecond2(DateTimeWrapper dateTimeWrapper) {
        Intrinsics.checkNotNullParameter(dateTimeWrapper, "<this>");
        // The offset is applied, so equal instants in different offsets give the same count.
        return dateTimeWrapper.getOffsetDateTime().toEpochSecond();
    }

    public static final DateTimeWrapper fromEpochSecond(long epochSecond) {
        ZoneOffset zoneOffset = ZoneOffset.UTC;
        // The nanosecond part is zero, so toEpochSecond2(fromEpochSecond(s)) returns s, but
        // sub-second precision is not carried.
        LocalDateTime localDateTimeOfEpochSecond = LocalDateTime.ofEpochSecond(epochSecond, 0, zoneOffset);
        OffsetDateTime offsetDateTimeOf = OffsetDateTime.of(localDateTimeOfEpochSecond, zoneOffset);
        Intrinsics.checkNotNullExpressionValue(offsetDateTimeOf, "of(...)");
        return toWrapper(offsetDateTimeOf);
    }
}
