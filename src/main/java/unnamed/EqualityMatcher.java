/*
 * Predicate comparing an expected value with an actual one; defaultValue returns null unless an
 * implementation overrides it.
 */
package unnamed;

public interface EqualityMatcher {
    default Object defaultValue(Object expected, Object expectedValue, Object actualValue) {
        return null;
    }

    boolean matches(Object expected, Object actualValue);
}
