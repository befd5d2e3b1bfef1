package unnamed;

import java.util.Set;

/**
 * Spec for the parking flow: five states, three input types, and a fresh ClosingWindowsState
 * passed to the MachineSpec.
 */
public final class ParkingStateDefinition extends SpecBase {
    public final MachineSpec stateMachine;

    public ParkingStateDefinition() {
        Set stateClasses = FM1.h(
                fy1.b(ParkingManeuverState.ClosingWindowsState.class),
                fy1.b(ParkingManeuverState.StartingState.class),
                fy1.b(ParkingManeuverState.ReadyState.class),
                fy1.b(ParkingManeuverState.StoppingState.class),
                fy1.b(ParkingManeuverState.FinishedState.class));
        Set inputClasses = FM1.h(
                fy1.b(DataEvent.class),
                fy1.b(DriveStateChangedEvent.class),
                fy1.b(ConnectionEvent.class));
        Function1 function1 = input -> handleInput(this, (DriveInput) input);
        this.stateMachine = new MachineSpec(stateClasses, inputClasses, function1, new ParkingManeuverState.ClosingWindowsState(), FM1.d());
    }

    public static final Transition2 handleInput(ParkingStateDefinition parkingStateDefinition, DriveInput driveInput) {
        Intrinsics.h(driveInput, "input");
        if (driveInput instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) driveInput;
            // Raised on every drive event while the space is unavailable, not only on a change.
            // The callback is called without a null check, so it must be set before drive events
            // arrive.
            if (!ManeuverStatusUtils.getParkingSpace(driveStateChangedEvent).isAvailable()) {
                StateCallback stateCallback = parkingStateDefinition.getStateCallback();
                AlertCode alertCode = AlertCode.STOP_CLOSING_WINDOWS;
                stateCallback.onAlert(alertCode);
            }
            // A finished maneuver forces FinishedState. Any unavailable-space alert for the same
            // event is sent first.
            if (ManeuverStatusUtils.isFinished(driveStateChangedEvent)) {
                return new ParkingManeuverState.FinishedState();
            }
        }
        return null;
    }

    @Override
    public MachineSpec getStateMachine() {
        return this.stateMachine;
    }
}
