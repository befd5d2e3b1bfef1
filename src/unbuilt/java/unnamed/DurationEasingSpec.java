/*
 * Immutable animation spec holding a duration and a start delay in milliseconds plus an easing
 * curve. vectorize builds a VectorizedDurationSpec from the same three values and ignores the
 * converter. equals and hashCode cover all three fields.
 */
package unnamed;

public final class DurationEasingSpec implements FiniteAnimationSpec {
    public final int durationMillis;

    public final int delayMillis;

    public final Easing easing;

    public DurationEasingSpec(int durationMillis, int delayMillis, Easing easing) {
        super();
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    public DurationEasingSpec(int durationMillis, int delayMillis, Easing easing, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit of defaultsMask replaces one argument: 1 gives a 300 ms duration, 2 gives a
        // 0 delay, and 4 gives the standard easing. For example, mask 3 with (50, 20, e) yields
        // (300, 0, e).
        this( ( (defaultsMask) & 1 ) != 0 ? 300 : durationMillis,
                 ( (defaultsMask) & 2 ) != 0 ? 0 : delayMillis,
                 ( (defaultsMask) & 4 ) != 0 ? EasingCurves.getStandardEasing() : easing );
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DurationEasingSpec) {
            DurationEasingSpec animationSpec = (DurationEasingSpec) object;
            return animationSpec.durationMillis == this.durationMillis && animationSpec.delayMillis == this.delayMillis && Intrinsics.areEqual( animationSpec.easing, this.easing );
        } else {
            return false;
        }
    }

    @Override
    public VectorizedDurationSpec vectorize(TwoWayConverter converter) {
        return new VectorizedDurationSpec( this.durationMillis, this.delayMillis, this.easing );
    }

    @Override
    public int hashCode() {
        // Combines the duration, then the easing, then the delay, each step multiplying by 31.
        return ( ( ( this.durationMillis * 31 ) + this.easing.hashCode() ) * 31 ) + this.delayMillis;
    }
}
