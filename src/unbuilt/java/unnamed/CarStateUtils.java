/*
 * Reads parking data out of a CarState for callers. Each accessor first checks whether the state's
 * data is a ParkingStateData. Parking status and detail return null when it is not. Driving data,
 * parking settings, feature flags and control input fall back to freshly built defaults, so those
 * accessors never hand back null. The settings holder and layout config come through
 * getParkingSettings. The maneuver, reversibility and reverse checks build on getDrivingData and
 * getFeatureFlags, so they also work on states that carry no parking data.
 */
package unnamed;

import java.util.Set;

public abstract class CarStateUtils {

    /**
     * getParkingStatus yields null when the data is not a ParkingStateData, and null never equals
     * STOPPED, so such a state counts as not stopped.
     */
    public static final boolean isStopped(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        return getParkingStatus(carState) == ParkingStatus3.STOPPED;
    }

    /**
     * Builds the set of maneuvers offered in the current parking mode, and INIT is always in it.
     * Any other maneuver is added only when the direction-side availability reports it for the
     * mode and the type availability allows its kind. TPA needs the TPA type, the two parallel
     * maneuvers need the parallel type, and every forward, backward and perpendicular maneuver
     * needs the perpendicular type.
     */
    public static final Set<Maneuver> getAvailableManeuvers(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Set<Maneuver> maneuvers = SetsKt.mutableSetOf(Maneuver.INIT);
        // getDrivingData is called once for each value. Each call re-reads the state's data, and
        // without parking data each call returns a new default instance.
        ParkingMode parkingMode = ParkingMappers.getManeuver(getDrivingData(carState).getParkingManeuverDirectionSideStatus());
        ManeuverAvailability parkingManeuverDirectionSideAvailability = getDrivingData(carState).getParkingManeuverDirectionSideAvailability();
        DirectionAvailability parkingManeuverTypeAvailability = getDrivingData(carState).getParkingManeuverTypeAvailability();
        // The mode picks which half of the direction-side flags is read: the In flags when parking
        // in and the Out flags when parking out. A mode matched by neither case adds nothing
        // beyond INIT.
        switch (parkingMode) {
            case PARKING_IN:
                // Example: parking in, with isForwardsInAvailable and
                // isPerpendicularManeuverAvailable true and every other flag false, gives {INIT,
                // FORWARDS}. If the perpendicular type is unavailable, the same direction flag
                // gives only {INIT}.
                if (parkingManeuverDirectionSideAvailability.isTpaInAvailable() && parkingManeuverTypeAvailability.isTpaManeuverAvailable()) {
                    maneuvers.add(Maneuver.TPA);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS);
                }
                if (parkingManeuverDirectionSideAvailability.isLeftParallelInAvailable() && parkingManeuverTypeAvailability.isParallelManeuverAvailable()) {
                    maneuvers.add(Maneuver.LEFT_PARALLEL);
                }
                if (parkingManeuverDirectionSideAvailability.isRightParallelInAvailable() && parkingManeuverTypeAvailability.isParallelManeuverAvailable()) {
                    maneuvers.add(Maneuver.RIGHT_PARALLEL);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsLeftPerpendicularInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS_LEFT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsRightPerpendicularInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS_RIGHT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsLeftPerpendicularInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS_LEFT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsRightPerpendicularInAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS_RIGHT_PERPENDICULAR);
                }
                break;
            // Mirrors the parking-in branch flag for flag, reading the Out variants with the same
            // type requirements.
            case PARKING_OUT:
                if (parkingManeuverDirectionSideAvailability.isTpaOutAvailable() && parkingManeuverTypeAvailability.isTpaManeuverAvailable()) {
                    maneuvers.add(Maneuver.TPA);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS);
                }
                if (parkingManeuverDirectionSideAvailability.isLeftParallelOutAvailable() && parkingManeuverTypeAvailability.isParallelManeuverAvailable()) {
                    maneuvers.add(Maneuver.LEFT_PARALLEL);
                }
                if (parkingManeuverDirectionSideAvailability.isRightParallelOutAvailable() && parkingManeuverTypeAvailability.isParallelManeuverAvailable()) {
                    maneuvers.add(Maneuver.RIGHT_PARALLEL);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsLeftPerpendicularOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS_LEFT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isForwardsRightPerpendicularOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.FORWARDS_RIGHT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsLeftPerpendicularOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS_LEFT_PERPENDICULAR);
                }
                if (parkingManeuverDirectionSideAvailability.isBackwardsRightPerpendicularOutAvailable() && parkingManeuverTypeAvailability.isPerpendicularManeuverAvailable()) {
                    maneuvers.add(Maneuver.BACKWARDS_RIGHT_PERPENDICULAR);
                }
                break;
        }
        return maneuvers;
    }

    /**
     * Returns null, not a default status, when the state carries no ParkingStateData.
     */
    public static final ParkingStatus3 getParkingStatus(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        if (parkingStateData != null) {
            return parkingStateData.getParkingStatus();
        }
        return null;
    }

    /**
     * Goes through getParkingSettings, so a state without parking data yields the holder of a
     * default ParkingSettings.
     */
    public static final SettingsHolder getSettingsHolder(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        return getParkingSettings(carState).getSettingsHolder();
    }

    public static final ParkingSettings getParkingSettings(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        ParkingSettings parkingSettings = parkingStateData != null ? parkingStateData.getParkingSettings() : null;
        // Missing settings are replaced by a new default ParkingSettings on every call, so two
        // results for the same state are not the same object.
        return parkingSettings == null ? new ParkingSettings(0, 0, null, null, false, null, 63, null) : parkingSettings;
    }

    /**
     * Like getParkingStatus, this returns null when no parking data is present.
     */
    public static final Detail getDetail(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        if (parkingStateData != null) {
            return parkingStateData.getDetail();
        }
        return null;
    }

    public static final DrivingData getDrivingData(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        DrivingData drivingData = parkingStateData != null ? parkingStateData.getDrivingData() : null;
        // A fresh default DrivingData stands in for missing data, so the maneuver and
        // reversibility checks can call its getters without checking the DrivingData itself for
        // null.
        return drivingData == null ? new DrivingData(null, null, null, null, null, null, null, null, null, null, null, 0, null, 8191, null) : drivingData;
    }

    public static final FeatureFlags getFeatureFlags(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        FeatureFlags featureFlags = parkingStateData != null ? parkingStateData.getFeatureFlags() : null;
        // Without parking data, a new FeatureFlags built from default arguments is returned, so
        // isReverseAllowed can read flags on any state.
        return featureFlags == null ? new FeatureFlags(null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, null, false, false, 0, 0, 0, 0, 0, -1, 63, null) : featureFlags;
    }

    /**
     * Reads the layout config from getParkingSettings, so the default settings supply it when
     * parking data is missing.
     */
    public static final LayoutConfig getLayoutConfig(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        return getParkingSettings(carState).getLayoutConfig();
    }

    public static final ControlInput getControlInput(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Object data = carState.getData();
        ParkingStateData parkingStateData = data instanceof ParkingStateData ? (ParkingStateData) data : null;
        ControlInput controlInput = parkingStateData != null ? parkingStateData.getControlInput() : null;
        // Missing control input falls back to a new ControlInput built from zero bytes and false
        // flags.
        return controlInput == null ? new ControlInput((byte) 0, (byte) 0, (byte) 0, false, false, false, false, 127, null) : controlInput;
    }

    /**
     * True only when the driving data reports REVERSIBLE. For a state without parking data, the
     * answer comes from the default DrivingData.
     */
    public static final boolean isReversible(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        return getDrivingData(carState).getParkingReversibleAvailability() == ReverseMode.REVERSIBLE;
    }

    /**
     * True only when both flags are true. The non-short-circuit & evaluates both sides, so
     * getFeatureFlags runs twice, and without parking data it builds two default instances.
     */
    public static final boolean isReverseAllowed(CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        return getFeatureFlags(carState).isComfortClosingPossible() & getFeatureFlags(carState).hasUnavailableStatus();
    }
}
