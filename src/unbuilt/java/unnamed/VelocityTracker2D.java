/*
 * Tracks two-dimensional velocity by feeding b51.m and b51.n of each packed position to two
 * separate Uk2 instances. calculateVelocity combines their results through Tk2.a. The position and
 * timestamp fields are only stored and read here, and the tracking never uses them.
 */
package unnamed;

public final class VelocityTracker2D {
    public final Uk2.a strategy;
    public long timestamp;
    public final Uk2 xTracker;
    public final Uk2 yTracker;
    public long position;

    public VelocityTracker2D() {
        // The strategy is chosen once per tracker from Zk2.h() and shared by both axis trackers.
        this.strategy = Zk2.h() ? Uk2.a.Impulse : Uk2.a.Lsq2;
        this.xTracker = new Uk2(false, this.strategy, 1, null);
        this.yTracker = new Uk2(false, this.strategy, 1, null);
        this.position = b51.b.c();
    }

    /**
     * Each sample goes to both axis trackers with the same time, so both histories stay aligned.
     */
    public final void addPosition(long timeMillis, long position) {
        this.xTracker.a(timeMillis, b51.m(position));
        this.yTracker.a(timeMillis, b51.n(position));
    }

    public final long calculateVelocity(long maximumVelocity) {
        // Both components of maximumVelocity, Sk2.h and Sk2.i, must be above 0. Otherwise fq0.b is
        // called with a message that includes the value.
        if(!(Sk2.h(maximumVelocity) > 0.0f && Sk2.i(maximumVelocity) > 0.0f)) {
            fq0.b(("maximumVelocity should be a positive value. You specified=" + Sk2.n(maximumVelocity)));
        }

        // Sk2.h of the limit goes to the x tracker and Sk2.i to the y tracker, and the two results
        // are combined by Tk2.a.
        return Tk2.a(this.xTracker.d(Sk2.h(maximumVelocity)), this.yTracker.d(Sk2.i(maximumVelocity)));
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Clears both trackers and the timestamp but leaves position unchanged.
     */
    public final void reset() {
        this.xTracker.e();
        this.yTracker.e();
        this.timestamp = 0L;
    }

    public final void setPosition(long value) {
        this.position = value;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }
}
