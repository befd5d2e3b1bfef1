/*
 * Reports whether all bits of i2 are set in i; a zero i2 always passes.
 */
package unnamed;

public abstract class FlagUtils {
    public static boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
