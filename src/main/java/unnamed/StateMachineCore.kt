package unnamed

import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

/*
 * The parking core's state-machine framework, which its machines extend.
 * A machine (StateMachine) runs one state at a time; a state (Transition2) answers
 * an input with its next state or null, and may run a machine of its own while it is current: the inputs it
 * leaves alone go on to that machine (StateMachine.delegateToParent). Durations are whole nanoseconds.
 */

/** An input to the state machines: the car's status, an action of the app, the time spent in a state. */
abstract class DriveInput

/** The input a machine's initial state is entered with. */
class StartInput : StateMachine.StateMachineInput()

/** The input a machine goes back to idle with. */
class ResetInput : StateMachine.StateMachineInput()

/** The time spent in the current state, handed to it on each tick of its machine. */
class ConnectionEvent(val elapsedTime: Long, @Suppress("UNUSED_PARAMETER") marker: Any?) : DriveInput() {
    override fun toString() = "ConnectionEvent(elapsedTime: ${elapsedTime}ns)"
}

/** The car's status as the machines take it in, each time the car reports it. */
class DriveStateChangedEvent(val vehicleState: VehicleState) : DriveInput() {
    override fun toString() = "DriveStateChangedEvent($vehicleState)"
}

/** What the app reports of itself (its status, such as the accepted safety instructions). */
class DriveEvent(val data: Any) : DriveInput()

/** The car's state of one vehicle platform, as its car link reads it from the car's messages. */
interface VehicleState {
    /** The app's own timeout while waiting for the car, if one passed. */
    val internalTimeout: Detail?
}

/** A state of a machine. */
abstract class Transition2 {
    var context: ParkAssistDependencies? = null
        private set
    var callback: StateMachine.StateCallback? = null
        private set

    /** The next state for an input, or null when the state stays. */
    abstract val reaction: Function1<Any?, Any?>

    /** The machine this state runs while it is current, which takes the inputs this state leaves alone. */
    open val parent: StateMachine? get() = null

    open fun onEnter(context: ParkAssistDependencies?, callback: StateMachine.StateCallback?, input: DriveInput) {
        this.context = context
        this.callback = callback
        parent?.let { machine -> if (callback != null) machine.start(context, callback) }
        onEnter()
        // The car's state that made this state current is the first its machine takes (the machine above took it for the change).
        if (input is DriveStateChangedEvent) parent?.processInput(input)
    }

    /** What the state does on entry, once its context and callback are set. */
    open fun onEnter() {}

    open fun onExit() {
        parent?.reset()
    }
}

/** The state of a machine that is not started. */
class IdleTransition : Transition2() {
    override val reaction: Function1<Any?, Any?> = { null }
}

/**
 * What a machine is made of: the state classes it may enter, the input classes it takes, the transition
 * that applies in every state (or null), its initial state and its final states.
 */
class MachineSpec(
    val supportedStates: Set<Any?>,
    val supportedInputs: Set<Any?>,
    val stateIndependentTransition: Function1<Any?, Any?>?,
    val initialState: Transition2,
    val finalStates: Set<Any?>,
)

/** A change of a machine's state and the input that caused it. */
data class StateChangeInformation(val previousState: Transition2, val newState: Transition2, val input: DriveInput)

/** What the machines run with: the core's threads, its log and its clock (RemoteParkAssistDependencies' getters). */
interface ParkAssistDependencies {
    fun getDispatcher(): RpaTaskDispatcher?
    fun getLogger(): TaggedLogger?
    fun getTimeSource(): TimeSource?

    /** Whether the car's windows may be closed from the parking finished screen (RemoteParkAssistDependencies'). */
    fun isClosingWindowsSupported(): Boolean = false
}

/** A mark on a clock: the nanoseconds passed since it was taken. */
fun interface Timeout {
    fun getDuration(): Long
}

/** kotlin.time's TimeSource.markNow and TimeMark.elapsedNow under the names the machines call (the originals' names are mangled). */
object TimeSource2 {
    @JvmStatic
    fun getTimeout(source: TimeSource): Timeout {
        val mark = source.markNow()
        return Timeout { mark.elapsedNow().inWholeNanoseconds }
    }
}

/** kotlin.time's toDuration under the name the machines call (the original's name is mangled), in nanoseconds. */
object DurationKt {
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeNanoseconds
}
