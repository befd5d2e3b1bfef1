package unnamed

/*
 * Types the state machines share with the car link. ActionKind,
 * AlertCode and Scheduler (with the machines' tick in nanoseconds) are the car link's, in P2cService.kt.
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
