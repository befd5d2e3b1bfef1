/*
 * Wires the scenario states into a MachineSpec made of the accepted state classes, the accepted
 * input classes, a top-level input handler, an InitialState in the INIT scenario holding the given
 * values, and an empty set. The handler first asks the inherited transition function for a
 * transition. Only when that gives nothing is a drive-state event checked for stop conditions,
 * which can raise a side effect without changing state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

import java.util.Set;

public final class ScenarioSelectionStateMachine extends StateMachineSpecBase {
    public final MachineSpec stateMachine;

    public ScenarioSelectionStateMachine(MebStateValues initialStateValues) {
        // BaseTouchState is accepted alongside the six scenario states.
        Set stateClasses = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(ScenarioSelectionState.InitialState.class), Reflection.getOrCreateKotlinClass(ScenarioSelectionState.ScenarioState.class), Reflection.getOrCreateKotlinClass(ScenarioSelectionState.ActiveState.class), Reflection.getOrCreateKotlinClass(ScenarioSelectionState.TerminalState.class), Reflection.getOrCreateKotlinClass(ScenarioSelectionState.TransitionState.class), Reflection.getOrCreateKotlinClass(ScenarioSelectionState.ParallelTransitionState.class), Reflection.getOrCreateKotlinClass(StateMachineSpecBase.BaseTouchState.class)});
        Set inputClasses = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class), Reflection.getOrCreateKotlinClass(ConnectionEvent.class)});
        this.stateMachine = new MachineSpec(stateClasses, inputClasses, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScenarioSelectionStateMachine.handleInput(ScenarioSelectionStateMachine.this, (DriveInput) obj);
            }
        }, new ScenarioSelectionState.InitialState(ScenarioSelectionState.Companion.getInitialScenario(), initialStateValues), SetsKt.emptySet());
    }

    public static final Transition2 handleInput(ScenarioSelectionStateMachine scenarioSelectionStateMachine, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // A non-null result wins and skips the stop check below.
        Transition2 defaultTransition = (Transition2) scenarioSelectionStateMachine.getTransitionFunction().invoke(input);
        if (defaultTransition != null) {
            return defaultTransition;
        }
        if (input instanceof DriveStateChangedEvent) {
            MebStateValues mebStateValues = MebStateValues.Companion.create((DriveStateChangedEvent) input);
            // Values are rebuilt from the event only for this check. When DriveChecker.shouldStop
            // reports true from the stopping reason, obstacle and key status, the stop alert goes
            // to the state callback as a side effect, and the method still returns null.
            if (DriveChecker.shouldStop(mebStateValues.getStoppingReasonStatus(), mebStateValues.getObstacleStatus(), mebStateValues.getKeyStatus())) {
                scenarioSelectionStateMachine.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }
        }
        return null;
    }

    @Override
    public MachineSpec getMachine() {
        return this.stateMachine;
    }
}
