package unnamed

// What the parking finished screen's presenter (ParkingFinishedPresenter) uses:
// the MEB and MLB parking finished machines, whose states it matches and whose values it reads (the PPE one is
// ParkingManeuverState). No file creates these two machines: the MEB screens' router (ScreenStateRendererFactory)
// names the MEB one ParkingSummaryState, the MLB router (ScreenPresenterFactory) this ParkingScreenState.

/** The MEB parking finished machine: the windows' closing states the presenter matches. */
abstract class FirstModeState {
    abstract class Closing : DiagnosisStateBase()
    abstract class Idle : DiagnosisStateBase()
    abstract class Ready : DiagnosisStateBase()
    abstract class WindowsOpen : DiagnosisStateBase()
    abstract class Failed : DiagnosisStateBase()
}

/** The MLB parking finished machine (the MLB router's screen state): the windows' states the presenter matches. */
abstract class ParkingScreenState : StateMachineBase() {
    /** The maneuver's phase, whose parking step the router starts the presenter in. */
    abstract fun getParkingPhase(): ParkingPhase?

    abstract class Idle : StateBase()
    abstract class Ready : StateBase()
    abstract class WindowsOpen : StateBase()
}

/** The MEB parking finished machine's values: the parked car's doors, flaps and lock, the maneuver, timer and sensor. */
interface FirstModeValues : VehicleStatusErrorInterruptor {
    val doorsOpen: Boolean?
    val doorsOrFlapsOpen: Boolean?
    val unlocked: Boolean?
    val flapsState: Boolean?
    val lockState: Boolean?
    val parkingMode: ParkingManeuverActiveStatus
    val isTimerActive: Boolean
    val isSensorActive: Boolean
}

/** The MLB parking finished machine's values: the parked car's doors, flaps and lock. */
interface SecondModeValues : VehicleStatusErrorInterruptor {
    val doorsOpen: Boolean?
    val doorsOrFlapsOpen: Boolean?
    val unlocked: Boolean?
    val flapsState: Boolean?
    val lockState: Boolean?
}
