package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A window's or the sunroof's opening as the car sends it: a percentage up to the field's
 * maximum, or a raw value above it, which the car uses for a state it can't tell (Unknown) or
 * that is not valid (Invalid). Each keeps its raw value, so a message encodes back to the bytes it
 * was decoded from. The car messages use it.
 */
public abstract class PercentageValue {
    public static final Companion Companion = new Companion();

    public abstract int getRawValue();

    public final int toRaw() {
        return getRawValue();
    }

    /** A percentage from 0 to the field's maximum. */
    public static class Value extends PercentageValue {
        private final int percent;

        public Value(int percent) {
            this.percent = percent;
        }

        // Bit 0 of mask: the percentage left to its default, 0.
        public Value(int percent, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : percent);
        }

        public int getPercent() {
            return percent;
        }

        @Override
        public int getRawValue() {
            return percent;
        }
    }

    /** A raw value above the maximum that stands for an opening the car can't tell. */
    public static final class Unknown extends PercentageValue {
        private final int rawValue;

        public Unknown(int rawValue) {
            this.rawValue = rawValue;
        }

        @Override
        public int getRawValue() {
            return rawValue;
        }
    }

    /** A raw value above the maximum that the car marks as not valid. */
    public static final class Invalid extends PercentageValue {
        private final int rawValue;

        public Invalid(int rawValue) {
            this.rawValue = rawValue;
        }

        @Override
        public int getRawValue() {
            return rawValue;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((PercentageValue) other).getRawValue() == getRawValue();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + getRawValue();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getRawValue() + ")";
    }

    public static final class Companion {
        public static final int MAX_PERCENT = 100;

        /** A raw value up to max is a percentage; above it, the car can't tell. */
        public PercentageValue of(int rawValue, int max) {
            return rawValue <= max ? new Value(rawValue) : new Unknown(rawValue);
        }

        /** A raw value up to max is a percentage; above it, the value is not valid. */
        public PercentageValue fromRaw(int rawValue, int max) {
            return rawValue <= max ? new Value(rawValue) : new Invalid(rawValue);
        }

        // Bit 0 of mask (value 1): max left to its default, 100 percent.
        public static PercentageValue ofWithDefaults(Companion companion, int rawValue, int max, int mask, Object marker) {
            return companion.of(rawValue, (mask & 1) != 0 ? MAX_PERCENT : max);
        }

        public static PercentageValue fromRaw$default(Companion companion, int rawValue, int max, int mask, Object marker) {
            return companion.fromRaw(rawValue, (mask & 1) != 0 ? MAX_PERCENT : max);
        }
    }
}
