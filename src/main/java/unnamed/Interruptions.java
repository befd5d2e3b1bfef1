/*
 * Turns vehicle stop reasons and status inputs into immutable value objects that say why a
 * manoeuvre was interrupted. There are two parallel result families, Interruption and
 * Interruption2, and a small separate Expiration family. Callers go through Mapper, also reachable
 * as MAPPER. Its interruptionOf and interruption2Of check their inputs in a fixed priority order,
 * hand any stop reason to abortToInterruption or abortToInterruption2, and use
 * resolveObstaclePosition to combine a raw obstacle side with the selected gear. Most results
 * carry an AlertSeverity exposed through TypedState, and the rest are field-free singletons, so
 * callers compare results by equals, not identity.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root type that the Interruption, Interruption2, Expiration and TypedState interfaces extend, so
 * one variable of type Interruptions can hold a result from any family. It also declares the
 * MAPPER constant, which every nested type inherits as an interface field.
 */
public interface Interruptions {
    /**
     * Alias for Mapper.INSTANCE, so callers can write Interruptions.MAPPER.interruptionOf(...) and
     * reach the object that Mapper's static block creates without naming Mapper. Reading this
     * field initializes Interruptions, and evaluating Mapper.INSTANCE in turn initializes Mapper.
     */
    Mapper MAPPER = Mapper.INSTANCE;

    /**
     * Stateless translator whose only field is the static INSTANCE, so every method's result
     * depends only on its arguments. Concurrent callers share no mutable data through it. It
     * declares no constructor, so the default public one also exists, but INSTANCE is the object
     * the rest of the code refers to.
     */
    final class Mapper {
        /**
         * Assigned once in the static block at the end of Mapper, and read by the MAPPER constant
         * of Interruptions.
         */
        public static final Mapper INSTANCE;

        // Checks are applied in priority order; the first matching condition wins.
        public final Interruption interruptionOf(StoppingReasonStatus abortReason, ObstaclePosition obstacleStatus, GearPosition gearStatus, boolean keyOutOfRange, Boolean badConnection, Boolean reverseNotPossible, Boolean scenarioFailed) {
            // obstacleStatus and gearStatus must be non-null, or the call throws before any branch
            // runs. Every other argument may be null: a null abortReason skips the stop-reason
            // branch, and a null Boolean counts as false because areEqual(null, true) is false.
            // For example, abortReason=null, NOT_PROVIDED, keyOutOfRange=false and all three
            // Booleans null give a null result.
            Intrinsics.checkNotNullParameter(obstacleStatus, "obstacleStatus");
            Intrinsics.checkNotNullParameter(gearStatus, "gearStatus");
            // badConnection outranks everything, including a non-null abortReason. With
            // badConnection=true and abortReason=MALFUNCTION the result is BadConnectionQuality,
            // and MalFunction only appears once the flag turns false or null.
            if (Intrinsics.areEqual(badConnection, true)) {
                return Interruption.BadConnectionQuality.INSTANCE;
            } else if (abortReason != null) {
                return this.abortToInterruption(abortReason, gearStatus, obstacleStatus);
            } else if (obstacleStatus != ObstaclePosition.NOT_PROVIDED) {
                return new Interruption.ObstacleDetected(AlertSeverity.USER_ACTION_REQUIRED, this.resolveObstaclePosition(obstacleStatus, gearStatus));
            } else if (keyOutOfRange) {
                return new Interruption.KeyOutOfRange(AlertSeverity.USER_ACTION_REQUIRED);
            } else if (Intrinsics.areEqual(reverseNotPossible, true)) {
                return Interruption.ReverseNotPossible.INSTANCE;
            } else {
        // Null means no interruption; there is no empty result object, so callers must null-check
        // the return before using it.
        return Intrinsics.areEqual(scenarioFailed, true) ? Interruption.ScenarioSelectionFailed.INSTANCE : null;
            }
        }

        /**
         * Counterpart of interruptionOf for the Interruption2 family, with its own order:
         * connection status, stop reason, obstacle, the two Detail timeouts, then
         * waitingForChange. obstacleStatus and gearStatus must be non-null; abortReason, detail
         * and connectionStatus may be null. With connectionStatus=null, abortReason=null,
         * NOT_PROVIDED, detail=null and waitingForChange=false the result is null. There are no
         * badConnection, keyOutOfRange, reverse or scenario flags here.
         */
        public final Interruption2 interruption2Of(StoppingReasonStatus abortReason, Detail detail, ObstaclePosition obstacleStatus, GearPosition gearStatus, ConnectionErrorStatus connectionStatus, boolean waitingForChange) {
            Intrinsics.checkNotNullParameter(obstacleStatus, "obstacleStatus");
            Intrinsics.checkNotNullParameter(gearStatus, "gearStatus");
            // Any non-null connection status counts as an interruption, unlike interruptionOf,
            // where only an explicit true does. The status object itself is kept in the result, so
            // the caller can read the exact status back through getValue.
            if (connectionStatus != null) {
                return new Interruption2.Connection(connectionStatus);
            } else if (abortReason != null) {
                return this.abortToInterruption2(abortReason, gearStatus, obstacleStatus);
            } else if (obstacleStatus != ObstaclePosition.NOT_PROVIDED) {
                return new Interruption2.ObstacleDetected(AlertSeverity.USER_ACTION_REQUIRED, this.resolveObstaclePosition(obstacleStatus, gearStatus));
            } else if (detail == Detail.InternalMotorStartDidTimeout) {
                return Interruption2.InternalMotorStartTimeout.INSTANCE;
            } else if (detail == Detail.InternalTouchDiagnosisDidTimeout) {
                return Interruption2.InternalTouchDiagnosisDidTimeout.INSTANCE;
            } else {
        // The only place in Mapper that uses WAITING_FOR_CHANGE_ON_VEHICLE. A Timeout built for
        // the TIMEOUT stop reason carries USER_ACTION_REQUIRED instead, and equals tells the two
        // apart because it compares the severity.
        return waitingForChange ? new Interruption2.Timeout(AlertSeverity.WAITING_FOR_CHANGE_ON_VEHICLE) : null;
            }
        }

        // An obstacle in the driving direction of the selected gear is reported as in front, the opposite side as behind.
        public final ObstaclePosition resolveObstaclePosition(ObstaclePosition position, GearPosition gear) {
            // Trace of the nested conditions: IN_FRONT_OF_THE_CAR with D gives
            // IN_FRONT_OF_THE_CAR; BEHIND_THE_CAR with R gives IN_FRONT_OF_THE_CAR;
            // IN_FRONT_OF_THE_CAR with R gives BEHIND_THE_CAR; BEHIND_THE_CAR with D gives
            // BEHIND_THE_CAR. IN_FRONT_OF_THE_CAR_AND_BEHIND passes through whatever the gear.
            // Every other combination gives NOT_PROVIDED, including a one-sided obstacle with a
            // gear other than D or R and NOT_PROVIDED itself. Because only == is used, a null
            // argument matches no case and also yields NOT_PROVIDED.
            return position == ObstaclePosition.IN_FRONT_OF_THE_CAR && gear == GearPosition.D ? ObstaclePosition.IN_FRONT_OF_THE_CAR : (position == ObstaclePosition.BEHIND_THE_CAR && gear == GearPosition.R ? ObstaclePosition.IN_FRONT_OF_THE_CAR : (position == ObstaclePosition.IN_FRONT_OF_THE_CAR && gear == GearPosition.R ? ObstaclePosition.BEHIND_THE_CAR : (position == ObstaclePosition.BEHIND_THE_CAR && gear == GearPosition.D ? ObstaclePosition.BEHIND_THE_CAR : (position == ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND ? ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND : ObstaclePosition.NOT_PROVIDED))));
        }

