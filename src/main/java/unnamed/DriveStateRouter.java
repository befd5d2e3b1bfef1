package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Routing spec for DriveStateMachine2: the listed states, the two event types, and IdleState as
 * the start.
 */
public final class DriveStateRouter extends StateMachineSpecBase {
  public final MachineSpec router;

  @Override
  public MachineSpec getMachine() {
    return router;
  }

  public static final Transition2 routeInput(DriveStateRouter stateRouter, DriveStateMachine2 machine, DriveInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    // The base default transition wins; the handling below runs only when it yields null.
    Transition2 transition = (Transition2) stateRouter.getTransitionFunction().invoke(input);
    if (transition != null) {
      return transition;
    } else {
      if (input instanceof DriveStateChangedEvent) {
        MebStateValues values = MebStateValues.Companion.create((DriveStateChangedEvent) input);
        // The listener and the stop alert fire only when the values really change, not on every
        // repeated event.
        if (!Intrinsics.areEqual(machine.getValues(), values)) {
          DriveStateMachine2.setValues(machine, values);
          stateRouter.getStateCallback().onStateValuesChange(values);
          if (DriveChecker.shouldStop(values.getStoppingReasonStatus(), values.getObstacleStatus(), values.getKeyStatus())) {
            stateRouter.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
          }
        }

        // Runs for every state event, even with unchanged values, so one event can raise the alert
        // twice.
        DriveStateMachine2.applyStopCheck(machine, (StateMachineSpecBase) stateRouter, TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input));
        // A custom drive event returns UndoStartState; data events never yield a transition here.
        if (TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input) == ActionState.CUSTOM_DRIVE) {
          return new DriveStateMachine2.UndoStartState();
        }
      }

      return null;
    }
  }

  public DriveStateRouter(DriveStateMachine2 machine) {
    Set states = SetsKt.setOf(Reflection.getOrCreateKotlinClass(DriveStateMachine2.IdleState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.ResumingState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.StartingState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.UndoingState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.PausedDriveState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.ParkingStartState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.UndoStartState.class), Reflection.getOrCreateKotlinClass(DriveStateMachine2.PausedState.class), Reflection.getOrCreateKotlinClass(StateMachineSpecBase.BaseTouchState.class));
    Set exitMarkers = SetsKt.setOf(Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class));
    Function1 transitionFactory = input -> routeInput(this, machine, (DriveInput) input);
    DriveStateMachine2.IdleState initialState = new DriveStateMachine2.IdleState();
    Set finalStates = SetsKt.emptySet();
    this.router = new MachineSpec(states, exitMarkers, transitionFactory, initialState, finalStates);
  }
}
