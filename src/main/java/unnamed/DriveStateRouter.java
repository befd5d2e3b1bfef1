/*
 * Builds the routing spec for MebDriveStateMachine and the fallback logic that runs when no
 * transition applies. The constructor puts the state classes, the two accepted event classes, a
 * transition function bound to routeInput, IdleState as start and no final states into one
 * MachineSpec. For each input, routeInput first asks the base class's transition function. Only
 * when that yields null does it refresh the machine's values from a drive state event, notify the
 * callback, raise stop alerts and, on a custom drive, force UndoStartState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Routing spec for MebDriveStateMachine: the listed states, the two event types, and IdleState as
 * the start.
 */
public final class DriveStateRouter extends StateMachineSpecBase {
  /**
   * Built once in the constructor; getMachine hands out this same instance.
   */
  public final MachineSpec router;

  @Override
  public MachineSpec getMachine() {
    return router;
  }

  public static final Transition2 routeInput(DriveStateRouter stateRouter, MebDriveStateMachine machine, DriveInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    Transition2 transition = (Transition2) stateRouter.getTransitionFunction().invoke(input);
    // A found transition returns at once, so values, callbacks and the stop check are skipped for
    // that input.
    if (transition != null) {
      return transition;
    } else {
      if (input instanceof DriveStateChangedEvent) {
        MebStateValues values = MebStateValues.Companion.create((DriveStateChangedEvent) input);
        // Values are stored and reported only when they differ, so a repeated identical event
        // sends no second onStateValuesChange.
        if (!Intrinsics.areEqual(machine.getValues(), values)) {
          MebDriveStateMachine.setValues(machine, values);
          stateRouter.getStateCallback().onStateValuesChange(values);
          if (DriveChecker.shouldStop(values.getStoppingReasonStatus(), values.getObstacleStatus(), values.getKeyStatus())) {
            stateRouter.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
          }
        }

        // The drive-stop check runs for every drive state event, whether or not the values
        // changed.
        MebDriveStateMachine.applyStopCheck(machine, (StateMachineSpecBase) stateRouter, TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input));
        // CUSTOM_DRIVE forces UndoStartState from whatever state is current.
        if (TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input) == ActionState.CUSTOM_DRIVE) {
          return new MebDriveStateMachine.UndoStartState();
        }
      }

      // Null means no transition; every DataEvent that reaches this point ends here.
      return null;
    }
  }

  public DriveStateRouter(MebDriveStateMachine machine) {
    Set states = SetsKt.setOf(Reflection.getOrCreateKotlinClass(MebDriveStateMachine.IdleState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.ResumingState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.StartingState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.UndoingState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.PausedDriveState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.ParkingStartState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.UndoStartState.class), Reflection.getOrCreateKotlinClass(MebDriveStateMachine.PausedState.class), Reflection.getOrCreateKotlinClass(StateMachineSpecBase.BaseTouchState.class));
    Set exitMarkers = SetsKt.setOf(Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class));
    // The lambda is only stored here and runs later for each input, after the MebDriveStateMachine
    // constructor has assigned values.
    Function1 transitionFactory = input -> routeInput(this, machine, (DriveInput) input);
    MebDriveStateMachine.IdleState initialState = new MebDriveStateMachine.IdleState();
    Set finalStates = SetsKt.emptySet();
    this.router = new MachineSpec(states, exitMarkers, transitionFactory, initialState, finalStates);
  }
}
