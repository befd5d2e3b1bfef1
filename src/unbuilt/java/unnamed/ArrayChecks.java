/*
 * Throws NullPointerException naming the first null index among the first i elements; otherwise
 * returns the same array.
 */
package unnamed;

public abstract class ArrayChecks {
    public static Object[] requireNonNullElements(Object[] array, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (array[i2] == null) {
                throw new NullPointerException("at index " + i2);
            }
        }
        return array;
    }
}
