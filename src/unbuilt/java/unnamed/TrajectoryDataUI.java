/*
 * Immutable UI form of trajectory data: a rear-axis position, a center position, a vehicle angle
 * and a vertex list. Its companion converts a TrajectoryData through TrajectoryMapper and returns
 * null for null input. Equality, hashing and toString cover all four fields.
 */
package unnamed;

import java.util.List;

public final class TrajectoryDataUI {

    public static final Companion INSTANCE = new Companion(null);
    public static final int VERTEX_LIMIT;
    public final Vector3 rearAxisVehiclePosition;
    public final Vector3 centerVehiclePosition;
    public final float vehicleAngle;
    /**
     * The list may be null, and equals and hashCode both handle that case.
     */
    public final List vertices;

    static {
        VERTEX_LIMIT = 8;
    }

    /**
     * Only the two positions are null-checked; the vertex list is stored as given.
     */
    public TrajectoryDataUI(Vector3 rearAxisVehiclePosition, Vector3 centerVehiclePosition, float f, List vertices) {
        Intrinsics.checkNotNullParameter(rearAxisVehiclePosition, "rearAxisVehiclePosition");
        Intrinsics.checkNotNullParameter(centerVehiclePosition, "centerVehiclePosition");
        this.rearAxisVehiclePosition = rearAxisVehiclePosition;
        this.centerVehiclePosition = centerVehiclePosition;
        this.vehicleAngle = f;
        this.vertices = vertices;
    }

    public final Vector3 getCenterVehiclePosition() {
        return this.centerVehiclePosition;
    }

    public final float getVehicleAngle() {
        return this.vehicleAngle;
    }

    public final List getVertices() {
        return this.vertices;
    }

    public String toString() {
        return "TrajectoryDataUI(rearAxisVehiclePosition=" + this.rearAxisVehiclePosition + ", centerVehiclePosition=" + this.centerVehiclePosition + ", vehicleAngle=" + this.vehicleAngle + ", vertices=" + this.vertices + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrajectoryDataUI)) {
            return false;
        }
        TrajectoryDataUI trajectoryData = (TrajectoryDataUI) other;
        if (!Intrinsics.areEqual(this.rearAxisVehiclePosition, trajectoryData.rearAxisVehiclePosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerVehiclePosition, trajectoryData.centerVehiclePosition)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        if (Float.compare(this.vehicleAngle, trajectoryData.vehicleAngle) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vertices, trajectoryData.vertices)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.rearAxisVehiclePosition.hashCode();
        int result2 = result * 31;
        int result3 = this.centerVehiclePosition.hashCode();
        int result4 = (result2 + result3) * 31;
        int result5 = Float.hashCode(this.vehicleAngle);
        int result6 = (result4 + result5) * 31;
        List list = this.vertices;
        // A null vertex list contributes 0 to the combined hash.
        int result7 = list == null ? 0 : list.hashCode();
        return result6 + result7;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final TrajectoryDataUI fromData(TrajectoryData o) {
            if (o == null) {
                return null;
            }
            // The radian angle is cast to float before toAngle, and the vertices are built from
            // the whole source object.
            return new TrajectoryDataUI(TrajectoryMapper.toVector3$default(o.getRearAxisVehiclePosition(), 0.0f, 1, null), TrajectoryMapper.toVector3$default(o.getCenterVehiclePosition(), 0.0f, 1, null), TrajectoryMapper.toAngle((float) o.getVehicleAngleInRad()), TrajectoryMapper.toVertices(o));
        }
    }
}
