/*
 * Immutable value type for four integer edges, with equality, hashing and text form based on those
 * values; ZERO is a shared all-zero instance.
 */
package unnamed;

import java.util.Locale;

public class ViewDimensions {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ViewDimensions(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object dimensions) {
        if (this == dimensions) return true;
        // Comparing getClass means a subclass instance never equals a plain ViewDimensions, even
        // when all four values match.
        if (dimensions == null || getClass() != dimensions.getClass()) return false;

        ViewDimensions viewDimensions = (ViewDimensions) dimensions;

        if (left != viewDimensions.left) return false;
        if (top != viewDimensions.top) return false;
        if (right != viewDimensions.right) return false;
        return bottom == viewDimensions.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges with multiplier 31; for (1, 2, 3, 4) the running result is 1, 33, 1026,
        // 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII whatever the default locale is.
        return String.format(Locale.US, "ViewDimensions{left=%d, top=%d, right=%d, bottom=%d}",
                left, top, right, bottom);
    }

    public static final ViewDimensions ZERO = new ViewDimensions(0, 0, 0, 0);
}
