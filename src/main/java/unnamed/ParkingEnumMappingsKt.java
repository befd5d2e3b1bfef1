/*
 * Translates vehicle drive and parking enums into the app's own enums, with one static method per
 * source type, each an exhaustive switch whose default throws NoWhenBranchMatchedException. Many
 * mappings pair constants by name. The exceptions are key ranges collapsed to a boolean, obstacle
 * status reduced to two positions, parking phases renamed, and NO_REASON turned into null.
 * toParkingInfo chains three of the mappers: it extracts drive status from a
 * DriveStateChangedEvent and feeds phase, side and mode into Maneuver.builder.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParkingEnumMappingsKt {

    /**
     * KEY_LEAVING_RANGE already counts as out of range, together with KEY_OUT_OF_RANGE and
     * KEY_INVALID; only INIT and KEY_IN_RANGE give false.
     */
    public static final boolean isKeyOutOfRange(KeyRange keyRange) {
        Intrinsics.checkNotNullParameter(keyRange, "<this>");
        switch (keyRange) {
            case INIT: 
            case KEY_IN_RANGE: 
                return false;
            case KEY_LEAVING_RANGE: 
            case KEY_OUT_OF_RANGE: 
            case KEY_INVALID: 
                return true;
            // Reached only for a KeyRange constant that has no case here; every switch in this
            // class ends with the same guard, so a new source constant throws instead of mapping
            // silently.
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Copies every listed GearState constant to the GearPosition of the same name, including the
     * UNDEFINED_1 to UNDEFINED_5 placeholders, TIPPING_S, TIPPING_D and ERROR, so a constant added
     * to GearState also needs a GearPosition and a case here.
     */
    public static final GearPosition toInternalState(GearState gearState) {
        Intrinsics.checkNotNullParameter(gearState, "<this>");
        switch (gearState) {
            case IN_BETWEEN: 
                return GearPosition.IN_BETWEEN;
            case INIT: 
                return GearPosition.INIT;
            case UNDEFINED_1: 
                return GearPosition.UNDEFINED_1;
            case UNDEFINED_2: 
                return GearPosition.UNDEFINED_2;
            case UNDEFINED_3: 
                return GearPosition.UNDEFINED_3;
            case P: 
                return GearPosition.P;
            case R: 
                return GearPosition.R;
            case N: 
                return GearPosition.N;
            case D: 
                return GearPosition.D;
            case S: 
                return GearPosition.S;
            case EFFICIENCY: 
                return GearPosition.EFFICIENCY;
            case UNDEFINED_4: 
                return GearPosition.UNDEFINED_4;
            case UNDEFINED_5: 
                return GearPosition.UNDEFINED_5;
            case TIPPING_S: 
                return GearPosition.TIPPING_S;
            case TIPPING_D: 
                return GearPosition.TIPPING_D;
            case ERROR: 
                return GearPosition.ERROR;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ObstaclePosition toSensorStatus(ObstacleStatus sensorStatus) {
        Intrinsics.checkNotNullParameter(sensorStatus, "<this>");
        // Any status other than NOT_DETECTED becomes IN_FRONT_OF_THE_CAR_AND_BEHIND, so the target
        // keeps no finer detail than detected or not.
        return sensorStatus == ObstacleStatus.NOT_DETECTED ? ObstaclePosition.NOT_PROVIDED : ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND;
    }

    /**
     * Unlike most mappers here this one has no parameter check, so a null phase fails at the
     * switch with a NullPointerException rather than the Kotlin null-parameter error.
     */
    public static final ParkingDirection toDirection(Phase phase) {
        switch (phase) {
            case INIT: 
                return ParkingDirection.INIT;
            case FORWARD: 
                return ParkingDirection.FORWARD;
            case BACKWARD: 
                return ParkingDirection.BACKWARD;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ParkingManeuverStatus toParkingStep(ParkingPhase parkingPhase) {
        Intrinsics.checkNotNullParameter(parkingPhase, "<this>");
        // Renames while mapping: PARKING becomes PARKING_IN and PULLOUT becomes PARKING_OUT; INIT
        // stays INIT.
        switch (parkingPhase) {
            case INIT: 
                return ParkingManeuverStatus.INIT;
            case PARKING: 
                return ParkingManeuverStatus.PARKING_IN;
            case PULLOUT: 
                return ParkingManeuverStatus.PARKING_OUT;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Also has no parameter check, so a null mode throws NullPointerException at the switch; each
     * of the six listed modes maps to the ParkingSpaceType of the same name.
     */
    public static final ParkingSpaceType toParkingType(Mode mode) {
        switch (mode) {
            case INIT: 
                return ParkingSpaceType.INIT;
            case PARALLEL: 
                return ParkingSpaceType.PARALLEL;
            case PERPENDICULAR: 
                return ParkingSpaceType.PERPENDICULAR;
            case GARAGE: 
                return ParkingSpaceType.GARAGE;
            case BASIC: 
                return ParkingSpaceType.BASIC;
            case CUSTOM_DRIVE: 
                return ParkingSpaceType.CUSTOM_DRIVE;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ParkingSide toSteeringDirection(Side side) {
        Intrinsics.checkNotNullParameter(side, "<this>");
        // STRAIGHT is kept as its own ParkingSide rather than folded into INIT, so callers see
        // four possible values.
        switch (side) {
            case INIT: 
                return ParkingSide.INIT;
            case LEFT: 
                return ParkingSide.LEFT;
            case RIGHT: 
                return ParkingSide.RIGHT;
            case STRAIGHT: 
                return ParkingSide.STRAIGHT;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This returns a nullable result. Callers must treat null as "no abort", and every other
     * reason maps to the StoppingReasonStatus constant of the same name.
     */
    public static final StoppingReasonStatus toAbortReason(DriveStopReason driveStopReason) {
        Intrinsics.checkNotNullParameter(driveStopReason, "<this>");
        switch (driveStopReason) {
            case NO_REASON: 
                // NO_REASON is the only case that yields null; callers need a null check before
                // using the result as a StoppingReasonStatus.
                return null;
            case MALFUNCTION: 
                return StoppingReasonStatus.MALFUNCTION;
            case FUNCTION_NOT_AVAILABLE: 
                return StoppingReasonStatus.FUNCTION_NOT_AVAILABLE;
            case DOORS_AND_FLAPS: 
                return StoppingReasonStatus.DOORS_AND_FLAPS;
            case TRAFFIC_DETECTED: 
                return StoppingReasonStatus.TRAFFIC_DETECTED;
            case INTERACTION_DETECTED: 
                return StoppingReasonStatus.INTERACTION_DETECTED;
            case INTRUSION_VEHICLE_SYSTEM: 
                return StoppingReasonStatus.INTRUSION_VEHICLE_SYSTEM;
            case TIMEOUT: 
                return StoppingReasonStatus.TIMEOUT;
            case NO_CONTINUATION_OF_THE_JOURNEY: 
                return StoppingReasonStatus.NO_CONTINUATION_OF_THE_JOURNEY;
            case CHARGING_PLUG_PLUGGED: 
                return StoppingReasonStatus.CHARGING_PLUG_PLUGGED;
            case RECEPTION_OBSTRUCTED: 
                return StoppingReasonStatus.RECEPTION_OBSTRUCTED;
            case CHARGE_LEVEL_LOW: 
                return StoppingReasonStatus.CHARGE_LEVEL_LOW;
            case COUNTRY_NOT_ALLOWED: 
                return StoppingReasonStatus.COUNTRY_NOT_ALLOWED;
            case KEY_SWITCH_OPERATED: 
                return StoppingReasonStatus.KEY_SWITCH_OPERATED;
            case ROUTE_NOT_TRAINED: 
                return StoppingReasonStatus.ROUTE_NOT_TRAINED;
            case GARAGE_DOOR_OPEN: 
                return StoppingReasonStatus.GARAGE_DOOR_OPEN;
            case KEY_INSIDE_INTERIOR: 
                return StoppingReasonStatus.KEY_INSIDE_INTERIOR;
            case MULTIPLE_KEYS_DETECTED: 
                return StoppingReasonStatus.MULTIPLE_KEYS_DETECTED;
            case OFF_ROAD_ACTIVE: 
                return StoppingReasonStatus.OFF_ROAD_ACTIVE;
            case AIR_SUSPENSION_HEIGHT_NIO: 
                return StoppingReasonStatus.AIR_SUSPENSION_HEIGHT_NIO;
            case MAX_DISTANCE_REACHED: 
                return StoppingReasonStatus.MAX_DISTANCE_REACHED;
            case SHUNTING_AREA_TOO_SMALL: 
                return StoppingReasonStatus.SHUNTING_AREA_TOO_SMALL;
            case TERMINATION_BY_GWSM: 
                return StoppingReasonStatus.TERMINATION_BY_GWSM;
            case MAX_MOVES_REACHED: 
                return StoppingReasonStatus.MAX_MOVES_REACHED;
            case PARKING_SPACE_TOO_SMALL: 
                return StoppingReasonStatus.PARKING_SPACE_TOO_SMALL;
            case KEY_OUT_OF_RANGE: 
                return StoppingReasonStatus.KEY_OUT_OF_RANGE;
            case OBSTACLE_DETECTED: 
                return StoppingReasonStatus.OBSTACLE_DETECTED;
            case TRAILER_DETECTED: 
                return StoppingReasonStatus.TRAILER_DETECTED;
            case TERMINATION_ESC_INTERVENTION: 
                return StoppingReasonStatus.TERMINATION_ESC_INTERVENTION;
            case PP_ERROR_KEY_AUTHORIZER: 
                return StoppingReasonStatus.PP_ERROR_KEY_AUTHORIZER;
            case PP_LOSS_POS_OK: 
                return StoppingReasonStatus.PP_LOSS_POS_OK;
            case TERMINATION_TSK_GRADIENT: 
                return StoppingReasonStatus.TERMINATION_TSK_GRADIENT;
            case STANDBY_INCREASED_DRIVING_RESISTANCE: 
                return StoppingReasonStatus.STANDBY_INCREASED_DRIVING_RESISTANCE;
            case TERMINATION_INCREASED_DRIVING_RESISTANCE: 
                return StoppingReasonStatus.TERMINATION_INCREASED_DRIVING_RESISTANCE;
            case KAB_VOKO_VKM_OFF: 
                return StoppingReasonStatus.KAB_VOKO_VKM_OFF;
            case KAB_VOKO_VKM_ON: 
                return StoppingReasonStatus.KAB_VOKO_VKM_ON;
            default: 
                // A stop reason without a case here throws rather than returning null, so it
                // cannot pass unnoticed as no abort.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final DrivingDirection toDriveDirection(DriveDirectionState driveDirectionState) {
        Intrinsics.checkNotNullParameter(driveDirectionState, "<this>");
        // Only FORWARD and BACKWARD have cases; any other value reaching this switch throws.
        switch (driveDirectionState) {
            case FORWARD: 
                return DrivingDirection.FORWARD;
            case BACKWARD: 
                return DrivingDirection.BACKWARD;
            default: 
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Assembles a Maneuver from the event's drive status: the phase gives the direction, the side
     * gives the steering side and the mode gives the space type, passed to build as direction,
     * side, type.
     */
    public static final Maneuver toParkingInfo(DriveStateChangedEvent carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        Maneuver.Builder builder = Maneuver.builder;
        // DriveStatusExtractor.extract runs once per field, three times in all, and each of side,
        // mode and phase is read from the object that call returns.
        ParkingSide side = toSteeringDirection(DriveStatusExtractor.extract(carState).getSide());
        ParkingSpaceType parkingType = toParkingType(DriveStatusExtractor.extract(carState).getMode());
        return builder.build(toDirection(DriveStatusExtractor.extract(carState).getPhase()), side, parkingType);
    }
}
