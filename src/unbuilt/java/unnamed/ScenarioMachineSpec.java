package unnamed;

import java.util.Set;

/**
 * Declares the scenario machine: its state types, accepted input types, spec-level function and
 * initial state.
 */
public final class ScenarioMachineSpec extends SpecBase {
	public final MachineSpec machineSpec;

	public ScenarioMachineSpec(Set enabledScenarios, final ScenarioStateMachine stateMachine) {
		super();
		// The initial state is Driving from INIT toward the default scenario, using the holder's
		// values, which must already be set.
		this.machineSpec = (new MachineSpec(CollectionsUtil
				.setOf(new StateEvent[] { 
                    TypeFactory.getClassInfo(ScenarioStateMachine.Selected.class),
						TypeFactory.getClassInfo(ScenarioStateMachine.Changed.class), 
                    TypeFactory.getClassInfo(ScenarioStateMachine.Resuming.class),
						TypeFactory.getClassInfo(ScenarioStateMachine.Driving.class), 
                    TypeFactory.getClassInfo(ScenarioStateMachine.Stopped.class),
						TypeFactory.getClassInfo(SpecBase.DefaultTransition.class) }),
				CollectionsUtil.setOf(new StateEvent[] { 
                    TypeFactory.getClassInfo(DriveStateChangedEvent.class),
						TypeFactory.getClassInfo(DataEvent.class),
                    TypeFactory.getClassInfo(ConnectionEvent.class) }),
				new Function1<DriveInput,Transition2>() {

					public final Transition2 invoke(DriveInput input) {
						Intrinsics.checkNotNullParameter(input, "input");
						// A base transition wins. The alert check below runs only when the base
						// yields none, and it never returns a transition itself.
						Transition2 t = (Transition2) ScenarioMachineSpec.super.getBaseFunction().invoke(input);
						if (t != null) {
							return t;
						} else {
							if (input instanceof DriveStateChangedEvent) {
								// Values are built fresh from the event, independent of the
								// current state's stored values.
								MachineValues m = MachineValues.Companion
										.fromEvent((DriveStateChangedEvent)input);
								if (DriveStopRules.requiresStop(m.getDriveState(), m.getActivationState(),
										m.getVehicleState())) {
									getAlertHandler().raise(AlertCode.
                                          STOP_DRIVE_AND_DRIVE_ACTIVATION);
								}
							}

							return null;
						}
					}
				}, new ScenarioStateMachine.Driving(Maneuver.INIT,
						ScenarioStateMachine.companion.getDefaultScenario(),
						enabledScenarios, stateMachine.getValues()),
				CollectionsUtil.emptySet()));
	}

	@Override
	public final MachineSpec getSpec() {
		return this.machineSpec;
	}
}
