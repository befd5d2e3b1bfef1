/*
 * Stateless singleton function that requires a non-null DriveInput and always maps it to null.
 * ConnectionErrorState uses it as its fallback handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class IgnoreInputMapper implements Function1 {
   public static final IgnoreInputMapper INSTANCE;

   public final Void map(DriveInput it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return null;
   }

   @Override
   public Object invoke(Object input) {
      // The cast comes first, so an argument that is not a DriveInput fails with
      // ClassCastException.
      return this.map((DriveInput)input);
   }

   static {
      IgnoreInputMapper instance = new IgnoreInputMapper();
      INSTANCE = instance;
   }
}
