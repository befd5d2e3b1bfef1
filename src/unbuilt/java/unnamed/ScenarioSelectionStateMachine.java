package unnamed;

import java.util.Set;

public final class ScenarioSelectionStateMachine extends StateMachineSpecBase {
    public final MachineSpec stateMachine;

    public ScenarioSelectionStateMachine(MebStateValues initialStateValues) {
        // These are the state classes the machine spec is given. A new nested state has to be
        // added here too.
        Set stateClasses = CollectionsUtil.setOf(new StateEvent[]{TypeFactory.getClassInfo(ScenarioSelectionState.InitialState.class), TypeFactory.getClassInfo(ScenarioSelectionState.ScenarioState.class), TypeFactory.getClassInfo(ScenarioSelectionState.ActiveState.class), TypeFactory.getClassInfo(ScenarioSelectionState.TerminalState.class), TypeFactory.getClassInfo(ScenarioSelectionState.TransitionState.class), TypeFactory.getClassInfo(ScenarioSelectionState.ParallelTransitionState.class), TypeFactory.getClassInfo(StateMachineSpecBase.BaseTouchState.class)});
        Set inputClasses = CollectionsUtil.setOf(new StateEvent[]{TypeFactory.getClassInfo(DriveStateChangedEvent.class), TypeFactory.getClassInfo(DataEvent.class), TypeFactory.getClassInfo(ConnectionEvent.class)});
        // The machine starts in InitialState on the INIT scenario with the given values.
        this.stateMachine = new MachineSpec(stateClasses, inputClasses, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScenarioSelectionStateMachine.handleInput(ScenarioSelectionStateMachine.this, (DriveInput) obj);
            }
        }, new ScenarioSelectionState.InitialState(ScenarioSelectionState.Companion.getInitialScenario(), initialStateValues), CollectionsUtil.emptySet());
    }

    /**
     * The default handler has priority. When it returns a transition, the stop check below is
     * skipped for that input.
     */
    public static final Transition2 handleInput(ScenarioSelectionStateMachine scenarioSelectionStateMachine, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Transition2 defaultTransition = (Transition2) scenarioSelectionStateMachine.getDefaultHandler().invoke(input);
        if (defaultTransition != null) {
            return defaultTransition;
        }
        if (input instanceof DriveStateChangedEvent) {
            // The stop check runs on values decoded from this event alone. When a stop is needed
            // it sends STOP_DRIVE_AND_DRIVE_ACTIVATION but still returns null.
            MebStateValues mebStateValues = MebStateValues.Companion.fromEvent((DriveStateChangedEvent) input);
            if (DriveChecker.needsStop(mebStateValues.getStoppingReasonStats(), mebStateValues.getObstacleStats(), mebStateValues.getKeysStatus())) {
                scenarioSelectionStateMachine.getEventSink().send(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }
        }
        return null;
    }

    @Override
    public MachineSpec getStateMachine() {
        return this.stateMachine;
    }
}
