package unnamed

// What the touch diagnosis and drive activation presenters (TouchDiagnosisPresenter, DriveActivationPresenter) name
// and no file holds, written from their calls.

/** The car's maneuver as the screens take it. */
object ParkingModeMapper {
    /** The MEB and MLB car's maneuver (the same three values, by name). */
    @JvmStatic
    fun toParkingManeuverStatus(status: ParkingManeuverActiveStatus): ParkingManeuverStatus = ParkingManeuverStatus.valueOf(status.name)

    /**
     * The MLB maneuver info's phase (ParkingEnumMappingsKt.toParkingStep, whose file stays out): parking is parking in,
     * a pull-out parking out; a custom drive tells no maneuver, as the car's state reads it (VehicleStateData).
     */
    @JvmStatic
    fun toParkingStep(phase: ParkingPhase): ParkingManeuverStatus = when (phase) {
        ParkingPhase.PARKING -> ParkingManeuverStatus.PARKING_IN
        ParkingPhase.PULLOUT -> ParkingManeuverStatus.PARKING_OUT
        else -> ParkingManeuverStatus.INIT
    }
}

/**
 * The MLB drive activation's screen machine and its function states, which DriveActivationPresenter tells apart
 * (ScreenPresenterFactory shows the activation for it). No first-commit file holds its rules, and nothing creates it.
 */
abstract class TouchState : StateMachineBase() {
    abstract class DisabledState : StateBase()
    abstract class ReadyState : StateBase()
    abstract class StandbyState : StateBase()
    abstract class InProgressState : StateBase()
    abstract class ThresholdNotReachedState : StateBase()
    abstract class RequestedState : StateBase()
}
