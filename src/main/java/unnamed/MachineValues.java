/*
 * Holds one immutable snapshot of parking and vehicle status: stop reason, obstacle, function, key
 * and maneuver states, plus three flags. Instances come either from the shared DEFAULT or from
 * Factory.fromDriveStateChangedEvent, which pulls every field out of one event through
 * ManeuverStatusUtils. Two snapshots with the same eight fields are equal and hash alike, so
 * callers can compare successive snapshots by value. toVehicleStatusErrorInterruption turns a
 * snapshot plus three caller-supplied flags into an interruption through StatusMapper and
 * Interruptions.MAPPER.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MachineValues implements VehicleStatusErrorInterruptor {
    public final ActionState functionStatus;
    /**
     * Not read from a connection signal: the factory sets it true only when functionStatus is
     * ABORTED_RESUMING_POSSIBLE.
     */
    public final boolean isBadConnectionQuality;
    public final boolean isElectricalVehicle;
    public final boolean isUndoPossible;
    public final KeyStatus keyStatus;
    public final ObstacleStatus obstacleDetectedStatus;
    public final ParkingManeuverStatus parkingManeuverStatus;
    public final DriveStopReason stoppingReasonStatus;
    public static final Factory Companion = new Factory(null);
    /**
     * Starting state shared by every caller, with each enum at its initial or neutral constant and
     * all three flags false; getDefault on the class and on Factory both return this same
     * instance.
     */
    public static final MachineValues DEFAULT = new MachineValues(DriveStopReason.NO_REASON, ObstacleStatus.NOT_DETECTED, ActionState.INIT, KeyStatus.INIT, false, false, ParkingManeuverStatus.INIT, false);

    public static final class Factory {
        /**
         * Takes a marker that is ignored and just runs the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MachineValues getDefault() {
            return MachineValues.DEFAULT;
        }

        public Factory() {
        }

        public final MachineValues fromDriveStateChangedEvent(DriveStateChangedEvent input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // Arguments follow the constructor order: stop reason, obstacle, function status, key,
            // undo, bad connection, maneuver, electric. vehicleStatus(input) and
            // parkingStatus(input) are each called three times rather than held in a local, once
            // per field read.
            return new MachineValues(ManeuverStatusUtils.vehicleStatus(input).getStoppingReason(), ManeuverStatusUtils.parkingStatus(input).getObstacleStatus(), ManeuverStatusUtils.vehicleStatus(input).getFunctionStatus(), ManeuverStatusUtils.parkingStatus(input).getKeyStatus(), ManeuverStatusUtils.parkingStatus(input).isUndoPossible(), ManeuverStatusUtils.vehicleStatus(input).getFunctionStatus() == ActionState.ABORTED_RESUMING_POSSIBLE, ManeuverStatusUtils.getManeuverStatus(input), ManeuverStatusUtils.electricalStatus(input).isElectricalVehicle());
        }
    }

    /**
     * Rejects null for each of the five enum-typed arguments before any field is set, so every
     * getter returns non-null; the three booleans need no check.
     */
    public MachineValues(DriveStopReason stoppingReasonStatus, ObstacleStatus obstacleDetectedStatus, ActionState functionStatus, KeyStatus keyStatus, boolean isUndoPossible, boolean isBadConnectionQuality, ParkingManeuverStatus parkingManeuverStatus, boolean isElectricalVehicle) {
        Intrinsics.checkNotNullParameter(stoppingReasonStatus, "stoppingReasonStatus");
        Intrinsics.checkNotNullParameter(obstacleDetectedStatus, "obstacleDetectedStatus");
        Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
        Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
        Intrinsics.checkNotNullParameter(parkingManeuverStatus, "parkingManeuverStatus");
        this.stoppingReasonStatus = stoppingReasonStatus;
        this.obstacleDetectedStatus = obstacleDetectedStatus;
        this.functionStatus = functionStatus;
        this.keyStatus = keyStatus;
        this.isUndoPossible = isUndoPossible;
        this.isBadConnectionQuality = isBadConnectionQuality;
        this.parkingManeuverStatus = parkingManeuverStatus;
        this.isElectricalVehicle = isElectricalVehicle;
    }

    public static final MachineValues getDefault() {
        return Companion.getDefault();
    }

    public final ActionState getFunctionStatus() {
        return this.functionStatus;
    }

    public final KeyStatus getKeyStatus() {
        return this.keyStatus;
    }

    public final ObstacleStatus getObstacleDetectedStatus() {
        return this.obstacleDetectedStatus;
    }

    public final ParkingManeuverStatus getParkingManeuverStatus() {
        return this.parkingManeuverStatus;
    }

    public final DriveStopReason getStoppingReasonStatus() {
        return this.stoppingReasonStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MachineValues)) {
            return false;
        }
        MachineValues other = (MachineValues) o;
        // Enum fields compare by identity, which matches equals for enum constants; the first
        // differing field returns false.
        if (this.stoppingReasonStatus != other.stoppingReasonStatus) {
            return false;
        }
        if (this.obstacleDetectedStatus != other.obstacleDetectedStatus) {
            return false;
        }
        if (this.functionStatus != other.functionStatus) {
            return false;
        }
        if (this.keyStatus != other.keyStatus) {
            return false;
        }
        if (this.isUndoPossible != other.isUndoPossible) {
            return false;
        }
        if (this.isBadConnectionQuality != other.isBadConnectionQuality) {
            return false;
        }
        if (this.parkingManeuverStatus != other.parkingManeuverStatus) {
            return false;
        }
        return this.isElectricalVehicle == other.isElectricalVehicle;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields, in the same order as equals, with multiplier 31, so equal
        // snapshots give equal hashes; each step is previous * 31 + next hash, and int overflow
        // simply wraps.
        return (((((((((((((this.stoppingReasonStatus.hashCode() * 31) + this.obstacleDetectedStatus.hashCode()) * 31) + this.functionStatus.hashCode()) * 31) + this.keyStatus.hashCode()) * 31) + Boolean.hashCode(this.isUndoPossible)) * 31) + Boolean.hashCode(this.isBadConnectionQuality)) * 31) + this.parkingManeuverStatus.hashCode()) * 31) + Boolean.hashCode(this.isElectricalVehicle);
    }

    public final boolean isBadConnectionQuality() {
        return this.isBadConnectionQuality;
    }

    public final boolean isElectricalVehicle() {
        return this.isElectricalVehicle;
    }

    public final boolean isUndoPossible() {
        return this.isUndoPossible;
    }

    @Override
    public String toString() {
        return "PPEStateValues(stoppingReasonStatus=" + this.stoppingReasonStatus + ", obstacleDetectedStatus=" + this.obstacleDetectedStatus + ", functionStatus=" + this.functionStatus + ", keyStatus=" + this.keyStatus + ", isUndoPossible=" + this.isUndoPossible + ", isBadConnectionQuality=" + this.isBadConnectionQuality + ", parkingManeuverStatus=" + this.parkingManeuverStatus + ", isElectricalVehicle=" + this.isElectricalVehicle + ")";
    }

    /**
     * Mixes stored state with call-time inputs: the stop reason is converted by
     * StoppingReasonStatus.Companion.of before StatusMapper maps it, obstacle and key go straight
     * to StatusMapper, and isWaitingForDoor and the nullable detectSpaceByCamera pass unchanged to
     * Interruptions.MAPPER.interruptionOf.
     */
    @Override
    public Interruptions.Interruption toVehicleStatusErrorInterruption(boolean isWaitingForDoor, Boolean detectSpaceByCamera, boolean isKeyWarningOverride) {
        // When isKeyWarningOverride is true, the key warning is forced on whatever keyStatus
        // holds. Gear is always P (stand-still), because this class stores no gear.
        return Interruptions.MAPPER.interruptionOf(StatusMapper.fromStoppingReason(StoppingReasonStatus.Companion.of(this.stoppingReasonStatus)), StatusMapper.fromObstacle(this.obstacleDetectedStatus), GearPosition.P, isKeyWarningOverride ? true : StatusMapper.fromKey(this.keyStatus), this.isBadConnectionQuality, isWaitingForDoor, detectSpaceByCamera);
    }
}
