/*
 * Two layout directions; getEntries builds a new array of Ltr then Rtl on each call.
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl;

    public static LayoutDirection[] getEntries() {
        return new LayoutDirection[]{Ltr, Rtl};
    }
}
