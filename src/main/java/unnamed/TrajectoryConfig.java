/*
 * Immutable value that holds the step length in meters for discretizing and the vehicle
 * dimensions, with value-based equals, hashCode and toString. copy builds a new instance instead
 * of changing this one. The companion's defaultConfig gives a 0.3 m step with the default
 * dimensions.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrajectoryConfig {
    public static final Companion Companion = new Companion(null);
    public final double discretizeStepInMeters;
    public final VehicleDimensions vehicleDimensions;

    public TrajectoryConfig(double discretizeStepInMeters, VehicleDimensions vehicleDimensions) {
        Intrinsics.checkNotNullParameter(vehicleDimensions, "vehicleDimensions");
        this.discretizeStepInMeters = discretizeStepInMeters;
        this.vehicleDimensions = vehicleDimensions;
    }

    public final TrajectoryConfig copy(double discretizeStepInMeters, VehicleDimensions vehicleDimensions) {
        Intrinsics.checkNotNullParameter(vehicleDimensions, "vehicleDimensions");
        return new TrajectoryConfig(discretizeStepInMeters, vehicleDimensions);
    }

    public final double getDiscretizeStepInMeters() {
        return this.discretizeStepInMeters;
    }

    public final VehicleDimensions getVehicleDimensions() {
        return this.vehicleDimensions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrajectoryConfig)) {
            return false;
        }
        TrajectoryConfig trajectoryConfig = (TrajectoryConfig) obj;
        // Double.compare, unlike ==, treats two NaN steps as equal and tells 0.0 from -0.0, which
        // matches Double.hashCode below.
        return Double.compare(this.discretizeStepInMeters, trajectoryConfig.discretizeStepInMeters) == 0 && Intrinsics.areEqual(this.vehicleDimensions, trajectoryConfig.vehicleDimensions);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as h(step) * 31 + h(dimensions), so configs that are equal
        // by equals share a hash.
        return (Double.hashCode(this.discretizeStepInMeters) * 31) + this.vehicleDimensions.hashCode();
    }

    @Override
    public String toString() {
        return "TrajectoryConfig(discretizeStepInMeters=" + this.discretizeStepInMeters + ", vehicleDimensions=" + this.vehicleDimensions + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final TrajectoryConfig defaultConfig() {
            // Each call builds a fresh instance with a 0.3 m step, and the dimensions come from
            // VehicleDimensions.defaultDimensions.
            return new TrajectoryConfig(0.3d, VehicleDimensions.defaultDimensions());
        }
    }
}