        /**
         * Builds a new Interruption for each StoppingReasonStatus constant, one class per case,
         * with the severity always USER_ACTION_REQUIRED. Each call allocates a fresh object, so
         * equal inputs give equal but not identical results. A null abortReason makes the enum
         * switch throw NullPointerException, which is why interruptionOf checks for null before
         * calling. gear and obstacle are read only by the OBSTACLE_DETECTED case.
         */
        public final Interruption abortToInterruption(StoppingReasonStatus abortReason, GearPosition gear, ObstaclePosition obstacle) {
            switch (abortReason) {
                case MALFUNCTION:
                    return new Interruption.MalFunction(AlertSeverity.USER_ACTION_REQUIRED);
                case FUNCTION_NOT_AVAILABLE:
                    return new Interruption.FunctionNotAvailable(AlertSeverity.USER_ACTION_REQUIRED);
                case DOORS_AND_FLAPS:
                    return new Interruption.DoorsAndFlaps(AlertSeverity.USER_ACTION_REQUIRED);
                case TRAFFIC_DETECTED:
                    return new Interruption.TrafficDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case INTERACTION_DETECTED:
                    return new Interruption.InteractionDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case INTRUSION_VEHICLE_SYSTEM:
                    return new Interruption.IntrusionVehicleSystem(AlertSeverity.USER_ACTION_REQUIRED);
                // This Timeout belongs to the Interruption family. It is a different class from
                // Expiration.Timeout, which has no severity, and from Interruption2.Timeout, so
                // none of the three compare equal.
                case TIMEOUT:
                    return new Interruption.Timeout(AlertSeverity.USER_ACTION_REQUIRED);
                case NO_CONTINUATION_OF_THE_JOURNEY:
                    return new Interruption.NoContinuationOfTheJourney(AlertSeverity.USER_ACTION_REQUIRED);
                case CHARGING_PLUG_PLUGGED:
                    return new Interruption.ChargingPlugPlugged(AlertSeverity.USER_ACTION_REQUIRED);
                case RECEPTION_OBSTRUCTED:
                    return new Interruption.ReceptionObstructed(AlertSeverity.USER_ACTION_REQUIRED);
                case CHARGE_LEVEL_LOW:
                    return new Interruption.ChargeLevelLow(AlertSeverity.USER_ACTION_REQUIRED);
                case COUNTRY_NOT_ALLOWED:
                    return new Interruption.CountryNotAllowed(AlertSeverity.USER_ACTION_REQUIRED);
                case KEY_SWITCH_OPERATED:
                    return new Interruption.KeySwitchOperated(AlertSeverity.USER_ACTION_REQUIRED);
                case ROUTE_NOT_TRAINED:
                    return new Interruption.RouteNotTrained(AlertSeverity.USER_ACTION_REQUIRED);
                case GARAGE_DOOR_OPEN:
                    return new Interruption.GarageDoorOpen(AlertSeverity.USER_ACTION_REQUIRED);
                case KEY_INSIDE_INTERIOR:
                    return new Interruption.KeyInsideInterior(AlertSeverity.USER_ACTION_REQUIRED);
                case MULTIPLE_KEYS_DETECTED:
                    return new Interruption.MultipleKeysDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case OFF_ROAD_ACTIVE:
                    return new Interruption.OffRoadActive(AlertSeverity.USER_ACTION_REQUIRED);
                case AIR_SUSPENSION_HEIGHT_NIO:
                    return new Interruption.AirSuspensionHeightNio(AlertSeverity.USER_ACTION_REQUIRED);
                case MAX_DISTANCE_REACHED:
                    return new Interruption.MaxDistanceReached(AlertSeverity.USER_ACTION_REQUIRED);
                case SHUNTING_AREA_TOO_SMALL:
                    return new Interruption.ShuntingAreaTooSmall(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_BY_GWSM:
                    return new Interruption.TerminationByGwsm(AlertSeverity.USER_ACTION_REQUIRED);
                case MAX_MOVES_REACHED:
                    return new Interruption.MaxMovesReached(AlertSeverity.USER_ACTION_REQUIRED);
                case PARKING_SPACE_TOO_SMALL:
                    return new Interruption.ParkingSpaceTooSmall(AlertSeverity.USER_ACTION_REQUIRED);
                // Gives a value equal to what interruptionOf builds from keyOutOfRange=true, so
                // the same interruption is reported whether it arrives as a stop reason or as a
                // flag.
                case KEY_OUT_OF_RANGE:
                    return new Interruption.KeyOutOfRange(AlertSeverity.USER_ACTION_REQUIRED);
                // The only case that reads gear and obstacle. If obstacle is NOT_PROVIDED, or the
                // gear is neither D nor R for a one-sided obstacle, the result is ObstacleDetected
                // holding NOT_PROVIDED.
                case OBSTACLE_DETECTED:
                    return new Interruption.ObstacleDetected(AlertSeverity.USER_ACTION_REQUIRED, this.resolveObstaclePosition(obstacle, gear));
                case TRAILER_DETECTED:
                    return new Interruption.TrailerDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_ESC_INTERVENTION:
                    return new Interruption.TerminationEscIntervention(AlertSeverity.USER_ACTION_REQUIRED);
                case PP_ERROR_KEY_AUTHORIZER:
                    return new Interruption.PpErrorKeyAuthorizer(AlertSeverity.USER_ACTION_REQUIRED);
                case PP_LOSS_POS_OK:
                    return new Interruption.PpLossPosOk(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_TSK_GRADIENT:
                    return new Interruption.TerminationTskGradient(AlertSeverity.USER_ACTION_REQUIRED);
                case STANDBY_INCREASED_DRIVING_RESISTANCE:
                    return new Interruption.StandbyIncreasedDrivingResistance(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_INCREASED_DRIVING_RESISTANCE:
                    return new Interruption.TerminationIncreasedDrivingResistance(AlertSeverity.USER_ACTION_REQUIRED);
                // KAB_VOKO_VKM_OFF maps to the class spelled KabVovoVkmOff and KAB_VOKO_VKM_ON to
                // KabVokoVkmOn. These pairings must stay the same in abortToInterruption2 so the
                // two families agree.
                case KAB_VOKO_VKM_OFF:
                    return new Interruption.KabVovoVkmOff(AlertSeverity.USER_ACTION_REQUIRED);
                case KAB_VOKO_VKM_ON:
                    return new Interruption.KabVokoVkmOn(AlertSeverity.USER_ACTION_REQUIRED);
                // Any StoppingReasonStatus constant without a case above lands here and throws instead of
                // returning null. Every constant therefore needs a case both here and in
                // abortToInterruption2, or the mapper that lacks it fails at run time.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Same mapping as abortToInterruption, case for case, but it builds Interruption2 classes.
         * The two switches share no code, so a new StoppingReasonStatus constant or a changed
         * severity has to be written in both for the families to stay aligned. As there, a null
         * abortReason throws on the switch, and only OBSTACLE_DETECTED uses gear and obstacle.
         */
        public final Interruption2 abortToInterruption2(StoppingReasonStatus abortReason, GearPosition gear, ObstaclePosition obstacle) {
            switch (abortReason) {
                case MALFUNCTION:
                    return new Interruption2.MalFunction(AlertSeverity.USER_ACTION_REQUIRED);
                case FUNCTION_NOT_AVAILABLE:
                    return new Interruption2.FunctionNotAvailable(AlertSeverity.USER_ACTION_REQUIRED);
                case DOORS_AND_FLAPS:
                    return new Interruption2.DoorsAndFlaps(AlertSeverity.USER_ACTION_REQUIRED);
                case TRAFFIC_DETECTED:
                    return new Interruption2.TrafficDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case INTERACTION_DETECTED:
                    return new Interruption2.InteractionDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case INTRUSION_VEHICLE_SYSTEM:
                    return new Interruption2.IntrusionVehicleSystem(AlertSeverity.USER_ACTION_REQUIRED);
                // Built here with USER_ACTION_REQUIRED. interruption2Of also builds
                // Interruption2.Timeout, with WAITING_FOR_CHANGE_ON_VEHICLE, and the two are not
                // equal.
                case TIMEOUT:
                    return new Interruption2.Timeout(AlertSeverity.USER_ACTION_REQUIRED);
                case NO_CONTINUATION_OF_THE_JOURNEY:
                    return new Interruption2.NoContinuationOfTheJourney(AlertSeverity.USER_ACTION_REQUIRED);
                case CHARGING_PLUG_PLUGGED:
                    return new Interruption2.ChargingPlugPlugged(AlertSeverity.USER_ACTION_REQUIRED);
                case RECEPTION_OBSTRUCTED:
                    return new Interruption2.ReceptionObstructed(AlertSeverity.USER_ACTION_REQUIRED);
                case CHARGE_LEVEL_LOW:
                    return new Interruption2.ChargeLevelLow(AlertSeverity.USER_ACTION_REQUIRED);
                case COUNTRY_NOT_ALLOWED:
                    return new Interruption2.CountryNotAllowed(AlertSeverity.USER_ACTION_REQUIRED);
                case KEY_SWITCH_OPERATED:
                    return new Interruption2.KeySwitchOperated(AlertSeverity.USER_ACTION_REQUIRED);
                case ROUTE_NOT_TRAINED:
                    return new Interruption2.RouteNotTrained(AlertSeverity.USER_ACTION_REQUIRED);
                case GARAGE_DOOR_OPEN:
                    return new Interruption2.GarageDoorOpen(AlertSeverity.USER_ACTION_REQUIRED);
                case KEY_INSIDE_INTERIOR:
                    return new Interruption2.KeyInsideInterior(AlertSeverity.USER_ACTION_REQUIRED);
                case MULTIPLE_KEYS_DETECTED:
                    return new Interruption2.MultipleKeysDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case OFF_ROAD_ACTIVE:
                    return new Interruption2.OffRoadActive(AlertSeverity.USER_ACTION_REQUIRED);
                case AIR_SUSPENSION_HEIGHT_NIO:
                    return new Interruption2.AirSuspensionHeightNio(AlertSeverity.USER_ACTION_REQUIRED);
                case MAX_DISTANCE_REACHED:
                    return new Interruption2.MaxDistanceReached(AlertSeverity.USER_ACTION_REQUIRED);
                case SHUNTING_AREA_TOO_SMALL:
                    return new Interruption2.ShuntingAreaTooSmall(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_BY_GWSM:
                    return new Interruption2.TerminationByGwsm(AlertSeverity.USER_ACTION_REQUIRED);
                case MAX_MOVES_REACHED:
                    return new Interruption2.MaxMovesReached(AlertSeverity.USER_ACTION_REQUIRED);
                case PARKING_SPACE_TOO_SMALL:
                    return new Interruption2.ParkingSpaceTooSmall(AlertSeverity.USER_ACTION_REQUIRED);
                // The only way to get an Interruption2.KeyOutOfRange from Mapper, since
                // interruption2Of has no key-range flag of its own.
                case KEY_OUT_OF_RANGE:
                    return new Interruption2.KeyOutOfRange(AlertSeverity.USER_ACTION_REQUIRED);
                // Resolves the side exactly as interruption2Of does for a raw obstacle status, so
                // an OBSTACLE_DETECTED stop reason and an obstacle reading give equal objects for
                // the same gear and side.
                case OBSTACLE_DETECTED:
                    return new Interruption2.ObstacleDetected(AlertSeverity.USER_ACTION_REQUIRED, this.resolveObstaclePosition(obstacle, gear));
                case TRAILER_DETECTED:
                    return new Interruption2.TrailerDetected(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_ESC_INTERVENTION:
                    return new Interruption2.TerminationEscIntervention(AlertSeverity.USER_ACTION_REQUIRED);
                case PP_ERROR_KEY_AUTHORIZER:
                    return new Interruption2.PpErrorKeyAuthorizer(AlertSeverity.USER_ACTION_REQUIRED);
                case PP_LOSS_POS_OK:
                    return new Interruption2.PpLossPosOk(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_TSK_GRADIENT:
                    return new Interruption2.TerminationTskGradient(AlertSeverity.USER_ACTION_REQUIRED);
                case STANDBY_INCREASED_DRIVING_RESISTANCE:
                    return new Interruption2.StandbyIncreasedDrivingResistance(AlertSeverity.USER_ACTION_REQUIRED);
                case TERMINATION_INCREASED_DRIVING_RESISTANCE:
                    return new Interruption2.TerminationIncreasedDrivingResistance(AlertSeverity.USER_ACTION_REQUIRED);
                // Keeps the same off and on pairing as abortToInterruption, so both families
                // expose the same names for these two stop reasons.
                case KAB_VOKO_VKM_OFF:
                    return new Interruption2.KabVovoVkmOff(AlertSeverity.USER_ACTION_REQUIRED);
                case KAB_VOKO_VKM_ON:
                    return new Interruption2.KabVokoVkmOn(AlertSeverity.USER_ACTION_REQUIRED);
                // An unlisted StoppingReasonStatus throws here just as it does in abortToInterruption, so
                // the two switches fail alike when either falls behind the enum.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        static {
            // Runs once, when Mapper is first initialized, so INSTANCE is assigned before any
            // static read of it returns. Interruptions.MAPPER copies this same reference.
            Mapper intr = new Mapper();
            INSTANCE = intr;
        }
    }

    /**
     * Separate family that neither Mapper method returns. It holds a field-free Timeout that is
     * not interchangeable with the Timeout classes of the other families.
     */
    public interface Expiration extends Interruptions {
        public final class Timeout implements Expiration {
            /**
             * Created in the static block below. The class has no fields, so every instance
             * behaves alike, and INSTANCE is the shared object callers use.
             */
            public static final Timeout INSTANCE;

            @Override
            public String toString() {
                return "Timeout";
            }

            @Override
            public boolean equals(Object other) {
                // Any Expiration.Timeout equals any other, since there is nothing to compare.
                // Interruption.Timeout and Interruption2.Timeout are different classes and fail
                // the instanceof test.
                if (this == other) {
                    return true;
                } else {
                    return other instanceof Timeout;
                }
            }

            @Override
            public int hashCode() {
                // A fixed constant keeps hashCode consistent with equals: every instance is equal
                // to every other, so all of them must hash the same.
                return -477218567;
            }

            static {
                Timeout instance = new Timeout();
                INSTANCE = instance;
            }
        }
    }

    /**
     * Result family of interruptionOf and abortToInterruption. Its members either hold an
     * AlertSeverity and implement TypedState, or are field-free singletons (BadConnectionQuality,
     * ReverseNotPossible, ScenarioSelectionFailed) that only the flag checks in interruptionOf
     * return.
     */
    public interface Interruption extends Interruptions {
        /**
         * Returned for AIR_SUSPENSION_HEIGHT_NIO. Like every one-field class in this family, its
         * value is the class plus type: equals compares type, hashCode is type's hash, and
         * toString prints the class name with the type.
         */
        public final class AirSuspensionHeightNio implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "AirSuspensionHeightNio(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.AirSuspensionHeightNio)) {
                    return false;
                } else {
                    Interruption.AirSuspensionHeightNio that = (Interruption.AirSuspensionHeightNio)other;
                    // type is compared with == rather than equals, so two instances match only
                    // when they hold the very same AlertSeverity object.
                    return this.type == that.type;
                }
            }

            public AirSuspensionHeightNio(AlertSeverity type) {
                // Rejects null at construction, so type stays non-null for the object's lifetime
                // and hashCode and toString can use it without a check.
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned first by interruptionOf whenever badConnection is true, whatever the other
         * inputs are. The Interruption2 family has no such class and reports connection trouble
         * through Connection instead.
         */
        public final class BadConnectionQuality implements Interruption {
            public static final BadConnectionQuality INSTANCE;

            @Override
            public String toString() {
                return "BadConnectionQuality";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return other instanceof BadConnectionQuality;
                }
            }

            @Override
            public int hashCode() {
                // Fixed hash, consistent with equals treating every BadConnectionQuality as equal.
                return -697122623;
            }

            static {
                BadConnectionQuality instance = new BadConnectionQuality();
                INSTANCE = instance;
            }
        }

        /**
         * Returned for CHARGE_LEVEL_LOW. Mapper always passes USER_ACTION_REQUIRED, but the
         * constructor accepts any non-null AlertSeverity, and equals treats two objects with
         * different severities as different.
         */
        public final class ChargeLevelLow implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ChargeLevelLow(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ChargeLevelLow)) {
                    return false;
                } else {
                    Interruption.ChargeLevelLow that = (Interruption.ChargeLevelLow)other;
                    return this.type == that.type;
                }
            }

            public ChargeLevelLow(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for CHARGING_PLUG_PLUGGED. The class is final and its only field is final, so
         * an instance never changes after construction and can be kept as a map key or compared
         * with an earlier result.
         */
        public final class ChargingPlugPlugged implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ChargingPlugPlugged(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ChargingPlugPlugged)) {
                    return false;
                } else {
                    Interruption.ChargingPlugPlugged that = (Interruption.ChargingPlugPlugged)other;
                    return this.type == that.type;
                }
            }

            public ChargingPlugPlugged(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for COUNTRY_NOT_ALLOWED. equals tests instanceof
         * Interruption.CountryNotAllowed, so the class of the same name in Interruption2 never
         * matches, even with the same severity.
         */
        public final class CountryNotAllowed implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "CountryNotAllowed(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.CountryNotAllowed)) {
                    return false;
                } else {
                    Interruption.CountryNotAllowed that = (Interruption.CountryNotAllowed)other;
                    return this.type == that.type;
                }
            }

            public CountryNotAllowed(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for DOORS_AND_FLAPS. hashCode uses only type, so equal objects always hash
         * alike, and two objects with the same severity share a hash.
         */
        public final class DoorsAndFlaps implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "DoorsAndFlaps(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.DoorsAndFlaps)) {
                    return false;
                } else {
                    Interruption.DoorsAndFlaps that = (Interruption.DoorsAndFlaps)other;
                    return this.type == that.type;
                }
            }

            public DoorsAndFlaps(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for FUNCTION_NOT_AVAILABLE. getType comes from TypedState, so callers can read
         * the severity through that interface without knowing the concrete class.
         */
        public final class FunctionNotAvailable implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "FunctionNotAvailable(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.FunctionNotAvailable)) {
                    return false;
                } else {
                    Interruption.FunctionNotAvailable that = (Interruption.FunctionNotAvailable)other;
                    return this.type == that.type;
                }
            }

            public FunctionNotAvailable(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for GARAGE_DOOR_OPEN by abortToInterruption. No other path in Mapper builds it.
         */
        public final class GarageDoorOpen implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "GarageDoorOpen(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.GarageDoorOpen)) {
                    return false;
                } else {
                    Interruption.GarageDoorOpen that = (Interruption.GarageDoorOpen)other;
                    return this.type == that.type;
                }
            }

