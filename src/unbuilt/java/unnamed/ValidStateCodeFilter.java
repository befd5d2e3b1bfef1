/*
 * Singleton check that accepts only the integers 0 through 4 inclusive.
 */
package unnamed;

public final class ValidStateCodeFilter implements RangeChecker {
    public static final RangeChecker INSTANCE = new ValidStateCodeFilter();



    @Override
    public final boolean matches(int value) {
        // Negative values and anything above 4 return false.
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
