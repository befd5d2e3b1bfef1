package unnamed;

import java.util.Set;

public final class TouchDiagnosisSpec extends StateMachineSpecBase {
    public final MachineSpec machineSpec;

    @Override
    public MachineSpec getMachineSpec() {
        return this.machineSpec;
    }

    /**
     * A transition from the base handler wins. Otherwise drive state events update the stored
     * values, and this never returns a transition.
     */
    public static final Transition handleInput(TouchDiagnosisSpec spec, TouchDiagnosisMachine machine, DriveInput input) {
        StateMachine.StateCallback stateCallback;
        Intrinsics.checkNotNullParameter(input, "input");
        Transition transition = (Transition) spec.getBaseHandler().invoke(input);
        if (transition != null) {
            return transition;
        } else {
            if (input instanceof DriveStateChangedEvent) {
                MebStateValues newState = MebStateValues.Companion.fromEvent((DriveStateChangedEvent)input);
                // Only a changed value is stored and reported, so repeated identical events raise
                // no callbacks or alerts.
                if (!Intrinsics.areEqual(machine.getState(), newState)) {
                    TouchDiagnosisMachine.setState(machine, newState);
                    stateCallback = spec.getStateCallback();
                    stateCallback.onStateChanged(newState);
                    // The stop check uses the values just stored and runs only when they changed.
                    if (DriveChecker.requiresStop(machine.getState().getStoppingReasonStatus(), machine.getState().getObstacleStatus(), machine.getState().getKeyStatus())) {
                        stateCallback = spec.getStateCallback();
                        stateCallback.onAlert(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                    }
                }
            }

            return null;
        }
    }

    public TouchDiagnosisSpec(final TouchDiagnosisMachine machine) {
        Set stateEvents = CollectionsUtil.setOf(new ClassInfo[]{TypeFactory.getClassInfo(TouchDiagnosisMachine.TouchedState.class), TypeFactory.getClassInfo(TouchDiagnosisMachine.ReleasedState.class), TypeFactory.getClassInfo(TouchDiagnosisMachine.UnlockingState.class), TypeFactory.getClassInfo(TouchDiagnosisMachine.FinishedState.class), TypeFactory.getClassInfo(TouchDiagnosisMachine.WaitState.class), TypeFactory.getClassInfo(StateMachineSpecBase.BaseTouchState.class)});
        Set inputEvents = CollectionsUtil.setOf(new ClassInfo[]{TypeFactory.getClassInfo(DriveStateChangedEvent.class), TypeFactory.getClassInfo(DataEvent.class), TypeFactory.getClassInfo(ConnectionEvent.class), TypeFactory.getClassInfo(DriveEvent.class)});
        Function1 inputHandler = given0 -> handleInput(this, machine, (DriveInput) given0);
        // Enabled machines start in ReleasedState, others in TouchedState.
        TouchDiagnosisMachine.DiagnosisStateBase initialState = TouchDiagnosisMachine.isEnabled(machine) ? machine.new ReleasedState() : (TouchDiagnosisMachine.DiagnosisStateBase)machine.new TouchedState();
        // With no final states the machine never terminates on its own.
        Set finalStates = CollectionsUtil.emptySet();
        this.machineSpec = new MachineSpec(stateEvents, inputEvents, inputHandler, initialState, finalStates);
    }
}
