package unnamed;

import java.util.Set;

public final class DriveStateMachineRules extends MachineDefinitionBase {
  public DriveStateMachineRules(DriveStateValues initialStateValues, final DriveStateMachine3 stateMachine) {
    super();
    // Every state class the machine may enter, including the base IdleState.
    final Set validInputTransitions = CollectionsUtil.toSet(new ClassInfo[]{TypeFactory.getClassInfo(DriveStateMachine3.DriveStartState.class), TypeFactory.getClassInfo(DriveStateMachine3.AbortedState.class), TypeFactory.getClassInfo(DriveStateMachine3.ParkingDriveState.class), TypeFactory.getClassInfo(DriveStateMachine3.PausedState.class), TypeFactory.getClassInfo(DriveStateMachine3.ActivatingState.class), TypeFactory.getClassInfo(DriveStateMachine3.InProgressState.class), TypeFactory.getClassInfo(DriveStateMachine3.CustomDriveState.class), TypeFactory.getClassInfo(MachineDefinitionBase.IdleState.class)});
    // Input classes listed for the machine: state-change events and data events.
    final Set validProtocolTransitions = CollectionsUtil.toSet(new ClassInfo[]{TypeFactory.getClassInfo(DriveStateChangedEvent.class), TypeFactory.getClassInfo(DataEvent.class)});
    Ed0 handler = input -> handleInput(this, stateMachine, (DriveInput) input);
    // The machine always begins in DriveStartState with the initial values.
    DriveStateMachine3.DriveStartState initialState = new DriveStateMachine3.DriveStartState(initialStateValues);
    Set emptyStates = CollectionsUtil.emptySet();
    this.rules = new MachineSpec(validInputTransitions, validProtocolTransitions, handler, initialState, emptyStates);
  }

  // Falls back to the default handler first, then reacts to drive state changes.
  public static final Transition2 handleInput(DriveStateMachineRules definition, DriveStateMachine3 stateMachine, DriveInput input) {
    Ps0.h(input, "input");
    // A transition from the default handler wins, and the activation alert and value parsing below
    // are then skipped.
    Transition2 transition = (Transition2) definition.getDefaultHandler().invoke(input);
    if (transition != null) {
      return transition;
    } else if (input instanceof DriveStateChangedEvent) {
      DriveStateChangedEvent event = (DriveStateChangedEvent) input;
      DriveStateMachine3.checkActivation(stateMachine, definition, DriveStatusExtractor.extractState(event));
      DriveStateValues values = DriveStateValues.Companion.fromState(event);
      // An existing ActivatingState is not replaced, so a run of events requiring activation
      // creates only one.
      if (!(definition.getCurrentState() instanceof DriveStateMachine3.ActivatingState) && DriveActivationChecker.requiresActivation(values.getDriveMode())) {
        return (Transition2) (new DriveStateMachine3.ActivatingState(values));
      } else {
        // Reached for every other case, including while already in ActivatingState.
        if (DriveActivationChecker.shouldStopDrive(values.getActivationState(), values.getStopReason(), values.getDriveMode())) {
          definition.getAlerts().raise(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
        }

        return (Transition2) null;
      }
    } else {
      return (Transition2) null;
    }
  }

  @Override
  public MachineSpec getRules() {
    return this.rules;
  }
  public final MachineSpec rules;

}
