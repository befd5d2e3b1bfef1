package unnamed

import kotlin.time.Duration

/*
 * Types the state machines share with the car link (written from their callers). The link part writes
 * the same in P2cService.kt: one copy stays when the two are joined, with the machines' Scheduler.schedule
 * for a tick in nanoseconds beside the link's.
 */

/** The app's own reason beside the car's: a timeout of its own waits. */
enum class Detail {
    InternalMotorStartDidTimeout,
    InternalTouchDiagnosisDidTimeout,
}

enum class AcceptanceStatus {
    UNACCEPTED,
    ACCEPTED,
}

/** What the user did on a parking screen (an action's data event). */
enum class ActionKind {
    NONE,
    STOP_AND_CLOSE_SCREEN,
    RECONNECT,
    STOP_ENGINE,
    SCENARIO_SELECTION_CHANGE_TPA,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
    SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
    SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR,
    SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR,
    SCENARIO_SELECTION_START_PARKING,
    SCENARIO_SELECTION_STOP_PARKING,
    DRIVE_ACTIVATION_START,
    DRIVE_ACTIVATION_STOP,
    DRIVE_START_PARKING,
    DRIVE_STOP_PARKING,
    DRIVE_START_UNDOING,
    DRIVE_STOP_UNDOING,
    INTERNAL_MULTI_TOUCH_DETECTED,
    INTERNAL_MULTI_TOUCH_ENDED,
    FINISH_REQUEST_WINDOW_STATUS,
    FINISH_START_CLOSE_WINDOWS,
    FINISH_STOP_CLOSE_WINDOWS,
    TOUCH_DIAGNOSIS_START_UNLOCK,
    TOUCH_DIAGNOSIS_CANCEL_UNLOCK,
    TOUCH_DIAGNOSIS_FINISH_UNLOCK,
}

/** What the app's state machines ask of the link beside the user's actions. */
enum class AlertCode {
    NONE,
    STOP_DRIVE_AND_DRIVE_ACTIVATION,
    DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP,
    DRIVE_ACTIVATION_STARTED_WAITING,
    DISCONNECT,
    INTERNAL_MOTOR_TIMEOUT,
    INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT,
    STOP_CLOSING_WINDOWS,
    INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED,
}

/** Posts an action on the parking core's thread after a delay. */
object Scheduler {
    fun schedule(dispatcher: Dispatcher5, delay: Duration, action: () -> Unit): CancelHandle =
        dispatcher.postToRpaThread(delay.inWholeMilliseconds, action)

    /** A machine's tick, its delay in nanoseconds. */
    @JvmStatic
    fun schedule(dispatcher: Dispatcher5, delayNanos: Long, action: () -> Unit): CancelHandle =
        dispatcher.postToRpaThread(delayNanos / 1_000_000, action)
}
