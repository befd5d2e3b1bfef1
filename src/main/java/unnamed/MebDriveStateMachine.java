/*
 * Keeps the current drive state values and defines the states a drive moves through. Each state
 * stores a lambda that maps a DriveInput to the next state, or to null for no transition. Drive
 * state events are read through TouchEventParser and data events through
 * ActionEvents.toActionKind. The DriveStateRouter created during field initialization is what
 * getStateMachine returns; it updates values through setValues and reaches the stop check through
 * applyStopCheck. Equality rests only on values, and ParkingStartState and UndoStartState raise
 * the stop alert on entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * State machine that follows the drive state from drive state events and action events.
 */
public final class MebDriveStateMachine extends StateMachineBase {
  /**
   * Ignores every input and yields null; it is returned as the fallback handler.
   */
  public final Function1 transitionFactory = NullTransitionFunction.INSTANCE;

  /**
   * Replaced through setValues only when a drive state event brings different values; read by
   * equals, hashCode, toString and notifyListener.
   */
  public MebStateValues values;

  /**
   * Created during field initialization, before the constructor body assigns values; the router
   * reads values only later, when inputs arrive.
   */
  public final StateMachine handler = new DriveStateRouter(this);

  public MebDriveStateMachine(MebStateValues initialStateValues) {
    Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
    values = initialStateValues;
  }

  /**
   * Stores without notifying; DriveStateRouter.routeInput calls onStateValuesChange itself right
   * afterwards.
   */
  public static final void setValues(MebDriveStateMachine machine, MebStateValues values) {
    machine.values = values;
  }

  /**
   * Static entry point that DriveStateRouter uses to reach checkDriveStop.
   */
  public static final void applyStopCheck(MebDriveStateMachine machine, StateMachineSpecBase spec, ActionState progress) {
    machine.checkDriveStop(spec, progress);
  }

  /**
   * Current state values.
   */
  public final MebStateValues getValues() {
    return values;
  }

  @Override
  public Function1 getFallbackHandler() {
    return transitionFactory;
  }

  @Override
  public boolean equals(Object o) {
    // Compares values only, so two machines in different current states are equal when their
    // values match.
    return o instanceof MebDriveStateMachine && Intrinsics.areEqual(((MebDriveStateMachine) o).values, values);
  }

  @Override
  public int hashCode() {
    return super.hashCode() * 31 + values.hashCode();
  }

  @Override
  public void notifyListener() {
    StateMachine.StateCallback listener = getCallback();
    // With no registered callback nothing is sent.
    if (listener != null) {
      listener.onStateValuesChange(values);
    }
  }

  @Override
  public StateMachine getStateMachine() {
    return handler;
  }

  /**
   * Raises the stop alert while driving, unless the current state is resuming or undoing.
   */
  public final void checkDriveStop(StateMachineSpecBase spec, ActionState progress) {
    // The class checks are exact, which matches because every state class here is final. Example:
    // while DriveChecker.isDriving(progress) holds, a current IdleState gets the alert but a
    // current ResumingState does not.
    if (DriveChecker.isDriving(progress) && spec.getCurrentState().getClass() != ResumingState.class
        && spec.getCurrentState().getClass() != UndoingState.class) {
      spec.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
    }
  }

  @Override
  public String toString() {
    // Yields text such as MebDriveStateMachine(values: ...), using the Kotlin simple class name.
    return Reflection.getOrCreateKotlinClass(MebDriveStateMachine.class).getSimpleName() + "(values: " + values + ")";
  }

  /*
   * Initial state. A drive in progress leads to the starting state, a start command to resuming or undoing.
   */
  public static final class IdleState extends DiagnosisStateBase {
    /**
     * Per-instance lambda handed out by getHandler; it forwards each input to nextState.
     */
    public final Function1 factory = input -> nextState((DriveInput) input);

