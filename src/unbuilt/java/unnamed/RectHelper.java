/*
 * Treats an int array as a rectangle laid out as left, top, right, bottom, then a flag at index 4.
 * fitSquareInto passes Qr0.g a left, a top and a side length for a square inside it.
 */
package unnamed;

public abstract class RectHelper {
    public static final int[] asRect(int[] $this$asRect) {
        // Returns the same array unchanged, with no copy.
        return $this$asRect;
    }

    public static final void fitSquareInto(int[] $this$fitSquareInto, Qr0 cropRect) {
        // In the square case the width is used as the side; for example [2, 3, 7, 8, 0] gives g(2,
        // 3, 5).
        if (!isNonSquare($this$fitSquareInto)) {
            cropRect.g(
                    getLeft($this$fitSquareInto),
                    getTop($this$fitSquareInto),
                    getRight($this$fitSquareInto) - getLeft($this$fitSquareInto)
            );
            return;
        }

        // When the flag is set, the square keeps the original corner and uses the shorter side.
        if (isFlagged($this$fitSquareInto)) {
            cropRect.g(
                    getLeft($this$fitSquareInto),
                    getTop($this$fitSquareInto),
                    getMinSide($this$fitSquareInto)
            );
            return;
        }

        // For [0, 0, 10, 14, 0] the height 14 exceeds the width 10, giving g(0, 1, 10); for [0, 0,
        // 14, 10, 0] the else branch gives g(1, 0, 10).
        if (isWide($this$fitSquareInto)) {
            cropRect.g(
                    getLeft($this$fitSquareInto),
                    getTop($this$fitSquareInto) + 1,
                    getMinSide($this$fitSquareInto)
            );
        } else {
            cropRect.g(
                    getLeft($this$fitSquareInto) + 1,
                    getTop($this$fitSquareInto),
                    getMinSide($this$fitSquareInto)
            );
        }
    }

    public static final int getBottom(int[] $this$bottom) {
        return $this$bottom[3];
    }

    public static final int getLeft(int[] $this$left) {
        return $this$left[0];
    }

    public static final int getMinSide(int[] $this$minSide) {
        // Shorter of width and height; for [0, 0, 10, 14, 0] this is 10.
        return Math.min(
                getRight($this$minSide) - getLeft($this$minSide),
                getBottom($this$minSide) - getTop($this$minSide)
        );
    }

    public static final int getRight(int[] $this$right) {
        return $this$right[2];
    }

    public static final int getTop(int[] $this$top) {
        return $this$top[1];
    }

    public static final boolean isFlagged(int[] $this$isFlagged) {
        return $this$isFlagged[4] != 0;
    }

    public static final boolean isNonSquare(int[] $this$isNonSquare) {
        // Compares height with width; both are plain differences, so the coordinates are used
        // without any order check.
        return (getBottom($this$isNonSquare) - getTop($this$isNonSquare))
                != (getRight($this$isNonSquare) - getLeft($this$isNonSquare));
    }

    public static final boolean isWide(int[] $this$isWide) {
        return (getBottom($this$isWide) - getTop($this$isWide))
                > (getRight($this$isWide) - getLeft($this$isWide));
    }
}
