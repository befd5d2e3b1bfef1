/*
 * Accepts exactly the values 0, 1 and 2 as supported; for example, 3 or -1 returns false.
 */
package unnamed;

public final class SupportedTypeFilter implements RangeChecker {
    public static final RangeChecker INSTANCE = new SupportedTypeFilter();

    @Override // unnamed.RangeChecker
    public final boolean isSupported(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
