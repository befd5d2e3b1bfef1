package unnamed

/*
 * What the PPE state machines (UnlockStateMachine, VehicleStateMachine, ActivationState, ValuesHolder,
 * ScenarioStateMachine, ParkingManeuverState) call.
 */

/**
 * A function state of the PPE vehicle machine (VehicleStateMachine): it keeps the car's values and function
 * status, taken from each car state before the state's own rules, and reports changed values.
 */
abstract class FunctionState : AbstractState() {
    abstract fun getMachineValues(): MachineValues
    abstract fun setMachineValues(values: MachineValues)
    abstract fun getFunctionStatus(): ActionState
    abstract fun setFunctionStatus(status: ActionState)

    private val update: Function1<Any?, Any?> = { input ->
        if (input is DriveStateChangedEvent) {
            setFunctionStatus(ManeuverStatusUtils.getFunctionStatus(input))
            val values = MachineValues.Companion.fromDriveStateChangedEvent(input)
            if (values != getMachineValues()) {
                setMachineValues(values)
                callback?.onStateValuesChange(values)
            }
        }
        null
    }

    override fun getTransform(): Function1<Any?, Any?> = update
}

/** The PPE machines' rules on the car's values. */
object ActivationRules {
    /** The car's function is still ready or running (the drive stays active). */
    @JvmStatic
    fun isActive(status: ActionState) = FunctionStatusUtils.isActive(status)

    /** The drive may be activated once the car is ready to start. */
    @JvmStatic
    fun isActivationAllowed(status: ActionState) = status == ActionState.READY_TO_START

    /** The drive and its activation must stop: an obstacle, the key out of range or a stopping reason (DriveChecker's rule). */
    @JvmStatic
    fun shouldStop(obstacle: ObstacleStatus, key: KeyStatus, reason: DriveStopReason) =
        DriveChecker.shouldStop(StoppingReasonStatus.of(reason), obstacle, key)

    /** The car names a stopping reason. */
    @JvmStatic
    fun hasReason(reason: DriveStopReason) = reason != DriveStopReason.NO_REASON
}

object StateRules {
    /** An aborted activation whose time ran out goes back to stopped while the car's function is still ready, else to waiting for the engine. */
    @JvmStatic
    fun shouldStop(state: FunctionState) = FunctionStatusUtils.isActive(state.getFunctionStatus())
}

/** The lock screen's state as the car reports it: locked until the car has taken the driver's touch. */
class LockStatus(val isLocked: Boolean)

object DriveEvents {
    @JvmStatic
    fun status(event: DriveStateChangedEvent) = LockStatus(!TouchEventParser.touchStatus(event).isTouched)
}

/** The PPE car's state where its link keeps the car's maneuver info and vehicle info (normalPrio and normalPrioInfo in the PPE link's own code). */
interface PpeVehicleState : VehicleState {
    val normalPrio: NormalPrioManeuverInfoMessage?
    val normalPrioInfo: NormalPrioVehicleInfoMessage?
}

/**
 * The car's doors, flaps, lock and windows as the parking finished screen shows them, from the PPE car's vehicle
 * info, and whether parking may go on (isParkingEnabled, which ParkingManeuverState carries on as the last known).
 */
data class ParkingManeuverValues(
    val doorsOpen: Boolean?,
    val doorsOrFlapsOpen: Boolean?,
    val unlocked: Boolean?,
    val isDoorStateUnavailable: Boolean,
    val flapsState: Boolean?,
    val lockState: Boolean?,
    val isCloseWindowsSupported: Boolean,
    val isParkingEnabled: Boolean,
) : VehicleStatusErrorInterruptor {
    /** The Kotlin default-arguments form its callers use: each set bit of mask gives its argument's default. */
    constructor(
        doorsOpen: Boolean?, doorsOrFlapsOpen: Boolean?, unlocked: Boolean?, isDoorStateUnavailable: Boolean, flapsState: Boolean?,
        lockState: Boolean?, isCloseWindowsSupported: Boolean, isParkingEnabled: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) null else doorsOpen, if (mask and 2 != 0) null else doorsOrFlapsOpen, if (mask and 4 != 0) null else unlocked,
        if (mask and 8 != 0) false else isDoorStateUnavailable, if (mask and 16 != 0) null else flapsState, if (mask and 32 != 0) null else lockState,
        if (mask and 64 != 0) false else isCloseWindowsSupported, if (mask and 128 != 0) false else isParkingEnabled,
    )

    fun getLastKnown() = isParkingEnabled

    /** The finished car's doors and windows are no driving error. */
    override fun toVehicleStatusErrorInterruption(enabled: Boolean, status: Boolean?, forced: Boolean): Interruptions.Interruption? = null

    companion object {
        @JvmStatic
        fun create(maneuverInfo: NormalPrioManeuverInfoMessage?, vehicleInfo: NormalPrioVehicleInfoMessage?, isParkingEnabled: Boolean) = ParkingManeuverValues(
            doorsOpen = vehicleInfo?.hasOpenDoorOrHood(),
            doorsOrFlapsOpen = vehicleInfo?.let { it.hasOpenDoorOrHood() || it.hasUnavailableStatus() },
            unlocked = vehicleInfo?.isLocked()?.not(),
            isDoorStateUnavailable = vehicleInfo == null || vehicleInfo.hasDoorError(),
            flapsState = vehicleInfo?.let { it.isTrunkOpen || it.isHoodOpen },
            lockState = vehicleInfo?.isSecured(),
            isCloseWindowsSupported = vehicleInfo?.isComfortClosingPossible ?: false,
            isParkingEnabled = isParkingEnabled,
        )
    }
}

/** A state of the parking finished machine that ends the link when its time in the state asks for it. */
interface DisconnectAware {
    fun isDisconnectRequired(connectionEvent: ConnectionEvent, logger: TaggedLogger?): Boolean

    object DefaultImpls {
        /** The finished screen keeps the link as long as the touch diagnosis waits (DiagnosisDurations.getTimeout), then ends it. */
        @JvmStatic
        fun isDisconnectRequired(state: DisconnectAware, connectionEvent: ConnectionEvent, logger: TaggedLogger?): Boolean {
            if (connectionEvent.elapsedTime < DiagnosisDurations.getTimeout()) return false
            if (logger != null) TaggedLogger.DefaultImpls.infoWithDefaultTag(logger, "$state: no action for ${connectionEvent.elapsedTime}ns, disconnecting", null, 2, null)
            return true
        }
    }
}
