/*
 * Translates between vehicle parking, key, obstacle and state-reason enums and the app's display
 * types. fromSideDirectionManeuver folds a side, direction and maneuver triple into one combined
 * status, and getSide, getDirection and getManeuver split that status back into its parts.
 * toParkingData applies getSide and getDirection to the car's current status and toSpaceKind to
 * its maneuver type to build a Maneuver. Every method rejects a null argument with an exception.
 * Each switch-based method throws NoWhenBranchMatchedException for any constant it does not list,
 * so a new enum constant needs a matching case.
 */
package unnamed;

public abstract class ParkingStatusMapper {

    /**
     * Compares the triple against 18 fixed triples in order, and the first equal one wins.
     * Example: (RIGHT, INIT, PARKING_IN) fails the first 15 candidates and matches the 16th,
     * RIGHT_PARALLEL_PARKING_IN. Any unlisted triple falls through to INIT, for example (STRAIGHT,
     * INIT, PARKING_OUT) or any triple whose maneuver is INIT. Splitting such an INIT result back
     * gives (INIT, INIT, INIT), not the original inputs.
     */
    public static final ParkingManeuverDirectionSideStatus fromSideDirectionManeuver(
            final ParkingSide parkingSideStatus,
            final ParkingDirection parkingDirectionStatus,
            final ParkingManeuverStatus parkingManeuverStatus
    ) {
        // All three checks run before any comparison, so a null argument fails at once and the
        // message names the parameter.
        Intrinsics.checkNotNullParameter(parkingSideStatus, "parkingSideStatus");
        Intrinsics.checkNotNullParameter(parkingDirectionStatus, "parkingDirectionStatus");
        Intrinsics.checkNotNullParameter(parkingManeuverStatus, "parkingManeuverStatus");
        // Built once and compared against a new candidate instance per test. areEqual calls
        // equals, so ParkingStatusPair's equals decides what matches, not object identity.
        final ParkingStatusPair currentStatus = new ParkingStatusPair(
                parkingSideStatus,
                parkingDirectionStatus,
                parkingManeuverStatus
        );
        // The two trained statuses match only with side and direction both INIT. A trained
        // maneuver paired with LEFT or FORWARD therefore yields INIT.
        return Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.STRAIGHT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.STRAIGHT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_OUT
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.STRAIGHT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.FORWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.STRAIGHT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.BACKWARD,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.LEFT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.RIGHT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.INIT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.TRAINED_PARKING_IN
                )
        ) ? ParkingManeuverDirectionSideStatus.TRAINED_PARKING_IN
                : Intrinsics.areEqual(currentStatus,
                new ParkingStatusPair(
                        ParkingSide.INIT,
                        ParkingDirection.INIT,
                        ParkingManeuverStatus.TRAINED_PARKING_OUT
                )
        ) ? ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT
                : ParkingManeuverDirectionSideStatus.INIT;
    }

    /**
     * Builds a Maneuver from the car's current status: side and direction are split out of its
     * parking status, and the space kind comes from its maneuver type. getManeuverStatus is called
     * again for each part instead of being stored in a local.
     */
    public static final Maneuver toParkingData(final CarState carState) {
        Intrinsics.checkNotNullParameter(carState, "<this>");
        final Maneuver.Builder builder = Maneuver.builder;
        // Side and space kind are computed before direction, which is evaluated inline in the
        // build call. Any of the three helper switches can throw and stop the build.
        final ParkingSide side = ParkingStatusMapper.getSide(
                ManeuverStatusUtils.getManeuverStatus(carState).getParkingStatus()
        );
        final ParkingSpaceType spaceKind = ParkingStatusMapper.toSpaceKind(
                ManeuverStatusUtils.getManeuverStatus(carState).getManeuverType()
        );
        // Arguments are passed as direction, then side, then space kind.
        return builder.build(
                ParkingStatusMapper.getDirection(
                        ManeuverStatusUtils.getManeuverStatus(carState).getParkingStatus()
                ),
                side,
                spaceKind
        );
    }

    /**
     * Only INIT and KEY_IN_RANGE give false. Each of the five other listed states, for example
     * KEY_INSIDE_CAR or MULTIPLE_CAR_KEYS_FOUND, gives true.
     */
    public static final boolean isKeyWarning(final KeyStatus keyStatus) {
        Intrinsics.checkNotNullParameter(keyStatus, "<this>");
        boolean bl;
        switch (keyStatus) {
            case INIT:
            case KEY_IN_RANGE: {
                bl = false;
                break;
            }
            case KEY_LEAVING_RANGE:
            case KEY_OUT_OF_RANGE:
            case KEY_INVALID:
            case KEY_INSIDE_CAR:
            case MULTIPLE_CAR_KEYS_FOUND: {
                bl = true;
                break;
            }
            default: {
                // An unlisted KeyStatus throws here instead of silently counting as warning or no
                // warning.
                throw new NoWhenBranchMatchedException();
            }
        }
        return bl;
    }

    /**
     * Collapses obstacle state to two positions. Only NOT_DETECTED gives NOT_PROVIDED; any other
     * constant, including one added later, gives IN_FRONT_OF_THE_CAR_AND_BEHIND. Unlike the switch
     * methods, nothing here throws after the null check.
     */
    public static final ObstaclePosition toSensorDetection(final ObstacleDetectedStatus obstacleStatus) {
        Intrinsics.checkNotNullParameter(obstacleStatus, "<this>");
        return obstacleStatus == ObstacleDetectedStatus.NOT_DETECTED
                ? ObstaclePosition.NOT_PROVIDED
                : ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND;
    }

    /**
     * Recovers the direction part of a combined status. The six forward statuses give FORWARD, the
     * six backward statuses give BACKWARD, and the rest give INIT. Example:
     * STRAIGHT_BACKWARD_PARKING_OUT gives BACKWARD.
     */
    public static final ParkingDirection getDirection(final ParkingManeuverDirectionSideStatus parkingStatus) {
        Intrinsics.checkNotNullParameter(parkingStatus, "<this>");
        // The starting null is overwritten on every listed path and the default throws, so this
        // method never returns null.
        ParkingDirection direction = null;
        switch (parkingStatus) {
            // INIT and the two trained statuses carry no direction, which matches the INIT
            // direction they require in fromSideDirectionManeuver.
            case INIT:
            case TRAINED_PARKING_IN:
            case TRAINED_PARKING_OUT:
            // The parallel statuses give INIT, matching what fromSideDirectionManeuver expects.
            case LEFT_PARALLEL_PARKING_OUT:
            case LEFT_PARALLEL_PARKING_IN:
            case RIGHT_PARALLEL_PARKING_OUT:
            case RIGHT_PARALLEL_PARKING_IN: {
                direction = ParkingDirection.INIT;
                break;
            }
            case LEFT_FORWARD_PARKING_OUT:
            case LEFT_FORWARD_PARKING_IN:
            case STRAIGHT_FORWARD_PARKING_OUT:
            case STRAIGHT_FORWARD_PARKING_IN:
            case RIGHT_FORWARD_PARKING_OUT:
            case RIGHT_FORWARD_PARKING_IN: {
                direction = ParkingDirection.FORWARD;
                break;
            }
            case LEFT_BACKWARD_PARKING_OUT:
            case LEFT_BACKWARD_PARKING_IN:
            case STRAIGHT_BACKWARD_PARKING_OUT:
            case STRAIGHT_BACKWARD_PARKING_IN:
            case RIGHT_BACKWARD_PARKING_OUT:
            case RIGHT_BACKWARD_PARKING_IN: {
                direction = ParkingDirection.BACKWARD;
                break;
            }
            default: {
                // Reached only by a status constant missing from all three groups above.
                throw new NoWhenBranchMatchedException();
            }
        }
        return direction;
    }

    /**
     * Recovers the maneuver part. The eight statuses ending in _OUT give PARKING_OUT, the eight
     * ending in _IN give PARKING_IN, and INIT and the trained statuses map to themselves.
     */
    public static final ParkingManeuverStatus getManeuver(final ParkingManeuverDirectionSideStatus parkingStatus) {
        Intrinsics.checkNotNullParameter(parkingStatus, "<this>");
        ParkingManeuverStatus maneuver = null;
        switch (parkingStatus) {
            case INIT:
                maneuver = ParkingManeuverStatus.INIT;
                break;
            // The trained statuses have their own cases, so TRAINED_PARKING_IN gives
            // TRAINED_PARKING_IN even though its name ends in _IN.
            case TRAINED_PARKING_IN:
                maneuver = ParkingManeuverStatus.TRAINED_PARKING_IN;
                break;
            case TRAINED_PARKING_OUT:
                maneuver = ParkingManeuverStatus.TRAINED_PARKING_OUT;
                break;
            case LEFT_FORWARD_PARKING_OUT:
            case LEFT_BACKWARD_PARKING_OUT:
            case LEFT_PARALLEL_PARKING_OUT:
            case STRAIGHT_FORWARD_PARKING_OUT:
            case STRAIGHT_BACKWARD_PARKING_OUT:
            case RIGHT_FORWARD_PARKING_OUT:
            case RIGHT_BACKWARD_PARKING_OUT:
            case RIGHT_PARALLEL_PARKING_OUT: {
                maneuver = ParkingManeuverStatus.PARKING_OUT;
                break;
            }
            case LEFT_FORWARD_PARKING_IN:
            case LEFT_BACKWARD_PARKING_IN:
            case LEFT_PARALLEL_PARKING_IN:
            case STRAIGHT_FORWARD_PARKING_IN:
            case STRAIGHT_BACKWARD_PARKING_IN:
            case RIGHT_FORWARD_PARKING_IN:
            case RIGHT_BACKWARD_PARKING_IN:
            case RIGHT_PARALLEL_PARKING_IN: {
                maneuver = ParkingManeuverStatus.PARKING_IN;
                break;
            }
            default: {
                // As in the other splitters, the starting null is never returned: each listed case
                // assigns a value and any other constant throws.
                throw new NoWhenBranchMatchedException();
            }
        }
        return maneuver;
    }

    /**
     * Maps the eight ParkingManeuverType constants one-to-one to ParkingSpaceType constants of the
     * same name. Nothing is merged, so a new maneuver type needs its own case or the call throws.
     */
    public static final ParkingSpaceType toSpaceKind(final ParkingManeuverType maneuverType) {
        Intrinsics.checkNotNullParameter(maneuverType, "<this>");
        ParkingSpaceType spaceKind = null;
        switch (maneuverType) {
            case INIT: {
                spaceKind = ParkingSpaceType.INIT;
                break;
            }
            case PARALLEL: {
                spaceKind = ParkingSpaceType.PARALLEL;
                break;
            }
            case PERPENDICULAR: {
                spaceKind = ParkingSpaceType.PERPENDICULAR;
                break;
            }
            case GARAGE: {
                spaceKind = ParkingSpaceType.GARAGE;
                break;
            }
            case BASIC: {
                spaceKind = ParkingSpaceType.BASIC;
                break;
            }
            case CUSTOM_DRIVE: {
                spaceKind = ParkingSpaceType.CUSTOM_DRIVE;
                break;
            }
            case TPA: {
                spaceKind = ParkingSpaceType.TPA;
                break;
            }
            case AAA: {
                spaceKind = ParkingSpaceType.AAA;
                break;
            }
            default: {
                // Because toParkingData calls this method, an unlisted maneuver type makes
                // toParkingData throw too.
                throw new NoWhenBranchMatchedException();
            }
        }
        return spaceKind;
    }

    /**
     * Recovers the side part. LEFT and RIGHT each cover six statuses, including parallel ones.
     * STRAIGHT covers only four, because no straight parallel status is listed, and this matches
     * fromSideDirectionManeuver, which has no STRAIGHT candidate with direction INIT. Example:
     * RIGHT_PARALLEL_PARKING_OUT gives RIGHT.
     */
    public static final ParkingSide getSide(final ParkingManeuverDirectionSideStatus parkingStatus) {
        Intrinsics.checkNotNullParameter(parkingStatus, "<this>");
        ParkingSide side = null;
        switch (parkingStatus) {
            // Statuses without a side give ParkingSide.INIT, the side fromSideDirectionManeuver
            // requires for INIT-direction trained statuses.
            case INIT:
            case TRAINED_PARKING_IN:
            case TRAINED_PARKING_OUT: {
                side = ParkingSide.INIT;
                break;
            }
            case LEFT_FORWARD_PARKING_OUT:
            case LEFT_BACKWARD_PARKING_OUT:
            case LEFT_PARALLEL_PARKING_OUT:
            case LEFT_FORWARD_PARKING_IN:
            case LEFT_BACKWARD_PARKING_IN:
            case LEFT_PARALLEL_PARKING_IN: {
                side = ParkingSide.LEFT;
                break;
            }
            case STRAIGHT_FORWARD_PARKING_OUT:
            case STRAIGHT_BACKWARD_PARKING_OUT:
            case STRAIGHT_FORWARD_PARKING_IN:
            case STRAIGHT_BACKWARD_PARKING_IN: {
                side = ParkingSide.STRAIGHT;
                break;
            }
            case RIGHT_FORWARD_PARKING_OUT:
            case RIGHT_BACKWARD_PARKING_OUT:
            case RIGHT_PARALLEL_PARKING_OUT:
            case RIGHT_FORWARD_PARKING_IN:
            case RIGHT_BACKWARD_PARKING_IN:
            case RIGHT_PARALLEL_PARKING_IN: {
                side = ParkingSide.RIGHT;
                break;
            }
            default: {
                // An unlisted status throws instead of returning the starting null.
                throw new NoWhenBranchMatchedException();
            }
        }
        return side;
    }

    /**
     * Maps each listed state reason to the AbortReason constant of the same name. NO_REASON is the
     * one case that returns null, so callers must read null as "no abort reason", not as an error.
     */
    public static final AbortReason toAbortReason(final StateReason stateReason) {
        Intrinsics.checkNotNullParameter(stateReason, "<this>");
        AbortReason abortReason = null;
        switch (stateReason) {
            case NO_REASON: {
                // A deliberate null result. It differs from an unlisted constant, which throws at
                // the default below.
                abortReason = null;
                break;
            }
            case MALFUNCTION: {
                abortReason = AbortReason.MALFUNCTION;
                break;
            }
            case FUNCTION_NOT_AVAILABLE: {
                abortReason = AbortReason.FUNCTION_NOT_AVAILABLE;
                break;
            }
            case DOORS_AND_FLAPS: {
                abortReason = AbortReason.DOORS_AND_FLAPS;
                break;
            }
            case TRAFFIC_DETECTED: {
                abortReason = AbortReason.TRAFFIC_DETECTED;
                break;
            }
            case INTERACTION_DETECTED: {
                abortReason = AbortReason.INTERACTION_DETECTED;
                break;
            }
            case INTRUSION_VEHICLE_SYSTEM: {
                abortReason = AbortReason.INTRUSION_VEHICLE_SYSTEM;
                break;
            }
            case TIMEOUT: {
                abortReason = AbortReason.TIMEOUT;
                break;
            }
            case NO_CONTINUATION_OF_THE_JOURNEY: {
                abortReason = AbortReason.NO_CONTINUATION_OF_THE_JOURNEY;
                break;
            }
            case CHARGING_PLUG_PLUGGED: {
                abortReason = AbortReason.CHARGING_PLUG_PLUGGED;
                break;
            }
            case RECEPTION_OBSTRUCTED: {
                abortReason = AbortReason.RECEPTION_OBSTRUCTED;
                break;
            }
            case CHARGE_LEVEL_LOW: {
                abortReason = AbortReason.CHARGE_LEVEL_LOW;
                break;
            }
            case COUNTRY_NOT_ALLOWED: {
                abortReason = AbortReason.COUNTRY_NOT_ALLOWED;
                break;
            }
            case KEY_SWITCH_OPERATED: {
                abortReason = AbortReason.KEY_SWITCH_OPERATED;
                break;
            }
            case ROUTE_NOT_TRAINED: {
                abortReason = AbortReason.ROUTE_NOT_TRAINED;
                break;
            }
            case GARAGE_DOOR_OPEN: {
                abortReason = AbortReason.GARAGE_DOOR_OPEN;
                break;
            }
            case KEY_INSIDE_INTERIOR: {
                abortReason = AbortReason.KEY_INSIDE_INTERIOR;
                break;
            }
            case MULTIPLE_KEYS_DETECTED: {
                abortReason = AbortReason.MULTIPLE_KEYS_DETECTED;
                break;
            }
            case OFF_ROAD_ACTIVE: {
                abortReason = AbortReason.OFF_ROAD_ACTIVE;
                break;
            }
            case AIR_SUSPENSION_HEIGHT_NIO: {
                abortReason = AbortReason.AIR_SUSPENSION_HEIGHT_NIO;
                break;
            }
            case MAX_DISTANCE_REACHED: {
                abortReason = AbortReason.MAX_DISTANCE_REACHED;
                break;
            }
            case SHUNTING_AREA_TOO_SMALL: {
                abortReason = AbortReason.SHUNTING_AREA_TOO_SMALL;
                break;
            }
            case TERMINATION_BY_GWSM: {
                abortReason = AbortReason.TERMINATION_BY_GWSM;
                break;
            }
            case MAX_MOVES_REACHED: {
                abortReason = AbortReason.MAX_MOVES_REACHED;
                break;
            }
            case PARKING_SPACE_TOO_SMALL: {
                abortReason = AbortReason.PARKING_SPACE_TOO_SMALL;
                break;
            }
            case KEY_OUT_OF_RANGE: {
                // StateReason.KEY_OUT_OF_RANGE is a different constant from
                // KeyStatus.KEY_OUT_OF_RANGE in isKeyWarning, and the two are not linked here.
                abortReason = AbortReason.KEY_OUT_OF_RANGE;
                break;
            }
            case OBSTACLE_DETECTED: {
                abortReason = AbortReason.OBSTACLE_DETECTED;
                break;
            }
            case TRAILER_DETECTED: {
                abortReason = AbortReason.TRAILER_DETECTED;
                break;
            }
            case TERMINATION_ESC_INTERVENTION: {
                abortReason = AbortReason.TERMINATION_ESC_INTERVENTION;
                break;
            }
            case PP_ERROR_KEY_AUTHORIZER: {
                abortReason = AbortReason.PP_ERROR_KEY_AUTHORIZER;
                break;
            }
            case PP_LOSS_POS_OK: {
                abortReason = AbortReason.PP_LOSS_POS_OK;
                break;
            }
            case TERMINATION_TSK_GRADIENT: {
                abortReason = AbortReason.TERMINATION_TSK_GRADIENT;
                break;
            }
            case STANDBY_INCREASED_DRIVING_RESISTANCE: {
                // The standby and termination variants of increased driving resistance stay
                // separate abort reasons instead of being merged.
                abortReason = AbortReason.STANDBY_INCREASED_DRIVING_RESISTANCE;
                break;
            }
            case TERMINATION_INCREASED_DRIVING_RESISTANCE: {
                abortReason = AbortReason.TERMINATION_INCREASED_DRIVING_RESISTANCE;
                break;
            }
            case KAB_VOKO_VKM_OFF: {
                abortReason = AbortReason.KAB_VOKO_VKM_OFF;
                break;
            }
            case KAB_VOKO_VKM_ON: {
                abortReason = AbortReason.KAB_VOKO_VKM_ON;
                break;
            }
            default: {
                // An unlisted StateReason throws here, so a new reason cannot be mistaken for
                // NO_REASON and return null.
                throw new NoWhenBranchMatchedException();
            }
        }
        return abortReason;
    }
}