            public GarageDoorOpen(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for INTERACTION_DETECTED, with the same equality rules as the other one-field
         * classes: same class and same type object.
         */
        public final class InteractionDetected implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "InteractionDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.InteractionDetected)) {
                    return false;
                } else {
                    Interruption.InteractionDetected that = (Interruption.InteractionDetected)other;
                    return this.type == that.type;
                }
            }

            /**
             * The constructor takes no other input, so severity is the only state that can make
             * two InteractionDetected values differ.
             */
            public InteractionDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for INTRUSION_VEHICLE_SYSTEM. A fresh object is created on each mapping call,
         * so compare results with equals, not ==.
         */
        public final class IntrusionVehicleSystem implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "IntrusionVehicleSystem(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.IntrusionVehicleSystem)) {
                    return false;
                } else {
                    Interruption.IntrusionVehicleSystem that = (Interruption.IntrusionVehicleSystem)other;
                    return this.type == that.type;
                }
            }

            public IntrusionVehicleSystem(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KAB_VOKO_VKM_ON. toString prints KABVokoVkmOn, not the class name, so logs
         * or tests that match on the text must use that spelling.
         */
        public final class KabVokoVkmOn implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KABVokoVkmOn(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.KabVokoVkmOn)) {
                    return false;
                } else {
                    Interruption.KabVokoVkmOn that = (Interruption.KabVokoVkmOn)other;
                    return this.type == that.type;
                }
            }

            public KabVokoVkmOn(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KAB_VOKO_VKM_OFF, although the class name is spelled KabVovoVkmOff.
         * toString prints KABVovoVkmOff.
         */
        public final class KabVovoVkmOff implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KABVovoVkmOff(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.KabVovoVkmOff)) {
                    return false;
                } else {
                    Interruption.KabVovoVkmOff that = (Interruption.KabVovoVkmOff)other;
                    return this.type == that.type;
                }
            }

            public KabVovoVkmOff(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KEY_INSIDE_INTERIOR. It is unrelated to KeyOutOfRange, and the two never
         * compare equal.
         */
        public final class KeyInsideInterior implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeyInsideInterior(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.KeyInsideInterior)) {
                    return false;
                } else {
                    Interruption.KeyInsideInterior that = (Interruption.KeyInsideInterior)other;
                    return this.type == that.type;
                }
            }

            public KeyInsideInterior(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Built in two places: by interruptionOf when keyOutOfRange is true and nothing ranks
         * higher, and by abortToInterruption for KEY_OUT_OF_RANGE. Both use USER_ACTION_REQUIRED,
         * so the two results are equal.
         */
        public final class KeyOutOfRange implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeyOutOfRange(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.KeyOutOfRange)) {
                    return false;
                } else {
                    Interruption.KeyOutOfRange that = (Interruption.KeyOutOfRange)other;
                    return this.type == that.type;
                }
            }

            public KeyOutOfRange(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KEY_SWITCH_OPERATED by abortToInterruption.
         */
        public final class KeySwitchOperated implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeySwitchOperated(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.KeySwitchOperated)) {
                    return false;
                } else {
                    Interruption.KeySwitchOperated that = (Interruption.KeySwitchOperated)other;
                    return this.type == that.type;
                }
            }

            public KeySwitchOperated(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MALFUNCTION, but only when badConnection is not true, because
         * interruptionOf checks the connection before the stop reason.
         */
        public final class MalFunction implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MalFunction(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.MalFunction)) {
                    return false;
                } else {
                    Interruption.MalFunction that = (Interruption.MalFunction)other;
                    return this.type == that.type;
                }
            }

            public MalFunction(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MAX_DISTANCE_REACHED. It holds no distance value, only the severity.
         */
        public final class MaxDistanceReached implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MaxDistanceReached(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.MaxDistanceReached)) {
                    return false;
                } else {
                    Interruption.MaxDistanceReached that = (Interruption.MaxDistanceReached)other;
                    return this.type == that.type;
                }
            }

            public MaxDistanceReached(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MAX_MOVES_REACHED. Like MaxDistanceReached, it carries no count, only the
         * severity.
         */
        public final class MaxMovesReached implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MaxMovesReached(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.MaxMovesReached)) {
                    return false;
                } else {
                    Interruption.MaxMovesReached that = (Interruption.MaxMovesReached)other;
                    return this.type == that.type;
                }
            }

            public MaxMovesReached(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MULTIPLE_KEYS_DETECTED by abortToInterruption.
         */
        public final class MultipleKeysDetected implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MultipleKeysDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.MultipleKeysDetected)) {
                    return false;
                } else {
                    Interruption.MultipleKeysDetected that = (Interruption.MultipleKeysDetected)other;
                    return this.type == that.type;
                }
            }

            public MultipleKeysDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for NO_CONTINUATION_OF_THE_JOURNEY. toString prints the class name unchanged
         * with the type.
         */
        public final class NoContinuationOfTheJourney implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "NoContinuationOfTheJourney(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.NoContinuationOfTheJourney)) {
                    return false;
                } else {
                    Interruption.NoContinuationOfTheJourney that = (Interruption.NoContinuationOfTheJourney)other;
                    return this.type == that.type;
                }
            }

            public NoContinuationOfTheJourney(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * The one Interruption class with two fields. When Mapper builds it, the position is the
         * output of resolveObstaclePosition, so it already reflects the gear rather than the raw
         * sensor side. For example, BEHIND_THE_CAR in R is stored as IN_FRONT_OF_THE_CAR.
         */
        public final class ObstacleDetected implements Interruption, TypedState {
            public final AlertSeverity type;
            public final ObstaclePosition obstaclePosition;

            public ObstacleDetected(AlertSeverity type, ObstaclePosition obstaclePosition) {
                Intrinsics.checkNotNullParameter(type, "type");
                // Both fields are checked for null before either is stored, so hashCode and equals
                // never see a null.
                Intrinsics.checkNotNullParameter(obstaclePosition, "obstaclePosition");
                this.type = type;
                this.obstaclePosition = obstaclePosition;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }

            /**
             * This getter is not part of TypedState, so callers need the concrete type to read the
             * side.
             */
            public final ObstaclePosition getObstaclePosition() {
                return this.obstaclePosition;
            }

            @Override
            public String toString() {
                AlertSeverity severity = this.type;
                ObstaclePosition position = this.obstaclePosition;
                return "ObstacleDetected(type=" + severity + ", obstaclePosition=" + position + ")";
            }

            @Override
            public int hashCode() {
                // Combines both fields as type hash times 31 plus position hash, so two objects
                // that equals accepts (same type and same position) always get the same hash.
                return this.type.hashCode() * 31 + this.obstaclePosition.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ObstacleDetected)) {
                    return false;
                } else {
                    Interruption.ObstacleDetected that = (Interruption.ObstacleDetected)other;
                    // Severity is compared first, and the position is compared only when the
                    // severities match. Two obstacles on different sides are therefore different
                    // results even at the same severity.
                    if (this.type != that.type) {
                        return false;
                    } else {
                        return this.obstaclePosition == that.obstaclePosition;
                    }
                }
            }
        }

        /**
         * Returned for OFF_ROAD_ACTIVE by abortToInterruption.
         */
        public final class OffRoadActive implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "OffRoadActive(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.OffRoadActive)) {
                    return false;
                } else {
                    Interruption.OffRoadActive that = (Interruption.OffRoadActive)other;
                    return this.type == that.type;
                }
            }

            public OffRoadActive(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PP_ERROR_KEY_AUTHORIZER. toString prints PPErrorKeyAuthorizer, with a
         * different letter case from the class name.
         */
        public final class PpErrorKeyAuthorizer implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "PPErrorKeyAuthorizer(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.PpErrorKeyAuthorizer)) {
                    return false;
                } else {
                    Interruption.PpErrorKeyAuthorizer that = (Interruption.PpErrorKeyAuthorizer)other;
                    return this.type == that.type;
                }
            }

            public PpErrorKeyAuthorizer(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PP_LOSS_POS_OK. toString prints PPLossPOSOK, which differs in case from the
         * class name.
         */
        public final class PpLossPosOk implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "PPLossPOSOK(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.PpLossPosOk)) {
                    return false;
                } else {
                    Interruption.PpLossPosOk that = (Interruption.PpLossPosOk)other;
                    return this.type == that.type;
                }
            }

            public PpLossPosOk(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PARKING_SPACE_TOO_SMALL. It is a separate class from ShuntingAreaTooSmall,
         * and the two never compare equal.
         */
        public final class ParkingSpaceTooSmall implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ParkingSpaceTooSmall(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ParkingSpaceTooSmall)) {
                    return false;
                } else {
                    Interruption.ParkingSpaceTooSmall that = (Interruption.ParkingSpaceTooSmall)other;
                    return this.type == that.type;
                }
            }

            public ParkingSpaceTooSmall(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for RECEPTION_OBSTRUCTED. Despite the similar meaning, it is unrelated to
         * BadConnectionQuality, which comes from the badConnection flag instead.
         */
        public final class ReceptionObstructed implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ReceptionObstructed(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ReceptionObstructed)) {
                    return false;
                } else {
                    Interruption.ReceptionObstructed that = (Interruption.ReceptionObstructed)other;
                    return this.type == that.type;
                }
            }

            public ReceptionObstructed(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned by interruptionOf only when reverseNotPossible is true and the connection, stop
         * reason, obstacle and key checks found nothing. It carries no severity and does not
         * implement TypedState.
         */
        public final class ReverseNotPossible implements Interruption {
            public static final ReverseNotPossible INSTANCE;

            @Override
            public String toString() {
                return "ReverseNotPossible";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return other instanceof ReverseNotPossible;
                }
            }

            @Override
            public int hashCode() {
                // Fixed hash matching equals, which treats every ReverseNotPossible as equal.
                return 319870055;
            }

            static {
                ReverseNotPossible instance = new ReverseNotPossible();
                INSTANCE = instance;
            }
        }

        /**
         * Returned for ROUTE_NOT_TRAINED by abortToInterruption.
         */
        public final class RouteNotTrained implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "RouteNotTrained(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.RouteNotTrained)) {
                    return false;
                } else {
                    Interruption.RouteNotTrained that = (Interruption.RouteNotTrained)other;
                    return this.type == that.type;
                }
            }

            public RouteNotTrained(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Last result that interruptionOf can produce: it is reached only when every other check
         * fails and scenarioFailed is true. Otherwise that branch returns null.
         */
        public final class ScenarioSelectionFailed implements Interruption {
            public static final ScenarioSelectionFailed INSTANCE;

            @Override
            public String toString() {
                return "ScenarioSelectionFailed";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return other instanceof ScenarioSelectionFailed;
                }
            }

            @Override
            public int hashCode() {
                // Constant hash, consistent with the class-only equals above.
                return 530170644;
            }

            static {
                ScenarioSelectionFailed instance = new ScenarioSelectionFailed();
                INSTANCE = instance;
            }
        }

        /**
         * Returned for SHUNTING_AREA_TOO_SMALL by abortToInterruption.
         */
        public final class ShuntingAreaTooSmall implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ShuntingAreaTooSmall(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.ShuntingAreaTooSmall)) {
                    return false;
                } else {
                    Interruption.ShuntingAreaTooSmall that = (Interruption.ShuntingAreaTooSmall)other;
                    return this.type == that.type;
                }
            }

            public ShuntingAreaTooSmall(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for STANDBY_INCREASED_DRIVING_RESISTANCE. It is a separate class from
         * TerminationIncreasedDrivingResistance, though both get the same severity from Mapper.
         */
        public final class StandbyIncreasedDrivingResistance implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "StandbyIncreasedDrivingResistance(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.StandbyIncreasedDrivingResistance)) {
                    return false;
                } else {
                    Interruption.StandbyIncreasedDrivingResistance that = (Interruption.StandbyIncreasedDrivingResistance)other;
                    return this.type == that.type;
                }
            }

            public StandbyIncreasedDrivingResistance(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_BY_GWSM. toString prints TerminationByGWSM, which differs in
         * case from the class name.
         */
        public final class TerminationByGwsm implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationByGWSM(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TerminationByGwsm)) {
                    return false;
                } else {
                    Interruption.TerminationByGwsm that = (Interruption.TerminationByGwsm)other;
                    return this.type == that.type;
                }
            }

            public TerminationByGwsm(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_ESC_INTERVENTION by abortToInterruption.
         */
        public final class TerminationEscIntervention implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationEscIntervention(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TerminationEscIntervention)) {
                    return false;
                } else {
                    Interruption.TerminationEscIntervention that = (Interruption.TerminationEscIntervention)other;
                    return this.type == that.type;
                }
            }

            public TerminationEscIntervention(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_INCREASED_DRIVING_RESISTANCE. Only the class distinguishes it
         * from the standby variant, because both hold the same single field.
         */
        public final class TerminationIncreasedDrivingResistance implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationIncreasedDrivingResistance(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TerminationIncreasedDrivingResistance)) {
                    return false;
                } else {
                    Interruption.TerminationIncreasedDrivingResistance that = (Interruption.TerminationIncreasedDrivingResistance)other;
                    return this.type == that.type;
                }
            }

            public TerminationIncreasedDrivingResistance(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_TSK_GRADIENT. toString prints TerminationTSKGradient.
         */
        public final class TerminationTskGradient implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationTSKGradient(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TerminationTskGradient)) {
                    return false;
                } else {
                    Interruption.TerminationTskGradient that = (Interruption.TerminationTskGradient)other;
                    return this.type == that.type;
                }
            }

            public TerminationTskGradient(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for the TIMEOUT stop reason, always with USER_ACTION_REQUIRED. interruptionOf
         * has no waiting flag, so this family's Timeout has only that one severity when Mapper
         * builds it.
         */
        public final class Timeout implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "Timeout(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.Timeout)) {
                    return false;
                } else {
                    Interruption.Timeout that = (Interruption.Timeout)other;
                    return this.type == that.type;
                }
            }

            public Timeout(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TRAFFIC_DETECTED by abortToInterruption.
         */
        public final class TrafficDetected implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TrafficDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TrafficDetected)) {
                    return false;
                } else {
                    Interruption.TrafficDetected that = (Interruption.TrafficDetected)other;
                    return this.type == that.type;
                }
            }

            public TrafficDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TRAILER_DETECTED. This is the last severity class of the Interruption
         * family.
         */
        public final class TrailerDetected implements Interruption, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TrailerDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption.TrailerDetected)) {
                    return false;
                } else {
                    Interruption.TrailerDetected that = (Interruption.TrailerDetected)other;
                    return this.type == that.type;
                }
            }

            public TrailerDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }
    }

    /**
     * Result family of interruption2Of and abortToInterruption2. It mirrors Interruption for every
     * stop reason but replaces the three flag singletons with Connection and two Detail-driven
     * timeout singletons. Each equals checks its own nested class, so an Interruption2 value never
     * equals an Interruption value of the same name.
     */
    public interface Interruption2 extends Interruptions {
        /**
         * Wraps the ConnectionErrorStatus that interruption2Of received. It carries no
         * AlertSeverity and does not implement TypedState, so callers read the status through
         * getValue.
         */
        public final class Connection implements Interruption2 {
            public final ConnectionErrorStatus value;

            public final ConnectionErrorStatus getValue() {
                return this.value;
            }

            @Override
            public String toString() {
                ConnectionErrorStatus status = this.value;
                return "Connection(value=" + status + ")";
            }

            @Override
            public int hashCode() {
                // Delegates to value's hash, consistent with the equals below, which compares
                // value with equals.
                return this.value.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.Connection)) {
                    return false;
                } else {
                    Interruption2.Connection that = (Interruption2.Connection)other;
                    // value is compared with areEqual, which uses equals, unlike the severity
                    // classes, which compare with ==. Two Connection objects therefore match when
                    // their statuses are equal, even if the statuses are separate objects.
                    if (!Intrinsics.areEqual(this.value, that.value)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            public Connection(ConnectionErrorStatus value) {
                // Rejects null, so a Connection always holds a status. interruption2Of only builds
                // one after checking connectionStatus for null.
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }
        }

        /**
         * Returned for AIR_SUSPENSION_HEIGHT_NIO by abortToInterruption2. It has the same shape as
         * Interruption.AirSuspensionHeightNio but is never equal to it.
         */
        public final class AirSuspensionHeightNio implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "AirSuspensionHeightNio(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.AirSuspensionHeightNio)) {
                    return false;
                } else {
                    Interruption2.AirSuspensionHeightNio that = (Interruption2.AirSuspensionHeightNio)other;
                    return this.type == that.type;
                }
            }

            public AirSuspensionHeightNio(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for CHARGE_LEVEL_LOW in this family. Severity is the only field, and equals
         * compares it with ==.
         */
        public final class ChargeLevelLow implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ChargeLevelLow(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ChargeLevelLow)) {
                    return false;
                } else {
                    Interruption2.ChargeLevelLow that = (Interruption2.ChargeLevelLow)other;
                    return this.type == that.type;
                }
            }

            public ChargeLevelLow(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for CHARGING_PLUG_PLUGGED. It is immutable, since both the class and its field
         * are final.
         */
        public final class ChargingPlugPlugged implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ChargingPlugPlugged(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ChargingPlugPlugged)) {
                    return false;
                } else {
                    Interruption2.ChargingPlugPlugged that = (Interruption2.ChargingPlugPlugged)other;
                    return this.type == that.type;
                }
            }

            public ChargingPlugPlugged(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for COUNTRY_NOT_ALLOWED. The instanceof test in equals accepts only
         * Interruption2.CountryNotAllowed.
         */
        public final class CountryNotAllowed implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "CountryNotAllowed(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.CountryNotAllowed)) {
                    return false;
                } else {
                    Interruption2.CountryNotAllowed that = (Interruption2.CountryNotAllowed)other;
                    return this.type == that.type;
                }
            }

            public CountryNotAllowed(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for DOORS_AND_FLAPS by abortToInterruption2.
         */
        public final class DoorsAndFlaps implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "DoorsAndFlaps(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.DoorsAndFlaps)) {
                    return false;
                } else {
                    Interruption2.DoorsAndFlaps that = (Interruption2.DoorsAndFlaps)other;
                    return this.type == that.type;
                }
            }

            public DoorsAndFlaps(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for FUNCTION_NOT_AVAILABLE. Its severity is available through
         * TypedState.getType.
         */
        public final class FunctionNotAvailable implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "FunctionNotAvailable(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.FunctionNotAvailable)) {
                    return false;
                } else {
                    Interruption2.FunctionNotAvailable that = (Interruption2.FunctionNotAvailable)other;
                    return this.type == that.type;
                }
            }

            public FunctionNotAvailable(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for GARAGE_DOOR_OPEN by abortToInterruption2.
         */
        public final class GarageDoorOpen implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "GarageDoorOpen(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.GarageDoorOpen)) {
                    return false;
                } else {
                    Interruption2.GarageDoorOpen that = (Interruption2.GarageDoorOpen)other;
                    return this.type == that.type;
                }
            }

            public GarageDoorOpen(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for INTERACTION_DETECTED by abortToInterruption2.
         */
        public final class InteractionDetected implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "InteractionDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.InteractionDetected)) {
                    return false;
                } else {
                    Interruption2.InteractionDetected that = (Interruption2.InteractionDetected)other;
                    return this.type == that.type;
                }
            }

            public InteractionDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned when detail is InternalMotorStartDidTimeout and no connection status, stop
         * reason or obstacle came first. It has no Interruption counterpart and carries no
         * severity.
         */
        public final class InternalMotorStartTimeout implements Interruption2 {
            public static final InternalMotorStartTimeout INSTANCE;

            @Override
            public String toString() {
                return "InternalMotorStartTimeout";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return other instanceof InternalMotorStartTimeout;
                }
            }

            @Override
            public int hashCode() {
                // Fixed hash, consistent with equals treating every InternalMotorStartTimeout as
                // equal.
                return -1952084710;
            }

            static {
                InternalMotorStartTimeout instance = new InternalMotorStartTimeout();
                INSTANCE = instance;
            }
        }

        /**
         * Returned when detail is InternalTouchDiagnosisDidTimeout and every earlier check in
         * interruption2Of found nothing. The class name keeps the Did wording of the Detail
         * constant, unlike the motor-start singleton.
         */
        public final class InternalTouchDiagnosisDidTimeout implements Interruption2 {
            public static final InternalTouchDiagnosisDidTimeout INSTANCE;

            @Override
            public String toString() {
                return "InternalTouchDiagnosisDidTimeout";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else {
                    return other instanceof InternalTouchDiagnosisDidTimeout;
                }
            }

            @Override
            public int hashCode() {
                return -750697522;
            }

            static {
                InternalTouchDiagnosisDidTimeout instance = new InternalTouchDiagnosisDidTimeout();
                INSTANCE = instance;
            }
        }

        /**
         * Returned for INTRUSION_VEHICLE_SYSTEM by abortToInterruption2.
         */
        public final class IntrusionVehicleSystem implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "IntrusionVehicleSystem(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.IntrusionVehicleSystem)) {
                    return false;
                } else {
                    Interruption2.IntrusionVehicleSystem that = (Interruption2.IntrusionVehicleSystem)other;
                    return this.type == that.type;
                }
            }

            public IntrusionVehicleSystem(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KAB_VOKO_VKM_ON. toString prints KABVokoVkmOn, as in the Interruption
         * family.
         */
        public final class KabVokoVkmOn implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KABVokoVkmOn(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.KabVokoVkmOn)) {
                    return false;
                } else {
                    Interruption2.KabVokoVkmOn that = (Interruption2.KabVokoVkmOn)other;
                    return this.type == that.type;
                }
            }

            public KabVokoVkmOn(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KAB_VOKO_VKM_OFF, with the same KabVovoVkmOff spelling and KABVovoVkmOff
         * toString text as the Interruption family.
         */
        public final class KabVovoVkmOff implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KABVovoVkmOff(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.KabVovoVkmOff)) {
                    return false;
                } else {
                    Interruption2.KabVovoVkmOff that = (Interruption2.KabVovoVkmOff)other;
                    return this.type == that.type;
                }
            }

            public KabVovoVkmOff(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KEY_INSIDE_INTERIOR by abortToInterruption2.
         */
        public final class KeyInsideInterior implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeyInsideInterior(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.KeyInsideInterior)) {
                    return false;
                } else {
                    Interruption2.KeyInsideInterior that = (Interruption2.KeyInsideInterior)other;
                    return this.type == that.type;
                }
            }

            public KeyInsideInterior(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Unlike in the Interruption family, interruption2Of has no key-range flag, so Mapper
         * builds this only from the KEY_OUT_OF_RANGE stop reason.
         */
        public final class KeyOutOfRange implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeyOutOfRange(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.KeyOutOfRange)) {
                    return false;
                } else {
                    Interruption2.KeyOutOfRange that = (Interruption2.KeyOutOfRange)other;
                    return this.type == that.type;
                }
            }

            public KeyOutOfRange(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for KEY_SWITCH_OPERATED by abortToInterruption2.
         */
        public final class KeySwitchOperated implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "KeySwitchOperated(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.KeySwitchOperated)) {
                    return false;
                } else {
                    Interruption2.KeySwitchOperated that = (Interruption2.KeySwitchOperated)other;
                    return this.type == that.type;
                }
            }

            public KeySwitchOperated(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MALFUNCTION, but only when connectionStatus is null, because
         * interruption2Of checks the connection first.
         */
        public final class MalFunction implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MalFunction(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.MalFunction)) {
                    return false;
                } else {
                    Interruption2.MalFunction that = (Interruption2.MalFunction)other;
                    return this.type == that.type;
                }
            }

            public MalFunction(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MAX_DISTANCE_REACHED. It holds only the severity.
         */
        public final class MaxDistanceReached implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MaxDistanceReached(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.MaxDistanceReached)) {
                    return false;
                } else {
                    Interruption2.MaxDistanceReached that = (Interruption2.MaxDistanceReached)other;
                    return this.type == that.type;
                }
            }

            public MaxDistanceReached(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MAX_MOVES_REACHED. It holds only the severity.
         */
        public final class MaxMovesReached implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MaxMovesReached(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.MaxMovesReached)) {
                    return false;
                } else {
                    Interruption2.MaxMovesReached that = (Interruption2.MaxMovesReached)other;
                    return this.type == that.type;
                }
            }

            public MaxMovesReached(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for MULTIPLE_KEYS_DETECTED by abortToInterruption2.
         */
        public final class MultipleKeysDetected implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "MultipleKeysDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.MultipleKeysDetected)) {
                    return false;
                } else {
                    Interruption2.MultipleKeysDetected that = (Interruption2.MultipleKeysDetected)other;
                    return this.type == that.type;
                }
            }

            public MultipleKeysDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for NO_CONTINUATION_OF_THE_JOURNEY by abortToInterruption2.
         */
        public final class NoContinuationOfTheJourney implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "NoContinuationOfTheJourney(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.NoContinuationOfTheJourney)) {
                    return false;
                } else {
                    Interruption2.NoContinuationOfTheJourney that = (Interruption2.NoContinuationOfTheJourney)other;
                    return this.type == that.type;
                }
            }

            public NoContinuationOfTheJourney(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Two-field result with the same equality and hash rules as Interruption.ObstacleDetected.
         * It has no getObstaclePosition method, so callers read the public final obstaclePosition
         * field directly.
         */
        public final class ObstacleDetected implements Interruption2, TypedState {
            public final AlertSeverity type;
            public final ObstaclePosition obstaclePosition;

            public ObstacleDetected(AlertSeverity type, ObstaclePosition obstaclePosition) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(obstaclePosition, "obstaclePosition");
                this.type = type;
                this.obstaclePosition = obstaclePosition;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }

            @Override
            public String toString() {
                AlertSeverity severity = this.type;
                ObstaclePosition position = this.obstaclePosition;
                return "ObstacleDetected(type=" + severity + ", obstaclePosition=" + position + ")";
            }

            @Override
            public int hashCode() {
                // Severity hash times 31 plus position hash, matching equals, which requires both
                // fields to match.
                return this.type.hashCode() * 31 + this.obstaclePosition.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ObstacleDetected)) {
                    return false;
                } else {
                    Interruption2.ObstacleDetected that = (Interruption2.ObstacleDetected)other;
                    // As in the Interruption version, severity is checked before position, and
                    // both comparisons use ==.
                    if (this.type != that.type) {
                        return false;
                    } else {
                        return this.obstaclePosition == that.obstaclePosition;
                    }
                }
            }
        }

        /**
         * Returned for OFF_ROAD_ACTIVE by abortToInterruption2.
         */
        public final class OffRoadActive implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "OffRoadActive(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.OffRoadActive)) {
                    return false;
                } else {
                    Interruption2.OffRoadActive that = (Interruption2.OffRoadActive)other;
                    return this.type == that.type;
                }
            }

            public OffRoadActive(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PP_ERROR_KEY_AUTHORIZER. toString prints PPErrorKeyAuthorizer.
         */
        public final class PpErrorKeyAuthorizer implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "PPErrorKeyAuthorizer(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.PpErrorKeyAuthorizer)) {
                    return false;
                } else {
                    Interruption2.PpErrorKeyAuthorizer that = (Interruption2.PpErrorKeyAuthorizer)other;
                    return this.type == that.type;
                }
            }

            public PpErrorKeyAuthorizer(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PP_LOSS_POS_OK. toString prints PPLossPOSOK.
         */
        public final class PpLossPosOk implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "PPLossPOSOK(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.PpLossPosOk)) {
                    return false;
                } else {
                    Interruption2.PpLossPosOk that = (Interruption2.PpLossPosOk)other;
                    return this.type == that.type;
                }
            }

            public PpLossPosOk(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for PARKING_SPACE_TOO_SMALL by abortToInterruption2.
         */
        public final class ParkingSpaceTooSmall implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ParkingSpaceTooSmall(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ParkingSpaceTooSmall)) {
                    return false;
                } else {
                    Interruption2.ParkingSpaceTooSmall that = (Interruption2.ParkingSpaceTooSmall)other;
                    return this.type == that.type;
                }
            }

            public ParkingSpaceTooSmall(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for RECEPTION_OBSTRUCTED. It is distinct from Connection, which wraps a
         * ConnectionErrorStatus instead of a stop reason.
         */
        public final class ReceptionObstructed implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ReceptionObstructed(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ReceptionObstructed)) {
                    return false;
                } else {
                    Interruption2.ReceptionObstructed that = (Interruption2.ReceptionObstructed)other;
                    return this.type == that.type;
                }
            }

            public ReceptionObstructed(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for ROUTE_NOT_TRAINED by abortToInterruption2.
         */
        public final class RouteNotTrained implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "RouteNotTrained(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.RouteNotTrained)) {
                    return false;
                } else {
                    Interruption2.RouteNotTrained that = (Interruption2.RouteNotTrained)other;
                    return this.type == that.type;
                }
            }

            public RouteNotTrained(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for SHUNTING_AREA_TOO_SMALL by abortToInterruption2.
         */
        public final class ShuntingAreaTooSmall implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "ShuntingAreaTooSmall(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.ShuntingAreaTooSmall)) {
                    return false;
                } else {
                    Interruption2.ShuntingAreaTooSmall that = (Interruption2.ShuntingAreaTooSmall)other;
                    return this.type == that.type;
                }
            }

            public ShuntingAreaTooSmall(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for STANDBY_INCREASED_DRIVING_RESISTANCE by abortToInterruption2.
         */
        public final class StandbyIncreasedDrivingResistance implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "StandbyIncreasedDrivingResistance(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.StandbyIncreasedDrivingResistance)) {
                    return false;
                } else {
                    Interruption2.StandbyIncreasedDrivingResistance that = (Interruption2.StandbyIncreasedDrivingResistance)other;
                    return this.type == that.type;
                }
            }

            public StandbyIncreasedDrivingResistance(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_BY_GWSM. toString prints TerminationByGWSM.
         */
        public final class TerminationByGwsm implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationByGWSM(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TerminationByGwsm)) {
                    return false;
                } else {
                    Interruption2.TerminationByGwsm that = (Interruption2.TerminationByGwsm)other;
                    return this.type == that.type;
                }
            }

            public TerminationByGwsm(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_ESC_INTERVENTION by abortToInterruption2.
         */
        public final class TerminationEscIntervention implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationEscIntervention(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TerminationEscIntervention)) {
                    return false;
                } else {
                    Interruption2.TerminationEscIntervention that = (Interruption2.TerminationEscIntervention)other;
                    return this.type == that.type;
                }
            }

            public TerminationEscIntervention(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_INCREASED_DRIVING_RESISTANCE by abortToInterruption2.
         */
        public final class TerminationIncreasedDrivingResistance implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationIncreasedDrivingResistance(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TerminationIncreasedDrivingResistance)) {
                    return false;
                } else {
                    Interruption2.TerminationIncreasedDrivingResistance that = (Interruption2.TerminationIncreasedDrivingResistance)other;
                    return this.type == that.type;
                }
            }

            public TerminationIncreasedDrivingResistance(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TERMINATION_TSK_GRADIENT. toString prints TerminationTSKGradient.
         */
        public final class TerminationTskGradient implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TerminationTSKGradient(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TerminationTskGradient)) {
                    return false;
                } else {
                    Interruption2.TerminationTskGradient that = (Interruption2.TerminationTskGradient)other;
                    return this.type == that.type;
                }
            }

            public TerminationTskGradient(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Mapper builds this in two ways: with USER_ACTION_REQUIRED for the TIMEOUT stop reason,
         * and with WAITING_FOR_CHANGE_ON_VEHICLE when waitingForChange is the only thing set.
         * Because equals compares type, those two results are not equal, so callers can tell the
         * cases apart by equals or by getType.
         */
        public final class Timeout implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "Timeout(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.Timeout)) {
                    return false;
                } else {
                    Interruption2.Timeout that = (Interruption2.Timeout)other;
                    // Comparing type here is what keeps the waiting timeout and the stop-reason
                    // timeout apart.
                    return this.type == that.type;
                }
            }

            public Timeout(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TRAFFIC_DETECTED by abortToInterruption2.
         */
        public final class TrafficDetected implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TrafficDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TrafficDetected)) {
                    return false;
                } else {
                    Interruption2.TrafficDetected that = (Interruption2.TrafficDetected)other;
                    return this.type == that.type;
                }
            }

            public TrafficDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }

        /**
         * Returned for TRAILER_DETECTED. This is the last severity class of the Interruption2
         * family.
         */
        public final class TrailerDetected implements Interruption2, TypedState {
            public final AlertSeverity type;

            @Override
            public String toString() {
                return "TrailerDetected(type=" + this.type + ")";
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Interruption2.TrailerDetected)) {
                    return false;
                } else {
                    Interruption2.TrailerDetected that = (Interruption2.TrailerDetected)other;
                    return this.type == that.type;
                }
            }

            public TrailerDetected(AlertSeverity type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public AlertSeverity getType() {
                return this.type;
            }
        }
    }

    /**
     * Common view over the severity-carrying classes of both families. The field-free singletons,
     * Connection and Expiration.Timeout do not implement it, so an instanceof TypedState check
     * separates results that have a severity from those that do not.
     */
    public interface TypedState extends Interruptions {
        /**
         * Every implementation in this file returns the value fixed at construction, which is
         * never null because each constructor rejects null.
         */
        AlertSeverity getType();
    }
}
