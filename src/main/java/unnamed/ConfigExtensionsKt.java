/*
 * Supplies a default HttpStatus with code 207 from the companion object, after rejecting a null
 * receiver.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigExtensionsKt {
   public static final HttpStatus defaultConfig(HttpStatus.Companion $this$defaultConfig) {
      Intrinsics.checkNotNullParameter($this$defaultConfig, "<this>");
      return new HttpStatus(207);
   }
}
