/*
 * Holds the current DriveStateValues of a drive and defines the states its transition graph moves
 * between. Each nested state's handler maps one DriveInput to a newly built next state, or to null
 * for inputs it ignores. DriveTransitionGraph, created in the constructor with this machine, calls
 * back through the static setValues and onActionState bridges while it handles drive state events.
 * The fallback handler is the no-op singleton. equals compares only the stored values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

public final class MlbDriveStateMachine extends StateMachineBase {
   public final StateMachine stateMachine;
   /**
    * Mutable and replaced through setValues; because hashCode folds it in, the hash of a machine
    * changes whenever the values change.
    */
   public DriveStateValues values;
   public final Function1 transition;

   /**
    * Stores the values before building the graph, and builds the graph last because the graph
    * keeps a reference to this machine for its transition lambda.
    */
   public MlbDriveStateMachine(DriveStateValues initialStateValues) {
      super();
      Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
      this.values = initialStateValues;
      // The shared no-op function always yields null for any input.
      this.transition = NoOpTransitionFactory.INSTANCE;
      this.stateMachine = new DriveTransitionGraph(this);
   }

   /**
    * Static bridge used by DriveTransitionGraph.handleInput to replace the values after a changed
    * drive state event.
    */
   public static final void setValues(MlbDriveStateMachine machine, DriveStateValues values) {
      machine.values = values;
   }

   /**
    * Static bridge that lets the graph run the private driving check against its own current state
    * and callback.
    */
   public static final void onActionState(MlbDriveStateMachine machine, StateMachineSpecBase definition, ActionState state) {
      machine.stopDriveIfNeeded(definition, state);
   }

   // Raises the stop alert unless the machine is already stopping parking or undoing.
   private final void stopDriveIfNeeded(StateMachineSpecBase definition, ActionState state) {
      // Acts only when DriveChecker.isDriving reports the action state as driving; other states
      // raise nothing here.
      if (DriveChecker.isDriving(state)) {
         Class currentClass = definition.getCurrentState().getClass();
         Class parkingClass = MlbDriveStateMachine.StoppingParkingState.class;
         // Exact class comparison, so the alert is suppressed only while the current state is one
         // of these two stopping states.
         if (currentClass != parkingClass && definition.getCurrentState().getClass() != MlbDriveStateMachine.StoppingUndoingState.class) {
            definition.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
         }
      }

   }

   @Override
   public StateMachine getStateMachine() {
      return this.stateMachine;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      // The two XORs with true cancel out, so this is plain equality of values; any other type,
      // including null, is unequal.
      if (other instanceof MlbDriveStateMachine && (Intrinsics.areEqual(((MlbDriveStateMachine)other).values, this.values) ^ true) ^ true) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public Function1 getFallbackHandler() {
      return this.transition;
   }

   @Override
   public void notifyListener() {
      // Does nothing when no callback is attached.
      StateMachine.StateCallback callback = this.getCallback();
      if (callback != null) {
         callback.onStateValuesChange(this.values);
      }

   }

   @Override
   public int hashCode() {
      // Combines the inherited hash with the values' hash using the usual multiplier of 31.
      return super.hashCode() * 31 + this.values.hashCode();
   }

   public final DriveStateValues getValues() {
      return this.values;
   }

   @Override
   public String toString() {
      // Produces text such as MlbDriveStateMachine(values: X), where X is the values' own
      // toString.
      return Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.class).getSimpleName() + "(values: " + this.values + ")";
   }

   /**
    * Terminal-like state that leaves only when resuming becomes possible or parking is requested;
    * it raises the stop alert on entry.
    */
   public static final class AbortedState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            switch (DriveStatusExtractor.getActionState((DriveStateChangedEvent)input)) {
            // Resuming goes back through StartingState rather than straight to progress.
            case ABORTED_RESUMING_POSSIBLE:
               return new MlbDriveStateMachine.StartingState();
            default:
               break;
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_START_PARKING) {
               return new MlbDriveStateMachine.StoppingParkingState();
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }

      @Override
      public void onEnter() {
         // The inherited entry work runs first, then the alert goes out only if a callback is
         // attached.
         super.onEnter();
         StateMachine.StateCallback callback = this.getCallback();
         if (callback != null) {
            callback.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
         }

      }
   }

   /**
    * Waiting state whose flag decides whether a drive that reports inactive should abort.
    */
   public static final class ConditionalParkingState extends StateBase {
      public final Function1 transition;

      public ConditionalParkingState(boolean abortIfInactive) {
         this.transition = input -> next(abortIfInactive, (DriveInput)input);
      }

      /**
       * Default-argument constructor: when bit 0 of mask is set the flag becomes false whatever
       * was passed. For example, (true, 1, null) gives false, and (x, 0, null) keeps x.
       */
      public ConditionalParkingState(boolean abortIfInactive, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? false : abortIfInactive);
      }

      public static final StateBase next(boolean abortIfInactive, DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent)input;
            // With the flag false an inactive drive is not aborted and falls through to the
            // progress check below.
            if (!DriveStatusExtractor.isDriveActive(event) && abortIfInactive) {
               return new MlbDriveStateMachine.AbortedState();
            }

            if (DriveStatusExtractor.getActionState(event) == ActionState.IN_PROGRESS) {
               return new MlbDriveStateMachine.PausingState();
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_START_PARKING) {
               return new MlbDriveStateMachine.StoppingParkingState();
            }

            if (kind == ActionKind.DRIVE_START_UNDOING) {
               return new MlbDriveStateMachine.StoppingUndoingState();
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Entered from DriveTransitionGraph when the key goes out of range; it is left once the event
    * carries any stop reason other than NO_REASON, or on a parking or undoing request.
    */
   public static final class FaultHandlingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            if (DriveStatusExtractor.getStopReason((DriveStateChangedEvent)input) != DriveStopReason.NO_REASON) {
               // Leaves toward a conditional parking state that will not abort on inactivity.
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_START_PARKING) {
               return new MlbDriveStateMachine.StoppingParkingState();
            }

            if (kind == ActionKind.DRIVE_START_UNDOING) {
               return new MlbDriveStateMachine.StoppingUndoingState();
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Initial state of the specification; it waits for progress or an explicit parking or undoing
    * start.
    */
   public static final class ParkingStartState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            if (DriveStatusExtractor.getActionState((DriveStateChangedEvent)input) == ActionState.IN_PROGRESS) {
               return new MlbDriveStateMachine.PausingState();
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_START_PARKING) {
               return new MlbDriveStateMachine.StoppingParkingState();
            }

            if (kind == ActionKind.DRIVE_START_UNDOING) {
               return new MlbDriveStateMachine.StoppingUndoingState();
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Undoing is paused here; inactivity is checked before the action state, so an inactive drive
    * aborts whatever its action state is.
    */
   public static final class PausedUndoingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent)input;
            if (!DriveStatusExtractor.isDriveActive(event)) {
               return new MlbDriveStateMachine.AbortedState();
            }

            switch (DriveStatusExtractor.getActionState(event)) {
            case PAUSED:
               // The only place the abort flag is set to true, so a later inactive drive from that
               // state goes to AbortedState.
               return new MlbDriveStateMachine.ConditionalParkingState(true);
            case ABORTED_RESUMING_POSSIBLE:
               return new MlbDriveStateMachine.StartingState();
            default:
               break;
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_STOP_UNDOING) {
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Both a detected multi-touch and an explicit stop of parking lead to the same non-aborting
    * conditional parking state.
    */
   public static final class PausingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            switch (DriveStatusExtractor.getActionState((DriveStateChangedEvent)input)) {
            case PAUSED:
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            case ABORTED_RESUMING_POSSIBLE:
               return new MlbDriveStateMachine.StartingState();
            default:
               break;
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED || kind == ActionKind.DRIVE_STOP_PARKING) {
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Reacts only to drive state events; every DataEvent yields null here.
    */
   public static final class StartingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      public static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            switch (DriveStatusExtractor.getActionState((DriveStateChangedEvent)input)) {
            case IN_PROGRESS:
               return new MlbDriveStateMachine.PausingState();
            case PAUSED:
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            default:
               break;
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Stopping while parking, left by progress, a possible resume or an explicit parking stop.
    */
   public static final class StoppingParkingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            switch (DriveStatusExtractor.getActionState((DriveStateChangedEvent)input)) {
            case IN_PROGRESS:
               return new MlbDriveStateMachine.PausingState();
            case ABORTED_RESUMING_POSSIBLE:
               return new MlbDriveStateMachine.StartingState();
            default:
               break;
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_STOP_PARKING) {
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }

   /**
    * Stopping while undoing; unlike the parking variant, progress leads to PausedUndoingState
    * rather than PausingState.
    */
   public static final class StoppingUndoingState extends StateBase {
      public final Function1 transition = input -> next((DriveInput)input);

      private static final StateBase next(DriveInput input) {
         Intrinsics.checkNotNullParameter(input, "input");
         if (input instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent)input;
            // Inactivity is checked first, so an inactive drive aborts even if its action state
            // would otherwise match a case below.
            if (!DriveStatusExtractor.isDriveActive(event)) {
               return new MlbDriveStateMachine.AbortedState();
            }

            switch (DriveStatusExtractor.getActionState(event)) {
            case IN_PROGRESS:
               return new MlbDriveStateMachine.PausedUndoingState();
            case ABORTED_RESUMING_POSSIBLE:
               return new MlbDriveStateMachine.StartingState();
            default:
               break;
            }
         } else if (input instanceof DataEvent) {
            ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
            if (kind == ActionKind.DRIVE_STOP_UNDOING) {
               return new MlbDriveStateMachine.ConditionalParkingState(false, 1, (DefaultConstructorMarker)null);
            }
         }

         return null;
      }

      @Override
      public Function1 getHandler() {
         return this.transition;
      }
   }
}
