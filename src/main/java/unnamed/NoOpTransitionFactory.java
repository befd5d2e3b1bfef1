/*
 * Stateless singleton function that rejects a null input and otherwise always yields null.
 * MlbDriveStateMachine uses it as its fallback handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NoOpTransitionFactory implements Function1 {
   public static final NoOpTransitionFactory INSTANCE;

   static {
      NoOpTransitionFactory instance = new NoOpTransitionFactory();
      INSTANCE = instance;
   }

   public final Void transition(DriveInput it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return null;
   }

   @Override
   public Object invoke(Object input) {
      // Any input that is not a DriveInput fails the cast with ClassCastException.
      return transition((DriveInput)input);
   }
}
