/*
 * Assembles the MachineSpec for the scenario state machine: the six allowed state classes, the
 * three accepted input event types, a default handler, an initial state and an empty set. The
 * handler first asks the inherited default handler. Only when that returns null does it inspect a
 * DriveStateChangedEvent, raising an alert side effect when ActivationRules.shouldStop approves,
 * without changing state. getSpec returns the spec built once in the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Set;

public final class ScenarioMachineSpec extends SpecBase {
	public final MachineSpec machineSpec;

	public ScenarioMachineSpec(Set enabledScenarios, final ScenarioStateMachine stateMachine) {
		super();
		// The initial state is Driving with current INIT and target the default scenario. It uses
		// the values the passed machine holds at this moment, so those must already be set.
		this.machineSpec = (new MachineSpec(SetsKt
				.setOf(new KClass[] { 
                    Reflection.getOrCreateKotlinClass(ScenarioStateMachine.Selected.class),
						Reflection.getOrCreateKotlinClass(ScenarioStateMachine.Changed.class), 
                    Reflection.getOrCreateKotlinClass(ScenarioStateMachine.Resuming.class),
						Reflection.getOrCreateKotlinClass(ScenarioStateMachine.Driving.class), 
                    Reflection.getOrCreateKotlinClass(ScenarioStateMachine.Stopped.class),
						Reflection.getOrCreateKotlinClass(SpecBase.DefaultTransition.class) }),
				SetsKt.setOf(new KClass[] { 
                    Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
						Reflection.getOrCreateKotlinClass(DataEvent.class),
                    Reflection.getOrCreateKotlinClass(ConnectionEvent.class) }),
				(Function1) new Function1<DriveInput,Transition2>() {

					public final Transition2 invoke(DriveInput input) {
						Intrinsics.checkNotNullParameter(input, "input");
						// A transition from the inherited handler wins, and the stop check is
						// skipped for that input.
						Transition2 t = (Transition2) ScenarioMachineSpec.super.getDefaultHandler().invoke(input);
						if (t != null) {
							return t;
						} else {
							if (input instanceof DriveStateChangedEvent) {
								MachineValues m = MachineValues.Companion
										.fromDriveStateChangedEvent((DriveStateChangedEvent)input);
								// The three statuses come from values derived afresh from this
								// event, not from the values stored in any state.
								if (ActivationRules.shouldStop(m.getObstacleDetectedStatus(), m.getKeyStatus(),
										m.getStoppingReasonStatus())) {
									getStateCallback().onSideEffect(AlertCode.
                                          STOP_DRIVE_AND_DRIVE_ACTIVATION);
								}
							}

							return null;
						}
					}
				}, new ScenarioStateMachine.Driving(Maneuver.INIT,
						ScenarioStateMachine.companion.getDefaultScenario(),
						enabledScenarios, stateMachine.getValues()),
				SetsKt.emptySet()));
	}

	@Override
	public final MachineSpec getSpec() {
		return this.machineSpec;
	}
}
