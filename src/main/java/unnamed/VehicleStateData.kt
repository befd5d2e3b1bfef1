package unnamed

/*
 * The car's status as the state machines read it, and the values they read it into.
 */

/**
 * The car's state as its messages report it: the function status, the driving status (stopping reason,
 * obstacle, gear, key, drive mode), the maneuver (undo possible, maneuver active), the vehicle (electric),
 * and why the function stopped (the car's reason, the app's own timeout, whether the driver asked for it).
 */
data class VehicleStateData(
    val functionStatus: ActionState,
    val stoppingReasonStatus: StoppingReasonStatus = StoppingReasonStatus.NO_ERROR,
    val obstacleStatus: ObstacleStatus = ObstacleStatus.NOT_DETECTED,
    val gearStatus: GearStatus = GearStatus.INIT,
    val keyStatus: KeyStatus = KeyStatus.INIT,
    val driveMode: DriveMode = DriveMode.INIT,
    val isUndoPossible: Boolean = false,
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus = ParkingManeuverActiveStatus.INIT,
    val isElectricalVehicle: Boolean = false,
    val stoppingReason: DriveStopReason = DriveStopReason.NO_REASON,
    override val internalTimeout: Detail? = null,
    val requested: Boolean = false,
    val isTouched: Boolean = false,
    val isActivated: Boolean = false,
    val scenario: Maneuver = Maneuver.INIT,
    /** The maneuver info's side, mode and direction (ParkingEnumMappingsKt.toParkingInfo builds the scenario from them). */
    val side: Side = Side.INIT,
    val mode: Mode = Mode.INIT,
    val phase: Phase = Phase.INIT,
) : VehicleState {
    companion object {
        /** The car's state from its cyclic high-priority message. */
        @JvmStatic
        fun of(message: C2PHighPrioMessageExtendedMLB) = VehicleStateData(
            functionStatus = message.functionStatus,
            stoppingReasonStatus = StoppingReasonStatus.of(message.stoppingReasonStatus),
            obstacleStatus = message.obstacleStatus,
            gearStatus = message.gearStatus,
            keyStatus = KeyStatus.valueOf(message.keyStatus.name),
            stoppingReason = message.stoppingReasonStatus,
            isTouched = message.touchDiagnosisRequest,
        )
    }
}

/** The MLB car's state is read from its cyclic high-priority message, its scenario and maneuver from its maneuver info (parking in or out, as ParkingEnumMappingsKt.toParkingStep maps it). */
private fun DriveStateChangedEvent.data() = when (val state = vehicleState) {
    is MlbCarData -> VehicleStateData.of(state.highPrioMessage).copy(internalTimeout = state.internalTimeout, scenario = state.normalPrioManeuverInfo.scenario(),
        side = state.normalPrioManeuverInfo.parkingSideStatus, mode = state.normalPrioManeuverInfo.parkingScenarioStatus,
        phase = state.normalPrioManeuverInfo.parkingDirectionStatus,
        parkingManeuverActiveStatus = when (state.normalPrioLevel) {
            ParkingPhase.PARKING -> ParkingManeuverActiveStatus.PARKING_IN
            ParkingPhase.PULLOUT -> ParkingManeuverActiveStatus.PARKING_OUT
            else -> ParkingManeuverActiveStatus.INIT
        })
    else -> state as VehicleStateData
}

