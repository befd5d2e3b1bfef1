/*
 * Immutable holder for one trajectory step: two vehicle positions, a TrajectoryMesh, a last-move
 * flag, a DrivingDirection and a heading angle in radians, all fixed at construction. The
 * constructor rejects null for the four reference fields through Kotlin's Intrinsics, so equals,
 * hashCode and toString use them without null checks. equals and hashCode cover the same six
 * fields, which keeps equal instances hashing alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrajectoryData {
    public final Point2D rearAxisVehiclePosition;
    public final Point2D centerVehiclePosition;
    public final TrajectoryMesh mesh;
    public final boolean isLastMove;
    public final DrivingDirection direction;
    public final double vehicleAngleInRad;

    /**
     * Each checkNotNullParameter call throws before any field is assigned when its argument is
     * null; isLastMove and the angle are primitives and need no check.
     */
    public TrajectoryData(Point2D rearAxisVehiclePosition, Point2D centerVehiclePosition, TrajectoryMesh mesh, boolean isLastMove, DrivingDirection direction, double vehicleAngleInRad) {
        Intrinsics.checkNotNullParameter(rearAxisVehiclePosition, "rearAxisVehiclePosition");
        Intrinsics.checkNotNullParameter(centerVehiclePosition, "centerVehiclePosition");
        Intrinsics.checkNotNullParameter(mesh, "mesh");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.rearAxisVehiclePosition = rearAxisVehiclePosition;
        this.centerVehiclePosition = centerVehiclePosition;
        this.mesh = mesh;
        this.isLastMove = isLastMove;
        this.direction = direction;
        this.vehicleAngleInRad = vehicleAngleInRad;
    }

    public final Point2D getCenterVehiclePosition() {
        return this.centerVehiclePosition;
    }

    public final TrajectoryMesh getMesh() {
        return this.mesh;
    }

    public final Point2D getRearAxisVehiclePosition() {
        return this.rearAxisVehiclePosition;
    }

    public final double getVehicleAngleInRad() {
        return this.vehicleAngleInRad;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrajectoryData)) {
            return false;
        }
        TrajectoryData trajectoryData = (TrajectoryData) other;
        // The three object fields go through Intrinsics.areEqual, while the flag and direction use
        // == and !=; any mismatch returns false before the angle is looked at.
        if (!Intrinsics.areEqual(this.rearAxisVehiclePosition, trajectoryData.rearAxisVehiclePosition) || !Intrinsics.areEqual(this.centerVehiclePosition, trajectoryData.centerVehiclePosition) || !Intrinsics.areEqual(this.mesh, trajectoryData.mesh) || this.isLastMove != trajectoryData.isLastMove || this.direction != trajectoryData.direction) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode below, e.g. two instances whose angles are both NaN are equal
        // and hash alike.
        if (Double.compare(this.vehicleAngleInRad, trajectoryData.vehicleAngleInRad) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in declaration order; int overflow just
        // wraps, which is harmless for a hash.
        return (((((((((this.rearAxisVehiclePosition.hashCode() * 31) + this.centerVehiclePosition.hashCode()) * 31) + this.mesh.hashCode()) * 31) + Boolean.hashCode(this.isLastMove)) * 31) + this.direction.hashCode()) * 31) + Double.hashCode(this.vehicleAngleInRad);
    }

    @Override
    public String toString() {
        Point2D rearAxis = this.rearAxisVehiclePosition;
        Point2D center = this.centerVehiclePosition;
        TrajectoryMesh trajectoryMesh = this.mesh;
        boolean lastMove = this.isLastMove;
        DrivingDirection drivingDirection = this.direction;
        double angle = this.vehicleAngleInRad;
        return "TrajectoryData(rearAxisVehiclePosition=" + rearAxis + ", centerVehiclePosition=" + center + ", mesh=" + trajectoryMesh + ", isLastMove=" + lastMove + ", direction=" + drivingDirection + ", vehicleAngleInRad=" + angle + ")";
    }
}
