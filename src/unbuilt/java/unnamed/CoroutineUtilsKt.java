/*
 * Coroutine probe entry points that do nothing beyond a null check on their argument:
 * wrapCompletion returns the same continuation it received, and the two probe methods have no
 * other effect.
 */
package unnamed;

public abstract class CoroutineUtilsKt {
   public static final Continuation wrapCompletion(Continuation completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return completion;
   }

   public static final void probeCoroutineCreated(Continuation frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
   }

   public static final void probeCoroutineResumed(Continuation frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
   }
}
