package unnamed

/*
 * What the PPE state machines (UnlockStateMachine, VehicleStateMachine, ActivationState, ValuesHolder,
 * ScenarioStateMachine, ParkingManeuverState) call and no file holds, written from their calls.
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
