/*
 * Returns the first throwable as given, after a null check on it; the second argument doesn't
 * change the result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowablesKt {
   public static final Throwable first(Throwable $this$first, Throwable newException) {
      Intrinsics.checkNotNullParameter($this$first, "<this>");
      return $this$first;
   }
}
