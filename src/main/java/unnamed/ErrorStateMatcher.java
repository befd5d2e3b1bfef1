/*
 * Builds the MachineSpec behind a ConnectionErrorState. Its states are ErrorStateInput values, the
 * only accepted input type is DriveStateChangedEvent, and the start state mirrors the owner's
 * reason and detail.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.SetsKt;

public final class ErrorStateMatcher extends SpecBase {
   public final MachineSpec matcher;

   public ErrorStateMatcher(ConnectionErrorState owner) {
      // The transition function reads the stopping reason and cause from a drive event and wraps
      // them in a new ErrorStateInput. Any other input yields null.
      this.matcher = new MachineSpec(SetsKt.setOf(Reflection.getOrCreateKotlinClass(ConnectionErrorState.ErrorStateInput.class)), SetsKt.setOf(Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class)), given -> {
         DriveInput it = (DriveInput)given;
         Intrinsics.checkNotNullParameter(it, "input");
         if (it instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent)it;
            DriveStopReason reason = ManeuverStatusUtils.getStoppingReason(event);
            ConnectionErrorState.ErrorStateInput input = new ConnectionErrorState.ErrorStateInput(reason, ManeuverStatusUtils.getCause(event));
            // The comparison is against the initial state, not the current one, so an event that
            // returns to the starting reason and detail yields null even after another state was
            // emitted.
            if (!Intrinsics.areEqual(input, this.getSpec().getInitialState())) {
               return input;
            }
         }

         return null;
      }, new ConnectionErrorState.ErrorStateInput(owner.getErrorState(), owner.getDetail()), SetsKt.emptySet());
   }

   @Override
   public MachineSpec getSpec() {
      return this.matcher;
   }
}