    public IdleState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Requires non-null input. Any other drive status, such as PAUSED, and any other action kind
     * return null, meaning no transition.
     */
    public static final DiagnosisStateBase nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        if (TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input) == ActionState.IN_PROGRESS) {
          return new MebDriveStateMachine.StartingState();
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_START_PARKING) {
          return new MebDriveStateMachine.ResumingState();
        }

        if (actionKind == ActionKind.DRIVE_START_UNDOING) {
          return new MebDriveStateMachine.UndoingState();
        }
      }

      return null;
    }
  }

  /* Drive in progress. Pauses on a paused event, a stop-parking command or a multi-touch. */
  public static final class StartingState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public StartingState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Both exits build PausedState with mask 1, so eligibleForActiveParking is false; all other
     * inputs return null.
     */
    public static final PausedState nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        if (TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input) == ActionState.PAUSED) {
          return new MebDriveStateMachine.PausedState(false, 1, (DefaultConstructorMarker) null);
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_STOP_PARKING || actionKind == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) {
          return new MebDriveStateMachine.PausedState(false, 1, (DefaultConstructorMarker) null);
        }
      }

      return null;
    }
  }

  /* Drive paused. Without activation it goes to parking start when eligible;
     a start command leads to resuming or undoing. */
  public static final class PausedState extends DiagnosisStateBase {
    /**
     * Set in the constructor instead of at its declaration because the lambda captures the
     * eligibility flag.
     */
    public final Function1 factory;

    @Override
    public Function1 getHandler() {
      return this.factory;
    }

    /**
     * Defaulting constructor: mask bit 1 forces the flag to false, so (true, 1, null) gives false
     * and (true, 0, null) gives true; the marker is ignored.
     */
    public PausedState(boolean eligibleForActiveParking, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : eligibleForActiveParking);
    }

    public PausedState(final boolean eligibleForActiveParking) {
      // Captures this so that nextState can reach the state's logger.
      this.factory = input -> nextState(eligibleForActiveParking, this, (DriveInput) input);
    }

    /**
     * The activation check comes first: with eligibility set, a non-activated event leads to
     * ParkingStartState even when its status is IN_PROGRESS. Without eligibility, IN_PROGRESS logs
     * an error and returns StartingState.
     */
    public static final DiagnosisStateBase nextState(boolean eligibleForActiveParking, PausedState state, DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        DriveStateChangedEvent event = (DriveStateChangedEvent) input;
        if (!TouchEventParser.isActivated(event) && eligibleForActiveParking) {
          return (DiagnosisStateBase) (new MebDriveStateMachine.ParkingStartState());
        }

        if (TouchEventParser.toFunctionStatus(event) == ActionState.IN_PROGRESS) {
          TaggedLogger logger = state.getLogger();
          // A missing logger only skips the message; the transition to StartingState still
          // happens.
          if (logger != null) {
            // Mask 2 leaves the tag parameter at its default.
            TaggedLogger.DefaultImpls.errorWithDefaultTag(logger, "Received `IN_PROGRESS` after `PAUSED` without sending a `DRIVE_1` or `DRIVE_2` command.", (String) null, 2, (Object) null);
          }

          return (DiagnosisStateBase) (new MebDriveStateMachine.StartingState());
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_START_PARKING) {
          return (DiagnosisStateBase) (new MebDriveStateMachine.ResumingState());
        }

        if (actionKind == ActionKind.DRIVE_START_UNDOING) {
          return (DiagnosisStateBase) (new MebDriveStateMachine.UndoingState());
        }
      }

      return null;
    }
  }

  /*
   * Parking started by command. A drive in progress leads to starting, a stop-parking command to paused.
   */
  public static final class ResumingState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public ResumingState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Only IN_PROGRESS and DRIVE_STOP_PARKING leave this state; a paused event or a
     * DRIVE_START_UNDOING command returns null.
     */
    private static final DiagnosisStateBase nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        if (TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input) == ActionState.IN_PROGRESS) {
          return new MebDriveStateMachine.StartingState();
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_STOP_PARKING) {
          return new MebDriveStateMachine.PausedState(false, 1, (DefaultConstructorMarker) null);
        }
      }

      return null;
    }
  }

  /*
   * Waits for a start-parking command and raises the stop alert when notified.
   */
  public static final class ParkingStartState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public ParkingStartState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Drive state events are ignored here; only a DRIVE_START_PARKING data event moves on.
     */
    public static final ResumingState nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_START_PARKING) {
          return new MebDriveStateMachine.ResumingState();
        }
      }

      return null;
    }

    @Override
    public void onEnter() {
      // Runs the base entry logic before the alert; nothing is sent when no callback is set.
      super.onEnter();
      StateMachine.StateCallback listener = getStateCallback();
      if (listener != null) {
        listener.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
      }
    }
  }

  /*
   * Undoing started by command. Without activation it goes to parking start;
   * a drive in progress leads to the paused drive state, a stop-undoing command to paused.
   */
  public static final class UndoingState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public UndoingState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Activation is checked before status, so a non-activated event goes to ParkingStartState
     * whatever its status. An activated IN_PROGRESS event goes to PausedDriveState, and other
     * statuses return null.
     */
    private static final DiagnosisStateBase nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        DriveStateChangedEvent event = (DriveStateChangedEvent) input;
        if (!TouchEventParser.isActivated(event)) {
          return (DiagnosisStateBase) (new MebDriveStateMachine.ParkingStartState());
        }
        switch (TouchEventParser.toFunctionStatus(event)) {
          case IN_PROGRESS:
            return (DiagnosisStateBase) (new MebDriveStateMachine.PausedDriveState());
          default:
            break;
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_STOP_UNDOING) {
          return new MebDriveStateMachine.PausedState(false, 1, (DefaultConstructorMarker) null);
        }
      }

      return null;
    }
  }

  /*
   * Entered on a custom drive. Waits for a start-undoing command and raises the stop alert when notified.
   */
  public static final class UndoStartState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public UndoStartState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * Reached from DriveStateRouter on CUSTOM_DRIVE; drive state events are ignored and only
     * DRIVE_START_UNDOING leaves this state.
     */
    public static final UndoingState nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        if (actionKind == ActionKind.DRIVE_START_UNDOING) {
          return new MebDriveStateMachine.UndoingState();
        }
      }

      return null;
    }

    @Override
    public void onEnter() {
      // Raises the same entry alert as ParkingStartState, after the base entry logic.
      super.onEnter();
      StateMachine.StateCallback listener = getStateCallback();
      if (listener != null) {
        listener.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
      }
    }
  }

  /**
   * Undo drive in progress. Without activation it goes to parking start; a paused event leads to
   * a paused state eligible for active parking.
   */
  public static final class PausedDriveState extends DiagnosisStateBase {
    public final Function1 factory = input -> nextState((DriveInput) input);

    public PausedDriveState() {
    }

    @Override
    public Function1 getHandler() {
      return factory;
    }

    /**
     * The PAUSED branch is the only place that creates PausedState with eligibility true. Trace:
     * an activated PAUSED event gives PausedState(true), and that state's next non-activated event
     * then leads to ParkingStartState.
     */
    private static final DiagnosisStateBase nextState(DriveInput input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof DriveStateChangedEvent) {
        DriveStateChangedEvent event = (DriveStateChangedEvent) input;
        if (!TouchEventParser.isActivated(event)) {
          return (DiagnosisStateBase) (new MebDriveStateMachine.ParkingStartState());
        }

        if (TouchEventParser.toFunctionStatus(event) == ActionState.PAUSED) {
          return new MebDriveStateMachine.PausedState(true);
        }
      } else if (input instanceof DataEvent) {
        ActionKind actionKind = ActionEvents.toActionKind((DataEvent) input);
        // A stop-undoing command or a multi-touch gives a non-eligible PausedState through mask 1.
        if (actionKind == ActionKind.DRIVE_STOP_UNDOING || actionKind == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) {
          return new MebDriveStateMachine.PausedState(false, 1, (DefaultConstructorMarker) null);
        }
      }

      return null;
    }
  }
}
