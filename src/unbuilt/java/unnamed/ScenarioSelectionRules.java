package unnamed;

/**
 * State machine definition for the scenario selection states.
 */
public final class ScenarioSelectionRules extends MachineDefinitionBase {
    public final MachineSpec stateMachine;

    public ScenarioSelectionRules(ScenarioSelectionMachine machine) {
        this.stateMachine = new MachineSpec(
                FM1.h(new vy0[]{
                        fy1.b(ScenarioSelectionMachine.ForwardsScenarioState.class),
                        fy1.b(ScenarioSelectionMachine.BackwardsScenarioState.class),
                        fy1.b(ScenarioSelectionMachine.ReadyScenarioState.class),
                        fy1.b(ScenarioSelectionMachine.DrivingScenarioState.class),
                        fy1.b(ScenarioSelectionMachine.IdleScenarioState.class),
                        fy1.b(MachineDefinitionBase.IdleState.class),
                        fy1.b(ScenarioSelectionMachine.InitialScenarioState.class)
                }),
                FM1.h(new vy0[]{
                        fy1.b(DriveStateChangedEvent.class),
                        fy1.b(DataEvent.class),
                        fy1.b(ConnectionEvent.class)
                }),
                input -> {
                    Ps0.h(input, "input");
                    // The base handler runs first, and any transition it returns is used without
                    // the alert check below.
                    Transition2 tr = (Transition2) getBaseHandler().invoke(input);
                    if (tr != null) return tr;
                    if (input instanceof DriveStateChangedEvent) {
                        DriveStateValues values = DriveStateValues.companion.from((DriveStateChangedEvent) input);
                        // The alert is dispatched without a transition: null is returned either
                        // way, so the active state stays unchanged.
                        if (DriveActivationChecker.needsStopAndActivation(values.getVehicleState(), values.getDriveState(), values.getActivationState())) {
                            getAlertDispatcher().dispatch(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                        }
                    }
                    return null;
                },
                new ScenarioSelectionMachine.DrivingScenarioState(Maneuver.INIT, ScenarioSelectionMachine.companion.getDefaultScenario(), machine.getValues()),
                FM1.d()
        );
    }

    @Override
    public MachineSpec getStateMachine() {
        return stateMachine;
    }
}
