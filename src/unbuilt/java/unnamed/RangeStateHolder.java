/*
 * Publishes the index range of a step-sized window around a current index through a state created
 * by StateFactory. The constructor and setIndex both compute it with Companion.get.
 */
package unnamed;

public final class RangeStateHolder implements State {
   public static final Companion companion = new Companion(null);
   public final int step;
   public final int extra;
   public final MutableBooleanState rangeState;
   /**
    * Compared in setIndex, so repeating the same index writes nothing.
    */
   public int theIndex;

   public RangeStateHolder(int initialValue, int step, int extra) {
      this.step = step;
      this.extra = extra;
      this.rangeState = StateFactory.createState(Companion.getRange(companion, initialValue, step, extra), StateFactory.defaultPolicy());
      this.theIndex = initialValue;
   }

   @Override
   public RangeType getValue() {
      return (RangeType)this.rangeState.getValue();
   }

   public final void updateRange(RangeType range) {
      this.rangeState.setValue(range);
   }

   public final void setIndex(int index) {
      if (index != this.theIndex) {
         this.theIndex = index;
         this.updateRange(Companion.getRange(companion, index, this.step, this.extra));
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public static final RangeType getRange(Companion owner, int index, int step, int extra) {
         return owner.get(index, step, extra);
      }

      // Range of the step-aligned window containing the index, widened by extra on both sides.
      public final RangeType get(int index, int step, int extra) {
         // Example: index 23, step 10, extra 2 gives windowStart 20 and a range from 18 until 32.
         // Index 3 gives windowStart 0, and 0 - 2 is clamped to 0. A step of zero throws on the
         // division.
         int windowStart = index / step * step;
         return Ranges.until(Math.max(windowStart - extra, 0), windowStart + step + extra);
      }
   }
}
