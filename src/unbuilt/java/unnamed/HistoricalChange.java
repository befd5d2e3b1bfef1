/*
 * Records an uptime and a position along with a timestamp, which is read from
 * DragDelta.Companion.uptimeMillis() when no timestamp is given.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HistoricalChange {
   public long timestamp;
   public final long position;
   public final long uptimeMillis;

   public HistoricalChange(long uptimeMillis, long position) {
      super();
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      // The timestamp is taken when the object is created, not when uptimeMillis was recorded.
      this.timestamp = DragDelta.Companion.uptimeMillis();
   }

   public HistoricalChange(long uptimeMillis, long position, DefaultConstructorMarker marker) {
      this(uptimeMillis, position);
   }

   public HistoricalChange(long uptimeMillis, long position, long timestamp) {
      this(uptimeMillis, position, null);
      // The two-argument constructor has already read the clock by this point; the given timestamp
      // overwrites that value.
      this.timestamp = timestamp;
   }

   public HistoricalChange(long uptimeMillis, long position, long timestamp, DefaultConstructorMarker marker) {
      this(uptimeMillis, position, timestamp);
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final long getPosition() {
      return this.position;
   }

   public final long getUptimeMillis() {
      return this.uptimeMillis;
   }

   @Override
   public String toString() {
      // The timestamp is left out of the text, and the position is shown through
      // DragDelta.formatPosition rather than as a raw long.
      return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + DragDelta.formatPosition(this.position) + ")";
   }
}
