package unnamed

// What the touch diagnosis and drive activation presenters (TouchDiagnosisPresenter, DriveActivationPresenter) name
// (their ParkingModeMapper is DrivePresenter's, DrivePresenterParts.kt).

/**
 * The MLB drive activation's screen machine and its function states, which DriveActivationPresenter tells apart
 * (ScreenPresenterFactory shows the activation for it). It holds no rules, and nothing creates it.
 */
abstract class TouchState : StateMachineBase() {
    abstract class DisabledState : StateBase()
    abstract class ReadyState : StateBase()
    abstract class StandbyState : StateBase()
    abstract class InProgressState : StateBase()
    abstract class ThresholdNotReachedState : StateBase()
    abstract class RequestedState : StateBase()
}
