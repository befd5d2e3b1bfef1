/*
 * Returns a Side2's ordinal XOR 3, so ordinals 0 and 3 swap, as do 1 and 2.
 */
package unnamed;

public abstract class DirectionKt {
    public static final int opposite(Side2 side2) {
        Intrinsics.h(side2, "<this>");
        return side2.ordinal() ^ 3;
    }
}
