/*
 * A singleton range checker that accepts a value when CodeLookup.find maps it to a nonzero result.
 */
package unnamed;

public final class NonZeroChecker implements RangeChecker {
   public static final RangeChecker INSTANCE = new NonZeroChecker();

   @Override
   public final boolean check(int value) {
      return CodeLookup.find(value) != 0;
   }
}
