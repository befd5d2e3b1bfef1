/*
 * Holds the drive state values and the seven concrete drive states of a state machine whose rules
 * come from DriveStateMachineRules. Every nested state keeps its own copy of the values and,
 * before deciding anything, runs the shared valuesListener, which stores values taken from a
 * DriveStateChangedEvent and reports them to the state callback. Each state then maps an action
 * state from a DriveStateChangedEvent or an action kind from a DataEvent to the next state,
 * handing on its (already updated) values, and returns null to stay put. DriveStartState,
 * ActivatingState and PausedState leave through toActiveState or toInactiveState; the other four
 * mostly fall back to PausedState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

public final class MlbDriveCorrectionMachine extends StateMachineBase {
  /**
   * Set once from the constructor; it is what notifyListener reports and the only field used by
   * equals and hashCode.
   */
  public DriveStateValues values;
  /**
   * Returned as the fallback handler.
   */
  public final Function1 noOpHandler;
  public final StateMachine transitions;

  public MlbDriveCorrectionMachine(DriveStateValues values) {
    super();
    Intrinsics.checkNotNullParameter(values, "initialStateValues");
    this.values = values;
    noOpHandler = NoOpHandler.INSTANCE;
    // Passing this from inside the constructor works because DriveStateMachineRules only captures
    // it in a lambda.
    transitions = new DriveStateMachineRules(values, this);
  }

  /**
   * Static bridge so DriveStateMachineRules.handleInput can run the activation check on a given
   * machine.
   */
  public static final void checkActivation(MlbDriveCorrectionMachine stateMachine, StateMachineSpecBase definition, ActionState actionState) {
    stateMachine.checkActivationState(definition, actionState);
    return;
  }

  @Override
  public StateMachine getStateMachine() {
    return this.transitions;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MlbDriveCorrectionMachine)) {
      return false;
    }
    // Two machines with equal values are equal whatever state each is in.
    return !Intrinsics.areEqual(((MlbDriveCorrectionMachine) o).values, this.values) ? false : true;
  }

  @Override
  public Function1 getFallbackHandler() {
    return this.noOpHandler;
  }

  @Override
  public void notifyListener() {
    StateMachine.StateCallback state = this.getCallback();
    if (state != null) {
      state.onStateValuesChange(this.values);
    }
  }

  @Override
  public int hashCode() {
    // Example: a super hash of 7 and a values hash of 3 give 7 * 31 + 3 = 220; int overflow wraps
    // silently.
    return super.hashCode() * 31 + this.values.hashCode();
  }

  // Raises the stop alert when an activation state arrives outside the aborted and in-progress states.
  public final void checkActivationState(StateMachineSpecBase definition, ActionState actionState) {
    // The exact-class test means the alert fires in DriveStartState, ActivatingState, PausedState,
    // ParkingDriveState, CustomDriveState and IdleState alike.
    if (DriveChecker.isDriving(actionState)) {
      if (definition.getCurrentState().getClass() != AbortedState.class && definition
        .getCurrentState().getClass() != InProgressState.class) {
        definition.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
      }
    }
  }

  @Override
  public String toString() {
    return Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.class).getSimpleName() + "(values: " + this
      .values + ')';
  }

  /**
   * Shared base of the seven drive states: subclasses supply storage for the values, while this
   * class provides the value listener and the two helpers that choose a state from the values.
   */
  public abstract static class DriveState extends StateBase {
    public abstract DriveStateValues getValues();

    public abstract void setValues(DriveStateValues value);

    // Stores new values from state change events and forwards them to the current callback.
    public final Function1 valuesListener = new Function1() {
      public final Void updateValues(DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input instanceof DriveStateChangedEvent) {
          DriveStateValues newValues = DriveStateValues.Companion.fromState((DriveStateChangedEvent) input);
          // Equal values skip both the store and the callback, so a repeated identical event
          // triggers no notification.
          if (!Intrinsics.areEqual(DriveState.this.getValues(), newValues)) {
            DriveState.this.setValues(newValues);
            // Notifies through this state's own callback, not the outer machine's.
            StateMachine.StateCallback state = currentStateOf(DriveState.this);
            if (state != null) {
              state.onStateValuesChange(newValues);
            }
          }

          // Always null: the listener never causes a transition and is used only for its side
          // effects.
          return null;
        } else {
          return null;
        }
      }

      @Override
      public Object invoke(Object o) {
        return updateValues((DriveInput) o);
      }
    };

    public static final StateMachine.StateCallback currentStateOf(DriveState driveState) {
      return driveState.getStateCallback();
    }

    @Override
    public Function1 getHandler() {
      return valuesListener;
    }

    /**
     * Example: values in IN_PROGRESS give ParkingDriveState; any other action state gives
     * AbortedState.
     */
    public final Transition2 toActiveState(DriveStateValues values) {
      Intrinsics.checkNotNullParameter(values, "values");
      return values.getState() == ActionState.IN_PROGRESS ? ((Transition2) (new ParkingDriveState
        (values))) : ((Transition2) (new AbortedState(values)));
    }

    /**
     * Example: values in IN_PROGRESS give CustomDriveState; any other action state gives
     * InProgressState.
     */
    public final Transition2 toInactiveState(DriveStateValues values) {
      Intrinsics.checkNotNullParameter(values, "values");
      return values.getState() == ActionState.IN_PROGRESS ? ((Transition2) (new CustomDriveState
        (values))) : ((Transition2) (new InProgressState(values)));
    }
  }

  public static final class DriveStartState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    /**
     * Runs the base value listener first, so any state built below receives the values from this
     * very event.
     */
    public static final Transition2 handle(DriveStartState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        ActionState state = DriveStatusExtractor.getActionState((DriveStateChangedEvent) input);
        // Only ABORTED_RESUMING_POSSIBLE leaves the start state; every other action state keeps
        // it.
        switch (state) {
          default: {
            return ((Transition2) (null));
          }
          case ABORTED_RESUMING_POSSIBLE: {
            return ((Transition2) (new PausedState(owner.getValues())));
          }
        }
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        // An event with no action kind never causes a transition.
        if (kind != null) {
          switch (kind) {
            default: {
              return (Transition2) null;
            }
            case DRIVE_START_UNDOING: {
              return owner.toInactiveState(owner.getValues());
            }
            case DRIVE_START_PARKING: {
              return owner.toActiveState(owner.getValues());
            }
          }
        } else {
          return (Transition2) null;
        }
      } else {
        return (Transition2) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public DriveStartState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      // This handler replaces valuesListener as the result of getHandler, so the listener runs
      // only through baseInputHandler.
      this.handler = input -> handle(this, (DriveInput) input);
    }

    /**
     * Returns the inherited valuesListener, which the overridden getHandler hides.
     */
    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class CustomDriveState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    /**
     * Returns PausedState because every transition out of this state leads there.
     */
    public static final PausedState handle(CustomDriveState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        ActionState state = DriveStatusExtractor.getActionState((DriveStateChangedEvent) input);
        switch (state) {
          default: {
            return (PausedState) null;
          }
          // PAUSED, ABORTED_RESUMING_POSSIBLE and CUSTOM_DRIVE all pause; IN_PROGRESS does not.
          case PAUSED:
          case ABORTED_RESUMING_POSSIBLE:
          case CUSTOM_DRIVE: {
            return new PausedState(owner.getValues());
          }
        }
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          switch (kind) {
            default: {
              return (PausedState) null;
            }
            // DRIVE_STOP_UNDOING or a multi-touch pauses; other kinds, DRIVE_STOP_PARKING among
            // them, are ignored.
            case DRIVE_STOP_UNDOING:
            case INTERNAL_MULTI_TOUCH_DETECTED: {
              return new PausedState(owner.getValues());
            }
          }
        } else {
          return (PausedState) null;
        }
      } else {
        return (PausedState) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public CustomDriveState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class ParkingDriveState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    /**
     * Mirrors CustomDriveState, except that DRIVE_STOP_PARKING rather than DRIVE_STOP_UNDOING
     * leads to a pause.
     */
    public static final PausedState handle(ParkingDriveState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        ActionState state = DriveStatusExtractor.getActionState((DriveStateChangedEvent) input);
        switch (state) {
          default: {
            return (PausedState) null;
          }
          case PAUSED:
          case ABORTED_RESUMING_POSSIBLE:
          case CUSTOM_DRIVE: {
            return new PausedState(owner.getValues());
          }
        }
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          switch (kind) {
            default: {
              return (PausedState) null;
            }
            // DRIVE_STOP_UNDOING falls through to the default and keeps this state.
            case DRIVE_STOP_PARKING:
            case INTERNAL_MULTI_TOUCH_DETECTED: {
              return new PausedState(owner.getValues());
            }
          }
        } else {
          return (PausedState) null;
        }
      } else {
        return (PausedState) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public ParkingDriveState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class ActivatingState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    public static final Transition2 handle(ActivatingState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        // Only the stop reason matters here, not the action state: any reason other than NO_REASON
        // pauses.
        DriveStopReason reason = DriveStatusExtractor.getStopReason((DriveStateChangedEvent) input);
        return reason != DriveStopReason.NO_REASON ? ((Transition2) (new PausedState(owner.getValues()))) : (Transition2) null;
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          // Same start kinds and targets as DriveStartState and PausedState.
          switch (kind) {
            default: {
              return (Transition2) null;
            }
            case DRIVE_START_UNDOING: {
              return owner.toInactiveState(owner.getValues());
            }
            case DRIVE_START_PARKING: {
              return owner.toActiveState(owner.getValues());
            }
          }
        } else {
          return (Transition2) null;
        }
      } else {
        return (Transition2) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public ActivatingState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class PausedState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    /**
     * Apart from the value update, a DriveStateChangedEvent never moves this state; only the two
     * start kinds do.
     */
    public static final Transition2 handle(PausedState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          switch (kind) {
            default: {
              return (Transition2) null;
            }
            case DRIVE_START_UNDOING: {
              return owner.toInactiveState(owner.getValues());
            }
            case DRIVE_START_PARKING: {
              return owner.toActiveState(owner.getValues());
            }
          }
        } else {
          return (Transition2) null;
        }
      } else {
        return (Transition2) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public PausedState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class InProgressState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    public static final DriveState handle(InProgressState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        ActionState state = DriveStatusExtractor.getActionState((DriveStateChangedEvent) input);
        // Unlike ParkingDriveState and CustomDriveState, CUSTOM_DRIVE is not handled here and
        // keeps the state.
        switch (state) {
          default: {
            return (DriveState) null;
          }
          case ABORTED_RESUMING_POSSIBLE:
          case PAUSED: {
            return (DriveState) (new PausedState(owner.getValues()));
          }
          // IN_PROGRESS moves to CustomDriveState, matching toInactiveState's choice for that
          // action state.
          case IN_PROGRESS: {
            return (DriveState) (new CustomDriveState(owner.getValues()));
          }
        }
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          switch (kind) {
            default: {
              return (DriveState) null;
            }
            // Same stop kinds as CustomDriveState.
            case DRIVE_STOP_UNDOING:
            case INTERNAL_MULTI_TOUCH_DETECTED: {
              return (DriveState) (new PausedState(owner.getValues()));
            }
          }
        } else {
          return (DriveState) null;
        }
      } else {
        return (DriveState) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public InProgressState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }

  public static final class AbortedState extends DriveState {
    public DriveStateValues values;
    public final Function1 handler;

    @Override
    public DriveStateValues getValues() {
      return this.values;
    }

    @Override
    public void setValues(DriveStateValues value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.values = value;
    }

    /**
     * Mirrors InProgressState, with ParkingDriveState and DRIVE_STOP_PARKING in place of
     * CustomDriveState and DRIVE_STOP_UNDOING.
     */
    public static final DriveState handle(AbortedState owner, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      owner.baseInputHandler().invoke(input);
      if (input instanceof DriveStateChangedEvent) {
        ActionState state = DriveStatusExtractor.getActionState((DriveStateChangedEvent) input);
        switch (state) {
          default: {
            return (DriveState) null;
          }
          case ABORTED_RESUMING_POSSIBLE:
          case PAUSED: {
            return (DriveState) (new PausedState(owner.getValues()));
          }
          // IN_PROGRESS moves to ParkingDriveState, matching toActiveState's choice for that
          // action state.
          case IN_PROGRESS: {
            return (DriveState) (new ParkingDriveState(owner.getValues()));
          }
        }
      } else if (input instanceof DataEvent) {
        ActionKind kind = ActionEvents.toActionKind((DataEvent) input);
        if (kind != null) {
          switch (kind) {
            default: {
              return (DriveState) null;
            }
            case DRIVE_STOP_PARKING:
            case INTERNAL_MULTI_TOUCH_DETECTED: {
              return (DriveState) (new PausedState(owner.getValues()));
            }
          }
        } else {
          return (DriveState) null;
        }
      } else {
        return (DriveState) null;
      }
    }

    @Override
    public Function1 getHandler() {
      return this.handler;
    }

    public AbortedState(DriveStateValues values) {
      super();
      Intrinsics.checkNotNullParameter(values, "values");
      this.values = values;
      this.handler = input -> handle(this, (DriveInput) input);
    }

    private Function1 baseInputHandler() {
      return super.getHandler();
    }
  }
}
