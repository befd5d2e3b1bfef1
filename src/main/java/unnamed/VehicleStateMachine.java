/*
 * Defines six nested states and the rules for moving between them, plus an outer
 * VehicleStateMachine that owns shared MachineValues, a NullHandler transform and a
 * MachineDefinition whose start state is EngineReadyState. Each state keeps its own values and
 * function status and sets its transform to a lambda that calls its resolve method. resolve first
 * runs the base class transform and returns that transition if it is non-null. Only otherwise does
 * it test the input's class and the state's status, and then it returns either a new state
 * carrying the same values and status, or null. resolve never changes values or status;
 * setMachineValues and setFunctionStatus do.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class VehicleStateMachine extends PpeStateMachineBase {
  /**
   * The start EngineReadyState receives this reference once, during construction, so assigning a
   * new object here later does not reach that state.
   */
  public MachineValues values;
  public final Function1 handler;
  public final StateMachine machine;

  public VehicleStateMachine(MachineValues machineValues) {
    Intrinsics.checkNotNullParameter(machineValues, "initialStateValues");
    this.values = machineValues;
    this.handler = NullHandler.INSTANCE;
    // This must come after values is assigned, because MachineDefinition's constructor calls
    // getValues() on this not yet fully constructed object.
    this.machine = new MachineDefinition(this);
  }

  @Override
  public StateMachine getStateHolder() { return this.machine; }

  @Override
  public final boolean equals(Object obj) {
    // Equality looks only at values and ignores handler and machine; Intrinsics.areEqual counts
    // two null values as equal.
    return (obj instanceof VehicleStateMachine) && Intrinsics.areEqual(((VehicleStateMachine) obj).values, this.values);
  }

  /**
   * NullHandler yields null for every input.
   */
  @Override
  public Function1 getTransform() { return this.handler; }

  @Override
  public void onEnter() {
    // If getCallback returns null, entering reports nothing.
    StateMachine.StateCallback stateCallback = getCallback();
    if (stateCallback != null) {
      stateCallback.onStateValuesChange(this.values);
    }
  }

  public final MachineValues getValues() { return this.values; }

  @Override
  public final int hashCode() {
    return this.values.hashCode() + (super.hashCode() * 31);
  }

  @Override
  public final String toString() {
    // The Kotlin simple name makes the text read VehicleStateMachine(values: ...).
    Object machineName = Reflection.getOrCreateKotlinClass(VehicleStateMachine.class).getSimpleName();
    return machineName + "(values: " + this.values + ")";
  }

  /**
   * Leaves for StoppedState when a drive-state event carries a function status that
   * ActivationRules.isActive rejects, and for ActivatingState on DRIVE_ACTIVATION_START;
   * ConnectionEvent input is ignored.
   */
  public static final class ReadyState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public ReadyState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      // The lambda is built per instance so that getTransform hands out this state's resolve. An
      // argument that is not a DriveInput fails the cast with ClassCastException. The other states
      // repeat this pattern.
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      // super.getTransform() is the base class transform, not this.handler; calling the overridden
      // getTransform here would re-enter resolve without end. A non-null result from it always
      // wins over the rules below.
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        // The status tested here comes from the event's drive state, not from this state's own
        // functionStatus.
        if (!ActivationRules.isActive(ManeuverStatusUtils.getDriveState((DriveStateChangedEvent) input).getFunctionStatus())) {
          // The new state carries this state's values and status unchanged, as every transition in
          // this file does.
          return new StoppedState(this.getMachineValues(), this.getFunctionStatus());
        }
      } else if (input instanceof DataEvent) {
        ActionKind action = ActionEvents.toActionKind((DataEvent) input);
        if (action == ActionKind.DRIVE_ACTIVATION_START) {
          return new ActivatingState(this.getMachineValues(), this.getFunctionStatus());
        }
      }
      // Other data actions and any other input type return null, meaning these rules make no
      // transition.
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    /**
     * This is the only nested state that overrides onEnter: after super.onEnter() it reports its
     * values to the callback when one is returned.
     */
    @Override public void onEnter() { super.onEnter(); StateMachine.StateCallback callback = getCallback(); if (callback != null) callback.onStateValuesChange(getMachineValues()); }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    /**
     * Rejects null with checkNotNullParameter before touching the field; the same holds for every
     * setter here.
     */
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }

  /**
   * Moves to AbortedState on any drive-state event while its own status is
   * ABORTED_RESUMING_POSSIBLE, and to ActivatingState on DRIVE_ACTIVATION_START; connection events
   * are ignored.
   */
  public static final class ParkedState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public ParkedState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        // The event's contents are not read; only the stored status decides.
        if (this.getFunctionStatus() == ActionState.ABORTED_RESUMING_POSSIBLE) {
          return new AbortedState(getMachineValues(), getFunctionStatus());
        }
      } else if (input instanceof DataEvent) {
        ActionKind action = ActionEvents.toActionKind((DataEvent) input);
        if (action == ActionKind.DRIVE_ACTIVATION_START) {
          return new ActivatingState(getMachineValues(), getFunctionStatus());
        }
      }
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }

  /**
   * Leaves for ParkedState on DRIVE_ACTIVATION_STOP and for StoppedState on
   * INTERNAL_MULTI_TOUCH_DETECTED. It leaves for AbortedState on a drive-state event with status
   * ABORTED_RESUMING_POSSIBLE, and also when a connection event's elapsed time reaches a limit
   * that depends on the maneuver.
   */
  public static final class ActivatingState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public ActivatingState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        if (this.getFunctionStatus() == ActionState.ABORTED_RESUMING_POSSIBLE) {
          return new AbortedState(getMachineValues(), getFunctionStatus());
        }
      } else if (input instanceof DataEvent) {
        ActionKind action = ActionEvents.toActionKind((DataEvent) input);
        // Any other action, including DRIVE_ACTIVATION_START, keeps the state.
        if (action == ActionKind.DRIVE_ACTIVATION_STOP) return new ParkedState(getMachineValues(), getFunctionStatus());
        if (action == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) return new StoppedState(getMachineValues(), getFunctionStatus());
      } else if (input instanceof ConnectionEvent) {
        // The limit follows the stored parking maneuver status: PARKING_IN compares against
        // parkingInDuration(), and any other value compares against drivingDuration().
        long threshold = this.getMachineValues().getParkingManeuverStatus() == ParkingManeuverStatus.PARKING_IN ?
            DiagnosisDurations.Companion.parkingInDuration() : DiagnosisDurations.Companion.drivingDuration();
        // Fires once Long.compare(elapsed, threshold) is not negative. Equality counts as reached.
        if (Long.compare(((ConnectionEvent) input).getElapsedTime(), threshold) >= 0) {
          // The side effect is sent before the new state is returned, and only if getCallback
          // gives a callback; the transition happens either way.
          StateMachine.StateCallback callback = getCallback();
          if (callback != null) callback.onSideEffect(AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED);
          return new AbortedState(getMachineValues(), getFunctionStatus());
        }
      }
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }

  /**
   * Leaves for AbortedState on a drive-state event and for ActivatingState on
   * DRIVE_ACTIVATION_START; connection events are ignored.
   */
  public static final class StoppedState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public StoppedState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        // Either condition is enough: status INIT with a stop reason other than NO_REASON still
        // aborts, and ABORTED_RESUMING_POSSIBLE aborts even with NO_REASON.
        if (this.getFunctionStatus() == ActionState.ABORTED_RESUMING_POSSIBLE
            || ManeuverStatusUtils.getStateReason((DriveStateChangedEvent) input) != DriveStopReason.NO_REASON) {
          return new AbortedState(getMachineValues(), getFunctionStatus());
        }
      } else if (input instanceof DataEvent) {
        ActionKind action = ActionEvents.toActionKind((DataEvent) input);
        if (action == ActionKind.DRIVE_ACTIVATION_START) {
          return new ActivatingState(getMachineValues(), getFunctionStatus());
        }
      }
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }

  /**
   * Start state set by MachineDefinition; it reacts only to drive-state events and decides purely
   * on its own status, so data and connection events are ignored.
   */
  public static final class EngineReadyState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public EngineReadyState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        // Statuses outside the two cases fall through to null; for example, the start status INIT
        // keeps this state on a drive-state event.
        switch (getFunctionStatus()) {
          case ABORTED_RESUMING_POSSIBLE -> { return new AbortedState(getMachineValues(), getFunctionStatus()); }
          case ENGINE_READY_TO_START -> { return new StoppedState(getMachineValues(), getFunctionStatus()); }
        }
      }
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }

  /**
   * Returns to EngineReadyState or StoppedState; unlike ActivatingState's timeout, this resolve
   * sends no side effect when its own timeout fires.
   */
  public static final class AbortedState extends FunctionState {
    public MachineValues values;
    public ActionState functionStatus;
    public final Function1 handler;

    public AbortedState(MachineValues machineValues, ActionState functionStatus) {
      Intrinsics.checkNotNullParameter(machineValues, "values");
      Intrinsics.checkNotNullParameter(functionStatus, "functionStatus");
      this.values = machineValues;
      this.functionStatus = functionStatus;
      this.handler = it -> resolve((DriveInput) it);
    }

    public Transition2 resolve(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      Transition2 transition = (Transition2) super.getTransform().invoke(input);
      if (transition != null) return transition;
      if (input instanceof DriveStateChangedEvent) {
        // Both conditions must hold: with status ENGINE_READY_TO_START but reason NO_REASON, the
        // state stays.
        if (this.getFunctionStatus() == ActionState.ENGINE_READY_TO_START
            && ManeuverStatusUtils.getStateReason((DriveStateChangedEvent) input) != DriveStopReason.NO_REASON) {
          return new EngineReadyState(getMachineValues(), getFunctionStatus());
        }
      } else if (input instanceof ConnectionEvent) {
        // The limit is activationDuration() whatever the maneuver status, and
        // ENGINE_START_REQUESTED suppresses it. With elapsed at or past the limit, status INIT
        // leaves and ENGINE_START_REQUESTED stays.
        if (Long.compare(((ConnectionEvent) input).getElapsedTime(), DiagnosisDurations.Companion.activationDuration())
            >= 0 && this.getFunctionStatus() != ActionState.ENGINE_START_REQUESTED) {
          // StateRules.shouldStop is given this state; true picks StoppedState and false picks
          // EngineReadyState.
          return StateRules.shouldStop(this) ? new StoppedState(getMachineValues(), getFunctionStatus()) : new EngineReadyState(getMachineValues(), getFunctionStatus());
        }
      }
      return null;
    }

    @Override public Function1 getTransform() { return this.handler; }
    @Override public ActionState getFunctionStatus() { return this.functionStatus; }
    @Override public MachineValues getMachineValues() { return this.values; }
    @Override public void setFunctionStatus(ActionState fs) { Intrinsics.checkNotNullParameter(fs, "<set-?>"); this.functionStatus = fs; }
    @Override public void setMachineValues(MachineValues mv) { Intrinsics.checkNotNullParameter(mv, "<set-?>"); this.values = mv; }
  }
}
