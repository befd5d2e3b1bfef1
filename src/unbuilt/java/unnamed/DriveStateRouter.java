package unnamed;

import java.util.Set;

/**
 * Routing spec for DriveStateMachine2: the listed states, the two event types, and IdleState as
 * the start.
 */
public final class DriveStateRouter extends StateMachineSpecBase {
  public final MachineSpec router;

  @Override
  public MachineSpec getRouter() {
    return router;
  }

  public static final Transition2 routeInput(DriveStateRouter stateRouter, DriveStateMachine2 machine, DriveInput input) {
    Ps0.h(input, "input");
    // The base default transition wins; the handling below runs only when it yields null.
    Transition2 transition = (Transition2) stateRouter.getDefaultTransition().invoke(input);
    if (transition != null) {
      return transition;
    } else {
      if (input instanceof DriveStateChangedEvent) {
        MebStateValues values = MebStateValues.Companion.fromEvent((DriveStateChangedEvent) input);
        // The listener and the stop alert fire only when the values really change, not on every
        // repeated event.
        if (!Ps0.c(machine.getValues(), values)) {
          DriveStateMachine2.setValues(machine, values);
          stateRouter.getListener().onValuesChanged(values);
          if (DriveChecker.isStopDriveWithActivation(values.getStopDriveSignal(), values.getActivationSignal(), values.getDriveSignal())) {
            stateRouter.getListener().onAlert(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
          }
        }

        // Runs for every state event, even with unchanged values, so one event can raise the alert
        // twice.
        DriveStateMachine2.applyStopCheck(machine, (StateMachineSpecBase) stateRouter, TouchEventParser.getProgress((DriveStateChangedEvent) input));
        // A custom drive event returns UndoStartState; data events never yield a transition here.
        if (TouchEventParser.getProgress((DriveStateChangedEvent) input) == DriveProgress.CUSTOM_DRIVE) {
          return new DriveStateMachine2.UndoStartState();
        }
      }

      return null;
    }
  }

  public DriveStateRouter(DriveStateMachine2 machine) {
    Set states = FM1.h(fy1.b(DriveStateMachine2.IdleState.class), fy1.b(DriveStateMachine2.ResumingState.class), fy1.b(DriveStateMachine2.StartingState.class), fy1.b(DriveStateMachine2.UndoingState.class), fy1.b(DriveStateMachine2.PausedDriveState.class), fy1.b(DriveStateMachine2.ParkingStartState.class), fy1.b(DriveStateMachine2.UndoStartState.class), fy1.b(DriveStateMachine2.PausedState.class), fy1.b(StateMachineSpecBase.BaseTouchState.class));
    Set exitMarkers = FM1.h(fy1.b(DriveStateChangedEvent.class), fy1.b(DataEvent.class));
    Ed0 transitionFactory = input -> routeInput(this, machine, (DriveInput) input);
    DriveStateMachine2.IdleState initialState = new DriveStateMachine2.IdleState();
    Set finalStates = FM1.d();
    this.router = new MachineSpec(states, exitMarkers, transitionFactory, initialState, finalStates);
  }
}
