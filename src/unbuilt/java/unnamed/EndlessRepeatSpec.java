/*
 * Repeats a wrapped animation without end by mapping overall play time into a position within one
 * cycle, reversing odd cycles unless the mode is Restart.
 */
package unnamed;

public final class EndlessRepeatSpec implements Mf2 {

    public final Pf2 animation;
    public final RouteMode repeatMode;
    public final long initialStartOffset;
    public final long totalDurationNanos;

    public EndlessRepeatSpec(Pf2 animation, RouteMode repeatMode, long initialStartOffset) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        // Sum of the wrapped animation's e() and b() values, times 1,000,000, used as the length
        // of one cycle in nanoseconds.
        this.totalDurationNanos = (this.animation.e() + this.animation.b()) * 1000000L;
        // Scaled by the same 1,000,000 factor, so offset and play time share one unit.
        this.initialStartOffset = initialStartOffset * 1000000L;
    }

    public EndlessRepeatSpec(Pf2 animation, RouteMode repeatMode, long startOffset, eO marker) {
        this(animation, repeatMode, startOffset);
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public long c(G7 initialValue, G7 targetValue, G7 initialVelocity) {
        // Reports no finite end: always Long.MAX_VALUE, whatever values are passed.
        return Long.MAX_VALUE;
    }

    @Override
    public G7 d(long playTimeNanos, G7 initialValue, G7 targetValue, G7 initialVelocity) {
        long playTimeInCycle = getPlayTimeInCycle(playTimeNanos);
        G7 startVelocity = getEndVelocity(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.animation.d(playTimeInCycle, initialValue, targetValue, startVelocity);
    }

    @Override
    public G7 f(long playTimeNanos, G7 initialValue, G7 targetValue, G7 initialVelocity) {
        long playTimeInCycle = getPlayTimeInCycle(playTimeNanos);
        G7 startVelocity = getEndVelocity(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.animation.f(playTimeInCycle, initialValue, targetValue, startVelocity);
    }

    // Odd cycles run backwards unless the mode is Restart
    public final long getPlayTimeInCycle(long playTimeNanos) {
        long offsetTime = this.initialStartOffset;
        // A non-positive shifted time clamps to the cycle start.
        if (offsetTime + playTimeNanos <= 0) {
            return 0L;
        }
        long offsetTime2 = this.initialStartOffset + playTimeNanos;
        // A zero cycle length would make this division throw ArithmeticException.
        long numIterations = offsetTime2 / this.totalDurationNanos;
        if (this.repeatMode == RouteMode.Restart || numIterations % ((long)2) == 0) {
            return offsetTime2 - this.totalDurationNanos * numIterations;
        }
        // Example with a cycle of 300,000,000 and no offset: play time 400,000,000 gives one
        // iteration, which is odd, so the result is 600,000,000 − 400,000,000 = 200,000,000; under
        // Restart it would be 100,000,000.
        return this.totalDurationNanos * (numIterations + 1) - offsetTime2;
    }

    public final G7 getEndVelocity(long playTimeNanos, G7 initialValue, G7 targetValue, G7 initialVelocity) {
        long startOffset = this.initialStartOffset;
        // Before the first cycle has passed, the third argument is returned as is (d and f fill it
        // with the caller's initial velocity); after that, the wrapped animation is evaluated at
        // the end of the first cycle.
        return playTimeNanos + startOffset > this.totalDurationNanos ? this.animation.d(this.totalDurationNanos - startOffset, initialValue, initialVelocity, targetValue) : targetValue;
    }
}
