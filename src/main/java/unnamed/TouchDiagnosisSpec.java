/*
 * Builds the MachineSpec for TouchDiagnosisMachine: its state classes, the accepted input classes,
 * a global input handler and an initial state, with no final states. The global handler first
 * tries the spec's transition function. When that yields nothing and the input is a drive-state
 * event, it rebuilds the state values and stores them on the machine if they differ. It then
 * reports the new values and raises a stop alert when DriveChecker says driving must stop.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

import java.util.Set;

public final class TouchDiagnosisSpec extends StateMachineSpecBase {
    public final MachineSpec machineSpec;

    @Override
    public MachineSpec getMachine() {
        return this.machineSpec;
    }

    /**
     * Returns a transition only when the transition function supplies one. Every drive-state
     * update happens in the null branch, which still returns null, so the current state is kept.
     */
    public static final Transition2 handleInput(TouchDiagnosisSpec spec, TouchDiagnosisMachine machine, DriveInput input) {
        StateMachine.StateCallback stateCallback;
        Intrinsics.checkNotNullParameter(input, "input");
        Transition2 transition = (Transition2) spec.getTransitionFunction().invoke(input);
        if (transition != null) {
            return transition;
        } else {
            if (input instanceof DriveStateChangedEvent) {
                MebStateValues newState = MebStateValues.Companion.create((DriveStateChangedEvent)input);
                // Equal values are skipped, so repeated identical events trigger neither the
                // callback nor the stop check.
                if (!Intrinsics.areEqual(machine.getState(), newState)) {
                    TouchDiagnosisMachine.setState(machine, newState);
                    stateCallback = spec.getStateCallback();
                    stateCallback.onStateValuesChange(newState);
                    // The stop check reads the values just stored, so it sees the new stopping
                    // reason, obstacle and key statuses.
                    if (DriveChecker.shouldStop(machine.getState().getStoppingReasonStatus(), machine.getState().getObstacleStatus(), machine.getState().getKeyStatus())) {
                        stateCallback = spec.getStateCallback();
                        stateCallback.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                    }
                }
            }

            return null;
        }
    }

    public TouchDiagnosisSpec(final TouchDiagnosisMachine machine) {
        Set stateEvents = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.TouchedState.class), Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.ReleasedState.class), Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.UnlockingState.class), Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.FinishedState.class), Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.WaitState.class), Reflection.getOrCreateKotlinClass(StateMachineSpecBase.BaseTouchState.class)});
        Set inputEvents = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class), Reflection.getOrCreateKotlinClass(ConnectionEvent.class), Reflection.getOrCreateKotlinClass(DriveEvent.class)});
        // The lambda captures this spec and the machine. It only runs later, when inputs arrive,
        // so machineSpec is set by then.
        Function1 inputHandler = given0 -> handleInput(this, machine, (DriveInput) given0);
        // Depends on the machine having set isTouchEnabled first: enabled starts in ReleasedState,
        // disabled in TouchedState.
        TouchDiagnosisMachine.DiagnosisStateBase initialState = TouchDiagnosisMachine.isEnabled(machine) ? machine.new ReleasedState() : (TouchDiagnosisMachine.DiagnosisStateBase)machine.new TouchedState();
        // No state is declared final.
        Set finalStates = SetsKt.emptySet();
        this.machineSpec = new MachineSpec(stateEvents, inputEvents, inputHandler, initialState, finalStates);
    }
}
