/*
 * Bundles six car-side messages, the protocol version and an optional detail into one immutable
 * VehicleState value, and derives the parking phase from the maneuver info when it is built. All
 * construction paths end in the six-argument constructor, which rejects null for every argument
 * except detail. copy$default fills in unchanged fields from an existing instance and calls copy,
 * which builds a new instance, so the phase is derived afresh each time. equals, hashCode and
 * toString cover the six constructor values but not normalPrioLevel.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MlbCarData implements VehicleState {

    public final C2PHighPrioMessageExtendedMLB highPrioMessage;
    public final ControlInput vehicleDataResponse;
    public final ParkingManeuverInfoMessage normalPrioManeuverInfo;
    public final C2PNormalPrioTrajectoryInfoMLB trajectoryInfo;
    public final ProtocolVersions piloPaVersion;
    /**
     * The only field that may be null.
     */
    public final Detail detail;
    /**
     * Read from the maneuver info once in the constructor; it is not a copy parameter and takes no
     * part in equals, hashCode or toString.
     */
    public final ParkingPhase normalPrioLevel;

    /**
     * Each set mask bit replaces its argument with a fresh default. Bit 1 is highPrioMessage, 2
     * vehicleDataResponse, 4 maneuver info, 8 trajectory, 16 ProtocolVersions.NotAvailable.INSTANCE and 32 a
     * null detail. For example, mask 48 keeps the first four arguments and uses the default gear
     * with no detail. The marker argument is unused.
     */
    public MlbCarData(C2PHighPrioMessageExtendedMLB c2PHighPrioMessageExtendedMLB, ControlInput vehicleDataResponse, ParkingManeuverInfoMessage parkingStatus2, C2PNormalPrioTrajectoryInfoMLB c2PNormalPrioTrajectoryInfoMLB, ProtocolVersions gearInfo, Detail detail, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Delegates to the six-argument constructor, so an argument whose mask bit is clear must
        // still be non-null unless it is detail; a clear bit with a null message throws there.
        this((mask & 1) != 0 ? new C2PHighPrioMessageExtendedMLB(null, null, null, false, null, null, null, null, null, 511, null) : c2PHighPrioMessageExtendedMLB,
                (mask & 2) != 0 ? new ControlInput((byte) 0, (byte) 0, (byte) 0, false, false, false, false, 127, null) : vehicleDataResponse,
                (mask & 4) != 0
                ? new ParkingManeuverInfoMessage(null, null, null, null, null, null, (byte) 0, (byte) 0, null, null, null, null, null, false,
                false, false, false, false, false, false, false, 2097151, null) : parkingStatus2,
                (mask & 8) != 0
                ? new C2PNormalPrioTrajectoryInfoMLB(0, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16777215, null)
                : c2PNormalPrioTrajectoryInfoMLB, (mask & 16) != 0 ? ProtocolVersions.NotAvailable.INSTANCE : gearInfo, (mask & 32) != 0 ? null : detail);
    }

    /**
     * Here a set bit keeps the existing field instead of taking the argument, the reverse of the
     * masked constructor. For example, mask 62 copies every field but highPrioMessage from
     * mlbCarData and takes that one from the argument. The last argument is unused.
     */
    public static MlbCarData copy$default(MlbCarData mlbCarData, C2PHighPrioMessageExtendedMLB c2PHighPrioMessageExtendedMLB, ControlInput vehicleDataResponse, ParkingManeuverInfoMessage parkingStatus2, C2PNormalPrioTrajectoryInfoMLB c2PNormalPrioTrajectoryInfoMLB, ProtocolVersions gearInfo, Detail detail, int mask, Object obj) {
        if ((mask & 1) != 0) {
            c2PHighPrioMessageExtendedMLB = mlbCarData.highPrioMessage;
        }
        if ((mask & 2) != 0) {
            vehicleDataResponse = mlbCarData.vehicleDataResponse;
        }
        if ((mask & 4) != 0) {
            parkingStatus2 = mlbCarData.normalPrioManeuverInfo;
        }
        if ((mask & 8) != 0) {
            c2PNormalPrioTrajectoryInfoMLB = mlbCarData.trajectoryInfo;
        }
        if ((mask & 16) != 0) {
            gearInfo = mlbCarData.piloPaVersion;
        }
        if ((mask & 32) != 0) {
            detail = mlbCarData.detail;
        }
        // Going through copy applies the same null checks as direct construction.
        return mlbCarData.copy(c2PHighPrioMessageExtendedMLB, vehicleDataResponse, parkingStatus2, c2PNormalPrioTrajectoryInfoMLB, gearInfo, detail);
    }

    /**
     * Returns a new instance rather than changing this one; detail may be null.
     */
    public final MlbCarData copy(C2PHighPrioMessageExtendedMLB c2PHighPrioMessageExtendedMLB, ControlInput vehicleDataResponse, ParkingManeuverInfoMessage parkingStatus2, C2PNormalPrioTrajectoryInfoMLB c2PNormalPrioTrajectoryInfoMLB, ProtocolVersions gearInfo, Detail detail) {
        Intrinsics.checkNotNullParameter(c2PHighPrioMessageExtendedMLB, "highPrioMessage");
        Intrinsics.checkNotNullParameter(vehicleDataResponse, "vehicleDataResponseMessage");
        Intrinsics.checkNotNullParameter(parkingStatus2, "normalPrioManeuverInfoMessage");
        Intrinsics.checkNotNullParameter(c2PNormalPrioTrajectoryInfoMLB, "trajectoryInfoMessage");
        Intrinsics.checkNotNullParameter(gearInfo, "piloPaVersion");
        return new MlbCarData(c2PHighPrioMessageExtendedMLB, vehicleDataResponse, parkingStatus2, c2PNormalPrioTrajectoryInfoMLB, gearInfo, detail);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MlbCarData)) {
            return false;
        }
        MlbCarData mlbCarData = (MlbCarData) obj;
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (!Intrinsics.areEqual(this.highPrioMessage, mlbCarData.highPrioMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleDataResponse, mlbCarData.vehicleDataResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalPrioManeuverInfo, mlbCarData.normalPrioManeuverInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trajectoryInfo, mlbCarData.trajectoryInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.piloPaVersion, mlbCarData.piloPaVersion)) {
            return false;
        }
        // detail is compared by content, and two null details count as equal.
        return Intrinsics.areEqual(this.detail, mlbCarData.detail);
    }

    public final C2PHighPrioMessageExtendedMLB getHighPrioMessage() {
        return this.highPrioMessage;
    }

    /**
     * The detail field is exposed under this name, matching the internalTimeout label in toString.
     */
    public Detail getInternalTimeout() {
        return this.detail;
    }

    public final ParkingManeuverInfoMessage getNormalPrioManeuverInfo() {
        return this.normalPrioManeuverInfo;
    }

    public final ProtocolVersions getPiloPaVersion() {
        return this.piloPaVersion;
    }

    public final C2PNormalPrioTrajectoryInfoMLB getTrajectoryInfo() {
        return this.trajectoryInfo;
    }

    public final ControlInput getVehicleDataResponse() {
        return this.vehicleDataResponse;
    }

    @Override
    public int hashCode() {
        // Folds the five required fields as h*31 + next, then multiplies by 31 once more before
        // detail is added. Overflow wraps around as int arithmetic does.
        int hashCode = ((((((((this.highPrioMessage.hashCode() * 31) + this.vehicleDataResponse.hashCode()) * 31) + this.normalPrioManeuverInfo.hashCode()) * 31) + this.trajectoryInfo.hashCode()) * 31) + this.piloPaVersion.hashCode()) * 31;
        Detail detail = this.detail;
        // A null detail adds 0 instead of throwing.
        return hashCode + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public String toString() {
        // Labels use the constructor's parameter names rather than the field names, such as
        // vehicleDataResponseMessage for vehicleDataResponse, and the class name is spelled
        // MLBCarData.
        return "MLBCarData(highPrioMessage=" + this.highPrioMessage + ", vehicleDataResponseMessage=" + this.vehicleDataResponse + ", normalPrioManeuverInfoMessage=" + this.normalPrioManeuverInfo + ", trajectoryInfoMessage=" + this.trajectoryInfo + ", piloPaVersion=" + this.piloPaVersion + ", internalTimeout=" + this.detail + ')';
    }

    public MlbCarData(C2PHighPrioMessageExtendedMLB c2PHighPrioMessageExtendedMLB, ControlInput vehicleDataResponse, ParkingManeuverInfoMessage parkingStatus2, C2PNormalPrioTrajectoryInfoMLB c2PNormalPrioTrajectoryInfoMLB, ProtocolVersions gearInfo, Detail detail) {
        // All checks run before any field is set, so a failed check leaves no partly filled
        // instance in use.
        Intrinsics.checkNotNullParameter(c2PHighPrioMessageExtendedMLB, "highPrioMessage");
        Intrinsics.checkNotNullParameter(vehicleDataResponse, "vehicleDataResponseMessage");
        Intrinsics.checkNotNullParameter(parkingStatus2, "normalPrioManeuverInfoMessage");
        Intrinsics.checkNotNullParameter(c2PNormalPrioTrajectoryInfoMLB, "trajectoryInfoMessage");
        Intrinsics.checkNotNullParameter(gearInfo, "piloPaVersion");
        this.highPrioMessage = c2PHighPrioMessageExtendedMLB;
        this.vehicleDataResponse = vehicleDataResponse;
        this.normalPrioManeuverInfo = parkingStatus2;
        this.trajectoryInfo = c2PNormalPrioTrajectoryInfoMLB;
        this.piloPaVersion = gearInfo;
        this.detail = detail;
        // Runs after the non-null check on parkingStatus2, so this call never sees null.
        this.normalPrioLevel = parkingStatus2.getParkingManeuverStatus();
    }
}
