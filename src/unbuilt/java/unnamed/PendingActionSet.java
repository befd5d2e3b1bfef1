/*
 * Groups a named action's settings with four optional PendingIntents, a primary and a secondary
 * one each with a fallback, plus a consumed flag. getIntent picks an intent from a ya options
 * object: b() selects the primary (1) or secondary (0) side, and a() together with interval <=
 * maxDuration decides whether the fallback may stand in when the direct intent is null. hasAction
 * tests that choice for null, and hasActionAt does the same for options built by ya.c from an
 * index.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.Map;

public class PendingActionSet {
   /**
    * The only mutable field: it starts false, markConsumed sets it to true, and nothing in this
    * class resets it.
    */
   public boolean consumed = false;
   public final String name;
   public final int type;
   public final int code;
   public final int flags;
   public final Integer count;
   public final int level;
   public final long startTime;
   public final long endTime;
   public final long interval;
   public final long maxDuration;
   public final PendingIntent primaryIntent;
   public final PendingIntent secondaryIntent;
   public final PendingIntent primaryFallbackIntent;
   public final PendingIntent secondaryFallbackIntent;
   public final Map extras;

   public PendingActionSet(String name, int type, int code, int flags, Integer count, int level, long startTime, long endTime, long interval, long maxDuration, PendingIntent primaryIntent, PendingIntent secondaryIntent, PendingIntent primaryFallbackIntent, PendingIntent secondaryFallbackIntent, Map extras) {
      this.name = name;
      this.type = type;
      this.code = code;
      this.flags = flags;
      this.count = count;
      this.level = level;
      this.startTime = startTime;
      this.endTime = endTime;
      this.interval = interval;
      this.maxDuration = maxDuration;
      this.primaryIntent = primaryIntent;
      this.secondaryIntent = secondaryIntent;
      this.primaryFallbackIntent = primaryFallbackIntent;
      this.secondaryFallbackIntent = secondaryFallbackIntent;
      this.extras = extras;
   }

   /**
    * Same parameter order as the constructor. Arguments are stored as given without checks, and
    * count, the intents and extras may be null.
    */
   public static PendingActionSet create(String name, int type, int code, int flags, Integer count, int level, long startTime, long endTime, long interval, long maxDuration, PendingIntent primaryIntent, PendingIntent secondaryIntent, PendingIntent primaryFallbackIntent, PendingIntent secondaryFallbackIntent, Map extras) {
      return new PendingActionSet(name, type, code, flags, count, level, startTime, endTime, interval, maxDuration, primaryIntent, secondaryIntent, primaryFallbackIntent, secondaryFallbackIntent, extras);
   }

   public boolean hasActionAt(int index) {
      return this.getIntent(ya.c(index)) != null;
   }

   public boolean hasAction(ya options) {
      return this.getIntent(options) != null;
   }

   public int getCode() {
      return this.code;
   }

   /**
    * Any b() other than 0 or 1 yields null, and a direct intent always wins over its fallback.
    * Example: with b() = 1, primaryIntent null, a() true, interval 5000 and maxDuration 10000, the
    * result is primaryFallbackIntent. With interval 20000 the result is null.
    */
   public final PendingIntent getIntent(ya options) {
      if (options.b() == 0) {
         return this.secondaryIntent != null ? this.secondaryIntent : (this.isFallbackAllowed(options) ? this.secondaryFallbackIntent : null);
      } else {
         return options.b() == 1 ? (this.primaryIntent != null ? this.primaryIntent : (this.isFallbackAllowed(options) ? this.primaryFallbackIntent : null)) : null;
      }
   }

   public final void markConsumed() {
      this.consumed = true;
   }

   public final boolean isConsumed() {
      return this.consumed;
   }

   /**
    * When interval equals maxDuration, the fallback is still allowed.
    */
   public final boolean isFallbackAllowed(ya options) {
      return options.a() && this.interval <= this.maxDuration;
   }
}