/** Why the car stopped driving, as the drive screens read it: none, or why the function was aborted (each has its interruption, Interruptions.Mapper). */
enum class StoppingReasonStatus {
    NO_ERROR, MALFUNCTION, FUNCTION_NOT_AVAILABLE, DOORS_AND_FLAPS, TRAFFIC_DETECTED, INTERACTION_DETECTED,
    INTRUSION_VEHICLE_SYSTEM, TIMEOUT, NO_CONTINUATION_OF_THE_JOURNEY, CHARGING_PLUG_PLUGGED, RECEPTION_OBSTRUCTED,
    CHARGE_LEVEL_LOW, COUNTRY_NOT_ALLOWED, KEY_SWITCH_OPERATED, ROUTE_NOT_TRAINED, GARAGE_DOOR_OPEN,
    KEY_INSIDE_INTERIOR, MULTIPLE_KEYS_DETECTED, OFF_ROAD_ACTIVE, AIR_SUSPENSION_HEIGHT_NIO, MAX_DISTANCE_REACHED,
    SHUNTING_AREA_TOO_SMALL, TERMINATION_BY_GWSM, MAX_MOVES_REACHED, PARKING_SPACE_TOO_SMALL, KEY_OUT_OF_RANGE,
    OBSTACLE_DETECTED, TRAILER_DETECTED, TERMINATION_ESC_INTERVENTION, PP_ERROR_KEY_AUTHORIZER, PP_LOSS_POS_OK,
    TERMINATION_TSK_GRADIENT, STANDBY_INCREASED_DRIVING_RESISTANCE, TERMINATION_INCREASED_DRIVING_RESISTANCE,
    KAB_VOKO_VKM_OFF, KAB_VOKO_VKM_ON;

    companion object {
        /** The car's stopping reason of its high-priority message. */
        fun of(reason: DriveStopReason) = if (reason == DriveStopReason.NO_REASON) NO_ERROR else valueOf(reason.name)
    }
}

enum class AlertSeverity { USER_ACTION_REQUIRED, WAITING_FOR_CHANGE_ON_VEHICLE }

/** The gear as the screens read it; the others are the car's gear states that ParkingEnumMappingsKt.toInternalState maps by name. */
enum class GearPosition { P, R, N, D, IN_BETWEEN, INIT, UNDEFINED_1, UNDEFINED_2, UNDEFINED_3, S, EFFICIENCY, UNDEFINED_4, UNDEFINED_5, TIPPING_S, TIPPING_D, ERROR }

enum class ObstaclePosition { NOT_PROVIDED, IN_FRONT_OF_THE_CAR, BEHIND_THE_CAR, IN_FRONT_OF_THE_CAR_AND_BEHIND }

enum class DriveMode { INIT, CUSTOM_DRIVE }

enum class ParkingManeuverActiveStatus { INIT, PARKING_IN, PARKING_OUT }

/** How a stopped session leaves the car. */
enum class DisconnectMode { DISCONNECT, DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP }

object ActionEvents {
    @JvmStatic
    fun toActionKind(event: DataEvent): ActionKind? = event.data as? ActionKind

    /** The scenario a scenario change asks for. */
    @JvmStatic
    fun getScenario(event: DataEvent): Maneuver = when (toActionKind(event)) {
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS -> Maneuver.FORWARDS
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS -> Maneuver.BACKWARDS
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL -> Maneuver.LEFT_PARALLEL
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL -> Maneuver.RIGHT_PARALLEL
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR -> Maneuver.FORWARDS_LEFT_PERPENDICULAR
        ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR -> Maneuver.FORWARDS_RIGHT_PERPENDICULAR
        else -> Maneuver.INIT
    }
}

/** The parking scenario: none chosen yet, or a direction. */
enum class Maneuver {
    INIT, FORWARDS, BACKWARDS, LEFT_PARALLEL, RIGHT_PARALLEL,
    TPA, FORWARDS_LEFT_PERPENDICULAR, FORWARDS_RIGHT_PERPENDICULAR, BACKWARDS_LEFT_PERPENDICULAR, BACKWARDS_RIGHT_PERPENDICULAR;

    /** The scenario of the car's maneuver info (ParkingEnumMappingsKt.toParkingInfo), as ParkingManeuverInfoMessage.scenario reads it. */
    class Builder {
        fun build(direction: ParkingDirection, side: ParkingSide, type: ParkingSpaceType): Maneuver = when {
            type == ParkingSpaceType.PARALLEL && side == ParkingSide.LEFT -> LEFT_PARALLEL
            type == ParkingSpaceType.PARALLEL && side == ParkingSide.RIGHT -> RIGHT_PARALLEL
            type == ParkingSpaceType.PERPENDICULAR && side == ParkingSide.STRAIGHT && direction == ParkingDirection.FORWARD -> FORWARDS
            type == ParkingSpaceType.PERPENDICULAR && side == ParkingSide.STRAIGHT && direction == ParkingDirection.BACKWARD -> BACKWARDS
            else -> INIT
        }
    }

