/*
 * Immutable placeholder size and vertical alignment; construction rejects an unspecified width or
 * height, and equality, hashing and text form go through unit-aware helpers.
 */
package unnamed;

public final class PlaceholderStyle {
    public final long height;
    public final int placeholderVerticalAlign;
    public final long width;

    public PlaceholderStyle(long width, long height, int placeholderVerticalAlign) {
        this.width = width;
        this.height = height;
        this.placeholderVerticalAlign = placeholderVerticalAlign;
        // The fields are assigned before validation, but a failing check throws, so no instance
        // with an unspecified size is ever returned.
        if (SpUtils.isUnspecified(width)) {
            throw new IllegalArgumentException("width cannot be TextUnit.Unspecified");
        }
        if (SpUtils.isUnspecified(height)) {
            throw new IllegalArgumentException("height cannot be TextUnit.Unspecified");
        }
    }

    /**
     * Delegates unchanged; the marker parameter carries no data.
     */
    public PlaceholderStyle(long width, long height, int placeholderVerticalAlign, eO marker) {
        this(width, height, placeholderVerticalAlign);
    }

    public final long getWidth() {
        return this.width;
    }

    public final long getHeight() {
        return this.height;
    }

    public final int getPlaceholderVerticalAlign() {
        return this.placeholderVerticalAlign;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderStyle)) {
            return false;
        }
        long width = this.width;
        PlaceholderStyle placeholderStyle = (PlaceholderStyle) other;
        // Width and height are compared with TextUnitValues.areEqual and alignment with
        // PlaceholderAlign.areEqual, not with ==.
        return TextUnitValues.areEqual(width, placeholderStyle.width) && TextUnitValues.areEqual(this.height, placeholderStyle.height) && PlaceholderAlign.areEqual(this.placeholderVerticalAlign, placeholderStyle.placeholderVerticalAlign);
    }

    @Override
    public int hashCode() {
        // Mixes the three helper hashes with multiplier 31 in width, height, alignment order.
        return (((TextUnitValues.hashOf(this.width) * 31) + TextUnitValues.hashOf(this.height)) * 31) + PlaceholderAlign.hashOf(this.placeholderVerticalAlign);
    }

    @Override
    public String toString() {
        return "Placeholder(width=" + ((Object) TextUnitValues.describe(this.width)) + ", height=" + ((Object) TextUnitValues.describe(this.height)) + ", placeholderVerticalAlign=" + ((Object) PlaceholderAlign.describe(this.placeholderVerticalAlign)) + ')';
    }
}
