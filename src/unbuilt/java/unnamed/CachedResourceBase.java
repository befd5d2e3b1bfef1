/*
 * Declares an empty abstract class that adds nothing to MathUtils.
 */
package unnamed;

public abstract class CachedResourceBase extends MathUtils {
}
