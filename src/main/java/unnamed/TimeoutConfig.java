/*
 * Holds two process-wide values, timeout and retryInterval, each built once in the static
 * initializer from 30 with the MILLISECONDS unit and stored as a long; only timeout has a getter.
 */
package unnamed;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class TimeoutConfig {
   public static final TimeoutConfig INSTANCE = new TimeoutConfig();
   public static final long timeout;
   public static final long retryInterval;

   public final long getTimeout() {
      return timeout;
   }

   static {
      // Initializes the Duration companion before the conversions.
      Duration.Companion companion = Duration.Companion;
      DurationUnit unit = DurationUnit.MILLISECONDS;
      timeout = DurationKt.toDuration(30, unit);
      retryInterval = DurationKt.toDuration(30, unit);
   }
}
