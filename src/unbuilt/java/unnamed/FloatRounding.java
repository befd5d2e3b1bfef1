package unnamed;

/**
 * Provides a helper that rounds a float up to the next integer.
 */
public abstract class FloatRounding {
    /**
     * Example: 2.1 gives 3 and -2.9 gives -2. Out-of-range results saturate at the int bounds.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }
}
