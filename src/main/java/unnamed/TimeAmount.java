/*
 * Base for amounts of time in a fixed ChronoUnit, ordered by converting each amount to a java.time
 * Duration; subclasses supply the amount.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

public abstract class TimeAmount implements Comparable {
    public final ChronoUnit unit;

    public TimeAmount(ChronoUnit chronoUnit, DefaultConstructorMarker marker) {
        this(chronoUnit);
    }

    public TimeAmount(ChronoUnit chronoUnit) {
        this.unit = chronoUnit;
    }

    @Override
    public int compareTo(Object other) {
        // Casts the argument, so comparing with anything that is not a TimeAmount throws
        // ClassCastException.
        return this.compareAmount((TimeAmount) other);
    }

    public final ChronoUnit getUnit() {
        return this.unit;
    }

    public abstract Number amount();

    public int compareAmount(TimeAmount timeAmount) {
        Intrinsics.checkNotNullParameter(timeAmount, "other");
        return this.toDuration().compareTo(timeAmount.toDuration());
    }

    public final Duration toDuration() {
        // The amount is cut to a long, so 1.9 in HOURS becomes one hour. Duration.of throws for
        // any unit without an exact length except DAYS, such as MONTHS.
        Duration duration = Duration.of(this.amount().longValue(), this.unit);
        Intrinsics.checkNotNullExpressionValue(duration, "of(...)");
        return duration;
    }
}
