/*
 * Compares magnitudes: true only when |f1| strictly exceeds |f2|, false on NaN.
 */
package unnamed;

public abstract class FloatUtils {
    public static boolean isAbsGreater(float f1, float f2) {
        return Math.abs(f1) > Math.abs(f2);
    }
}