    companion object {
        @JvmField
        val builder = Builder()
    }
}

object ScenarioSelectionStateKt {
    /** The scenario the car has selected. */
    @JvmStatic
    fun toScenario(event: DriveStateChangedEvent): Maneuver = event.data().scenario
}

object FunctionStatusUtils {
    /** The car's parking function is ready (its engine too) or running: P2CMessageController's active function states. */
    @JvmStatic
    fun isActive(status: ActionState) = status == ActionState.READY_TO_START || status == ActionState.ENGINE_READY_TO_START || status == ActionState.IN_PROGRESS ||
        status == ActionState.PAUSED || status == ActionState.CUSTOM_DRIVE
}

object TouchEventParser {
    @JvmStatic
    fun parse(event: DriveStateChangedEvent): ActionState = event.data().functionStatus

    @JvmStatic
    fun toFunctionStatus(event: DriveStateChangedEvent): ActionState = event.data().functionStatus

    /** Whether the car reports the drive activated (the hold-to-drive it receives). */
    @JvmStatic
    fun isActivated(event: DriveStateChangedEvent): Boolean = event.data().isActivated

    /** The car's values for the touch diagnosis: isTouched, whether the car asks for it (where it asks, the machine starts released and its unlock is the final one). */
    @JvmStatic
    fun touchStatus(event: DriveStateChangedEvent): VehicleStateData = event.data()
}

object ManeuverStatusUtils {
    @JvmStatic
    fun getStoppingReason(event: DriveStateChangedEvent): DriveStopReason = event.data().stoppingReason

    @JvmStatic
    fun getCause(event: DriveStateChangedEvent): Detail? = event.vehicleState.internalTimeout

    @JvmStatic
    fun isRequested(event: DriveStateChangedEvent): Boolean = event.data().requested

    /** The PPE machines' reading of the car's state (MachineValues and the PPE function states). */
    @JvmStatic
    fun getFunctionStatus(event: DriveStateChangedEvent): ActionState = event.data().functionStatus

    @JvmStatic
    fun getStateReason(event: DriveStateChangedEvent): DriveStopReason = event.data().stoppingReason

    /** The car's parking function is available unless the car names it not available as its stopping reason. */
    @JvmStatic
    fun isFunctionAvailable(event: DriveStateChangedEvent): Boolean = event.data().stoppingReasonStatus != StoppingReasonStatus.FUNCTION_NOT_AVAILABLE

    /** The car reports a maneuver (parking in or out) as active. */
    @JvmStatic
    fun isManeuverActive(event: DriveStateChangedEvent): Boolean = event.data().parkingManeuverActiveStatus != ParkingManeuverActiveStatus.INIT

    @JvmStatic
    fun getManeuverStatus(event: DriveStateChangedEvent): ParkingManeuverStatus = when (event.data().parkingManeuverActiveStatus) {
        ParkingManeuverActiveStatus.PARKING_IN -> ParkingManeuverStatus.PARKING_IN
        ParkingManeuverActiveStatus.PARKING_OUT -> ParkingManeuverStatus.PARKING_OUT
        ParkingManeuverActiveStatus.INIT -> ParkingManeuverStatus.INIT
    }

    @JvmStatic
    fun vehicleStatus(event: DriveStateChangedEvent): VehicleStateData = event.data()

    @JvmStatic
    fun parkingStatus(event: DriveStateChangedEvent): VehicleStateData = event.data()

    @JvmStatic
    fun electricalStatus(event: DriveStateChangedEvent): VehicleStateData = event.data()

    @JvmStatic
    fun getDriveState(event: DriveStateChangedEvent): VehicleStateData = event.data()

