package unnamed;

import java.util.Set;

public final class MachineDefinition extends SpecBase {
  public final MachineSpec machine;

  /**
   * Starts the sub-machine in EngineReady with status INIT and the outer machine's values.
   */
  public MachineDefinition(VehicleStateMachine vehicleStateMachine) {
    // Build set of state types
    Set stateEvents;
    // Lists all six function states together with DefaultTransition.
    stateEvents = FM1.h(
        fy1.b(VehicleStateMachine.EngineReadyState.class),
        fy1.b(VehicleStateMachine.StoppedState.class),
        fy1.b(VehicleStateMachine.ActivatingState.class),
        fy1.b(VehicleStateMachine.ParkedState.class),
        fy1.b(VehicleStateMachine.AbortedState.class),
        fy1.b(VehicleStateMachine.ReadyState.class),
        fy1.b(SpecBase.DefaultTransition.class));

    // Build set of input types
    Set inputEvents;
    // These are the three input kinds that the states' resolve methods branch on.
    inputEvents = FM1.h(
        fy1.b(DriveStateChangedEvent.class),
        fy1.b(DataEvent.class),
        fy1.b(ConnectionEvent.class));

    // Transition handler
    Ed0 handler = it -> {
      Ps0.h(it, "it");
      return (Transition2) getDefaultHandler().invoke(it);
    };

    // Initial state with initial values
    FunctionStatus initialFunctionStatus = FunctionStatus.INIT;
    VehicleStateMachine.EngineReadyState initialState;
    // Takes the values reference at construction. A later reassignment of the outer field is not
    // seen here.
    initialState = new VehicleStateMachine.EngineReadyState(vehicleStateMachine.getValues(), initialFunctionStatus);

    Set emptyDefaults;
    emptyDefaults = FM1.d();

    // Create the machine definition
    this.machine = new MachineSpec(stateEvents, inputEvents, handler, initialState, emptyDefaults);
  }

  @Override public MachineSpec getSpec() { return this.machine; }
}
