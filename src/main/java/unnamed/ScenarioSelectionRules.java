/*
 * Builds the MachineSpec for scenario selection from the registered state classes, the three input
 * event classes, a global handler and the start state. The global handler first consults the
 * inherited transition function; only when that returns null does it check each
 * DriveStateChangedEvent with DriveChecker.shouldStop and raise a stop side effect without
 * changing state. The start state is DrivingScenarioState with current INIT and target FORWARDS,
 * so, unless an earlier rule fires, the first drive state event reporting another scenario moves
 * to ForwardsScenarioState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

/**
 * State machine definition for the scenario selection states.
 */
public final class ScenarioSelectionRules extends StateMachineSpecBase {
    public final MachineSpec stateMachine;

    /**
     * Reads machine.getValues() during construction, so the machine must assign its values before
     * creating this object.
     */
    public ScenarioSelectionRules(ScenarioSelectionMachine machine) {
        this.stateMachine = new MachineSpec(
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.ForwardsScenarioState.class),
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.BackwardsScenarioState.class),
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.ReadyScenarioState.class),
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.DrivingScenarioState.class),
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.IdleScenarioState.class),
                        Reflection.getOrCreateKotlinClass(StateMachineSpecBase.IdleState.class),
                        Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.InitialScenarioState.class)
                }),
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                        Reflection.getOrCreateKotlinClass(DataEvent.class),
                        Reflection.getOrCreateKotlinClass(ConnectionEvent.class)
                }),
                input -> {
                    Intrinsics.checkNotNullParameter(input, "input");
                    // When a transition is found here, the stop check below does not run for this
                    // input.
                    Transition2 tr = (Transition2) getTransitionFunction().invoke(input);
                    if (tr != null) return tr;
                    if (input instanceof DriveStateChangedEvent) {
                        // Derived again from the event, independent of the values stored in the
                        // current state.
                        DriveStateValues values = DriveStateValues.Companion.fromState((DriveStateChangedEvent) input);
                        if (DriveChecker.shouldStop(values.getStoppingReasonStatus(), values.getObstacleStatus(), values.getKeyStatus())) {
                            getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                        }
                    }
                    // The stop check only raises a side effect; this path always reports no
                    // transition.
                    return null;
                },
                new ScenarioSelectionMachine.DrivingScenarioState(Maneuver.INIT, ScenarioSelectionMachine.companion.getDefaultScenario(), machine.getValues()),
                SetsKt.emptySet()
        );
    }

    @Override
    public MachineSpec getMachine() {
        return stateMachine;
    }
}
