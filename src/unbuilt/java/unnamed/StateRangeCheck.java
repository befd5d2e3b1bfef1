/*
 * Accepts only the integers 0, 1, 2 and 3 as valid, rejecting every other value, and exposes one
 * shared instance.
 */
package unnamed;

public final class StateRangeCheck implements RangeChecker {
   public static final RangeChecker instance = new StateRangeCheck();

   @Override
   public final boolean isValid(int value) {
      int $this$EnumRangeCheck = value;
      return $this$EnumRangeCheck == 0 || $this$EnumRangeCheck == 1 || $this$EnumRangeCheck == 2 || $this$EnumRangeCheck == 3;
   }
}
