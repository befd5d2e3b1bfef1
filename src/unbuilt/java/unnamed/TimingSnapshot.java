/*
 * Immutable snapshot of start, end and duration times in both nanoseconds and milliseconds. All
 * six values are copied from a TimingSnapshotBuilder once at construction and are only read
 * afterwards.
 */
package unnamed;

public final class TimingSnapshot {
    public final Long startNanos;
    public final Long endNanos;
    public final Long startMillis;
    public final Long endMillis;
    public final Long durationNanos;
    public final Long durationMillis;

    public TimingSnapshot(TimingSnapshotBuilder timingSnapshotBuilder, TimingSnapshotOptions timingSnapshotOptions) {
        // Each field is copied once through the builder's static getters. The values are boxed
        // Longs and can hold null.
        this.startNanos = TimingSnapshotBuilder.getStartNanos(timingSnapshotBuilder);
        this.endNanos = TimingSnapshotBuilder.getEndNanos(timingSnapshotBuilder);
        this.startMillis = TimingSnapshotBuilder.getStartMillis(timingSnapshotBuilder);
        this.endMillis = TimingSnapshotBuilder.getEndMillis(timingSnapshotBuilder);
        this.durationNanos = TimingSnapshotBuilder.getDurationNanos(timingSnapshotBuilder);
        this.durationMillis = TimingSnapshotBuilder.getDurationMillis(timingSnapshotBuilder);
    }

    public final Long getStartMillis() {
        return this.startMillis;
    }

    public final Long getEndMillis() {
        return this.endMillis;
    }

    public final Long getStartNanos() {
        return this.startNanos;
    }

    public final Long getDurationNanos() {
        return this.durationNanos;
    }

    public final Long getEndNanos() {
        return this.endNanos;
    }

    public final Long getDurationMillis() {
        return this.durationMillis;
    }
}
