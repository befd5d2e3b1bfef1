/*
 * Read-only holder for constraints, an Integer index and a timing snapshot. Each is taken from a
 * MeasurementBuilder at construction, and the getters return those references unchanged.
 */
package unnamed;

public final class Measurement {
    public final TimingSnapshot bounds;
    public final MeasureConstraints constraints;
    public final Integer index;

    public Measurement(MeasurementBuilder builder, MeasurementMarker marker) {
        this.constraints = MeasurementBuilder.constraintsOf(builder);
        this.index = MeasurementBuilder.indexOf(builder);
        this.bounds = MeasurementBuilder.boundsOf(builder);
    }

    public final MeasureConstraints getConstraints() {
        return this.constraints;
    }

    public final TimingSnapshot getBounds() {
        return this.bounds;
    }

    public final Integer getIndex() {
        return this.index;
    }
}
