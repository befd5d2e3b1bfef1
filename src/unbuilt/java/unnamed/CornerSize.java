/*
 * Eleven named corner sizes; getAll returns them in declaration order.
 */
package unnamed;

public enum CornerSize {
    CornerExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall;

    /**
     * Builds a new array on each call, so changing the returned array leaves later calls
     * unaffected.
     */
    public static final CornerSize[] getAll() {
        return new CornerSize[]{CornerExtraLarge, CornerExtraLargeTop, CornerExtraSmall, CornerExtraSmallTop, CornerFull, CornerLarge, CornerLargeEnd, CornerLargeTop, CornerMedium, CornerNone, CornerSmall};
    }
}
