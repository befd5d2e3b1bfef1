/*
 * Shared empty arrays, plus a binary search over the first i entries of an ascending int array.
 */
package unnamed;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearch(int[] iArr, int i, int i2) {
        int i3;
        int i4 = 0;
        int i5 = i - 1;
        while (i4 <= i5) {
            int i6 = (i4 + i5) >>> 1;
            int i7 = iArr[i6];
            if (i7 < i2) {
                i4 = i6 + 1;
            } else {
                if (i7 <= i2) {
                    return i6;
                }
                i5 = i6 - 1;
            }
        }
        // Not found: ~low encodes the insertion point. For {1,3,5} with i=3 and key 4, low ends at
        // 2 and -3 is returned.
        i3 = ~i4;
        return i3;
    }
}
