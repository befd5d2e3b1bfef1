package unnamed;

/**
 * Holds two TimeSamples from AnimationFactory plus an offset and a velocity as longs, and blends a
 * new time value with a current one. The static helpers set the fields and call mixTimes from
 * outside the instance.
 */
public final class TimeBlender {
    public final TimeSamples offsetAnimator = AnimationFactory.create();
    public final TimeSamples velocityAnimator = AnimationFactory.create();
    public long offset;
    public long velocity;

    public final TimeSamples getOffsetAnimator() {
        return this.offsetAnimator;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final TimeSamples getVelocityAnimator() {
        return this.velocityAnimator;
    }

    public final long getVelocity() {
        return this.velocity;
    }

    // Weights the current value by three quarters once it is set
    public final long mixTimes(long other, long current) {
        if (current != 0L) {
            // Dividing before multiplying truncates each part. For other 100 and current 200 this
            // gives 25 + 150 = 175, but for other 10 and current 3 it gives 2 + 0 = 2. A current
            // of 0 returns other unchanged.
            other = other / 4 + current / 4 * 3;
        }
        return other;
    }

    public static final void setOffset(TimeBlender timeBlender, long j) {
        timeBlender.offset = j;
    }

    public static final void setVelocity(TimeBlender timeBlender, long j) {
        timeBlender.velocity = j;
    }

    public static final long mixTimesOf(TimeBlender timeBlender, long j, long j2) {
        return timeBlender.mixTimes(j, j2);
    }
}
