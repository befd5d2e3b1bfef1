/*
 * Builds the MachineSpec for a VehicleStateMachine and hands it out through getSpec. It registers
 * seven state classes (the six nested states plus SpecBase.DefaultTransition) and three input
 * event classes as Kotlin classes. It also passes a handler that forwards each input to
 * getDefaultHandler() and casts the result to Transition2, an EngineReadyState seeded with the
 * machine's values and ActionState.INIT as the start state, and an empty set as the last argument.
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

public final class MachineDefinition extends SpecBase {
  public final MachineSpec machine;

  /**
   * Reads vehicleStateMachine.getValues(), so the machine must already hold its values;
   * VehicleStateMachine assigns them before it constructs this.
   */
  public MachineDefinition(VehicleStateMachine vehicleStateMachine) {
    // Build set of state types
    Set stateEvents;
    stateEvents = SetsKt.setOf(
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.EngineReadyState.class),
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.StoppedState.class),
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.ActivatingState.class),
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.ParkedState.class),
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.AbortedState.class),
        Reflection.getOrCreateKotlinClass(VehicleStateMachine.ReadyState.class),
        Reflection.getOrCreateKotlinClass(SpecBase.DefaultTransition.class));

    // Build set of input types
    Set inputEvents;
    inputEvents = SetsKt.setOf(
        Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
        Reflection.getOrCreateKotlinClass(DataEvent.class),
        Reflection.getOrCreateKotlinClass(ConnectionEvent.class));

    // Transition handler
    Function1 handler = it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      // A result that is not a Transition2 makes this cast throw ClassCastException.
      return (Transition2) getDefaultHandler().invoke(it);
    };

    // Initial state with initial values
    ActionState initialFunctionStatus = ActionState.INIT;
    VehicleStateMachine.EngineReadyState initialState;
    // The start state gets the same MachineValues reference that the machine holds.
    initialState = new VehicleStateMachine.EngineReadyState(vehicleStateMachine.getValues(), initialFunctionStatus);

    Set emptyDefaults;
    emptyDefaults = SetsKt.emptySet();

    // Create the machine definition
    this.machine = new MachineSpec(stateEvents, inputEvents, handler, initialState, emptyDefaults);
  }

  @Override public MachineSpec getSpec() { return this.machine; }
}
