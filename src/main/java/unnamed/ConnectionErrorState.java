/*
 * Error state for a drive state machine that records why driving stopped, an optional detail and
 * an optional disconnect action. Its state machine is an ErrorStateMatcher seeded with an
 * ErrorStateInput that carries the same reason and detail. Its fallback handler maps every input
 * to null. When notified, it turns the disconnect action into the matching alert on the current
 * callback. ErrorStateInput is the state value the matcher emits when a later drive event reports
 * a different reason or detail.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectionErrorState extends StateMachineBase {
   public final DriveStopReason errorState;
   public final Detail detail;
   /**
    * A null action makes notifyListener do nothing.
    */
   public final DisconnectMode action;
   public final StateMachine flow;
   /**
    * IgnoreInputMapper returns null for every input, so no input is handled through this fallback.
    */
   public final Function1 inputMapper;

   public ConnectionErrorState(DriveStopReason errorState, Detail detail, DisconnectMode action) {
      Intrinsics.checkNotNullParameter(errorState, "errorState");
      this.errorState = errorState;
      this.detail = detail;
      this.action = action;
      this.inputMapper = IgnoreInputMapper.INSTANCE;
      // Assigned last because the matcher reads errorState and detail from this object while it is
      // being built.
      this.flow = new ErrorStateMatcher(this);
   }

   public ConnectionErrorState(DriveStopReason errorState, Detail detail, DisconnectMode action, int mask, DefaultConstructorMarker marker) {
      // Mask bit 1 replaces the reason with NO_REASON and bit 2 replaces the detail with null. For
      // example, mask 3 yields NO_REASON with no detail. The action is always taken as given.
      this((mask & 1) != 0 ? DriveStopReason.NO_REASON : errorState, (mask & 2) != 0 ? null : detail, action);
   }

   @Override
   public StateMachine getStateMachine() {
      return this.flow;
   }

   @Override
   public Function1 getFallbackHandler() {
      return this.inputMapper;
   }

   @Override
   public int hashCode() {
      // Folds in the superclass hash, then the reason, then the detail, using 31 as the
      // multiplier; a null detail adds 0.
      int hash = (super.hashCode() * 31 + this.errorState.hashCode()) * 31;
      return hash + (this.detail != null ? this.detail.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ConnectionErrorState) {
         // Reason and detail are compared by reference and the action is left out, so two states
         // that differ only in action are equal.
         if (((ConnectionErrorState)other).errorState == this.errorState && ((ConnectionErrorState)other).detail == this.detail) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void notifyListener() {
      DisconnectMode action = this.action;
      if (action != null) {
         StateMachine.StateCallback callback;
         switch(action) {
         case DISCONNECT:
            callback = this.getCallback();
            // Without a registered callback, the side effect is skipped.
            if (callback != null) {
               callback.onSideEffect(AlertCode.DISCONNECT);
            }
            break;
         case DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP:
            callback = this.getCallback();
            if (callback != null) {
               callback.onSideEffect(AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP);
            }
            break;
         // Any other action constant throws NoWhenBranchMatchedException.
         default:
            throw new NoWhenBranchMatchedException();
         }

      }
   }

   public final DriveStopReason getErrorState() {
      return this.errorState;
   }

   public final Detail getDetail() {
      return this.detail;
   }

   @Override
   public String toString() {
      // Only the reason appears; detail and action are omitted.
      return Reflection.getOrCreateKotlinClass(ConnectionErrorState.class).getSimpleName() + "(errorState: " + this.errorState + ")";
   }

   /**
    * State value produced by ErrorStateMatcher. Its equality on reason and detail is what lets the
    * matcher recognise an event that repeats the initial state.
    */
   public static final class ErrorStateInput extends StateBase {
      public final DriveStopReason errorState;
      public final Detail detail;
      public final Function1 inputMapper;

      public ErrorStateInput(DriveStopReason errorState, Detail detail) {
         Intrinsics.checkNotNullParameter(errorState, "errorState");
         this.errorState = errorState;
         this.detail = detail;
         this.inputMapper = NullInputMapper.INSTANCE;
      }

      @Override
      public Function1 getHandler() {
         return this.inputMapper;
      }

      @Override
      public int hashCode() {
         // Same hash scheme as the outer class, without an action field.
         int hash = (super.hashCode() * 31 + this.errorState.hashCode()) * 31;
         return hash + (this.detail != null ? this.detail.hashCode() : 0);
      }

      @Override
      public boolean equals(Object other) {
         if (other instanceof ConnectionErrorState.ErrorStateInput) {
            if (((ConnectionErrorState.ErrorStateInput)other).errorState == this.errorState && ((ConnectionErrorState.ErrorStateInput)other).detail == this.detail) {
               return true;
            }
         }

         return false;
      }

      public final DriveStopReason getErrorState() {
         return this.errorState;
      }

      public final Detail getDetail() {
         return this.detail;
      }

      @Override
      public String toString() {
         return Reflection.getOrCreateKotlinClass(ConnectionErrorState.ErrorStateInput.class).getSimpleName() + "(errorState: " + this.errorState + ")";
      }
   }
}