    /** The PPE car's maneuver info, where the car's state carries it (PpeVehicleState). */
    @JvmStatic
    fun getParkingManeuver(event: DriveStateChangedEvent): NormalPrioManeuverInfoMessage? = (event.vehicleState as? PpeVehicleState)?.normalPrio

    /** The PPE car's vehicle info (doors, lock, windows), where the car's state carries it (PpeVehicleState). */
    @JvmStatic
    fun getParkingSpace(event: DriveStateChangedEvent): NormalPrioVehicleInfoMessage? = (event.vehicleState as? PpeVehicleState)?.normalPrioInfo

    /** The car can close its windows, unless its vehicle info says it can't. */
    @JvmStatic
    fun isComfortClosingPossible(event: DriveStateChangedEvent): Boolean = getParkingSpace(event)?.isComfortClosingPossible ?: true

    @JvmStatic
    fun isFinished(event: DriveStateChangedEvent): Boolean = event.data().functionStatus == ActionState.FINISHED

    /** The scenarios the car offers: its messages name none, so every scenario the PPE selection knows. */
    @JvmStatic
    fun getEnabledScenarios(@Suppress("UNUSED_PARAMETER") event: DriveStateChangedEvent): Set<Maneuver> = ScenarioStateMachine.getScenarioManeuvers() as Set<Maneuver>
}

object DriveStateReader {
    @JvmStatic
    fun statusValues(event: DriveStateChangedEvent): VehicleStateData = event.data()

    @JvmStatic
    fun maneuverValues(event: DriveStateChangedEvent): VehicleStateData = event.data()

    @JvmStatic
    fun vehicleValues(event: DriveStateChangedEvent): VehicleStateData = event.data()
}

/** The driving status as an interruption's inputs. */
object StatusMapper {
    @JvmStatic
    fun fromStoppingReason(reason: StoppingReasonStatus): StoppingReasonStatus? =
        if (reason == StoppingReasonStatus.NO_ERROR) null else reason

    /** The message tells an obstacle but not its side. */
    @JvmStatic
    fun fromObstacle(status: ObstacleStatus) =
        if (status == ObstacleStatus.DETECTED) ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND else ObstaclePosition.NOT_PROVIDED

    @JvmStatic
    fun fromGear(status: GearStatus) = when (status) {
        GearStatus.DRIVE -> GearPosition.D
        GearStatus.REVERSE -> GearPosition.R
        GearStatus.NEUTRAL -> GearPosition.N
        else -> GearPosition.P
    }

    @JvmStatic
    fun fromKey(status: KeyStatus) = status == KeyStatus.KEY_OUT_OF_RANGE
}

object DriveChecker {
    /** The drive must stop on a stopping reason, an obstacle or a key out of range (ParkingEnumMappingsKt.isKeyOutOfRange). */
    @JvmStatic
    fun shouldStop(reason: StoppingReasonStatus, obstacle: ObstacleStatus, key: KeyStatus) =
        reason != StoppingReasonStatus.NO_ERROR || obstacle == ObstacleStatus.DETECTED || ParkingEnumMappingsKt.isKeyOutOfRange(KeyRange.valueOf(key.name))

    /** The car is driving the maneuver. */
    @JvmStatic
    fun isDriving(status: ActionState) = status == ActionState.IN_PROGRESS
}

/** How long the drive activation is held (and the touch diagnosis waits) before the car is asked to drive, and how long it is waited for. */
class DiagnosisDurations {
    companion object {
        fun drivingDuration(): Long = 1_000_000_000L
        fun parkingInDuration(): Long = 2_000_000_000L
        fun activationDuration(): Long = 5_000_000_000L
        /** How long the touch diagnosis waits for the touch, and for the unlock. */
        fun getTimeout(): Long = 30_000_000_000L
        fun getUnlockTimeout(): Long = 10_000_000_000L
        /** How long a scenario change waits for the car to select it. */
        fun getThreshold(): Long = 10_000_000_000L
    }
}
