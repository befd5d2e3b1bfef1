/*
 * Range check that accepts only the integers 0 through 3; any other value, including a negative,
 * fails.
 */
package unnamed;

public final class ValidStateChecker implements RangeChecker {
  public static final RangeChecker instance = new ValidStateChecker();

  @Override
  public final boolean isValid(int value) {
    return value == 0 || value == 1 || value == 2 || value == 3;
  }
}
