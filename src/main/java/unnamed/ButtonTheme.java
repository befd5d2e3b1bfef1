/*
 * Immutable set of button styling values: seven colors stored as long values and one border width.
 * The defaulting constructor fills the background color and border width from ThemeDefaults when
 * their mask bits are set. It then passes through the marker constructor to the primary
 * constructor, which stores the values. Equality, hashing and text all go through ColorUtils and
 * DpUtils instead of working on the raw longs and float.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonTheme {
    public final long activeColor;
    public final long backgroundColor;
    public final float borderWidth;
    public final long defaultTextColor;
    public final long inactiveColor;
    public final long inactiveTextColor;
    public final long pressedColor;
    public final long pressedTextColor;

    /**
     * Ignores the marker and forwards all eight values to the primary constructor.
     */
    public ButtonTheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, float f, DefaultConstructorMarker marker) {
        this(j, j2, j3, j4, j5, j6, j7, f);
    }

    // Bits 0x40 and 0x80 of the mask select the default background color and border width
    public ButtonTheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, float f, int i, DefaultConstructorMarker marker) {
        // Example: mask 0xC0 replaces both j7 and f with the defaults, while 0x40 replaces only
        // j7. No other mask bits are read here. The trailing null selects the marker overload, so
        // the call goes on to the primary constructor.
        this(j, j2, j3, j4, j5, j6, (i & 0x40) != 0 ? ThemeDefaults.Colors.INSTANCE.getBackgroundColor() : j7,
                (i & 0x80) != 0 ? ThemeDefaults.Dimensions.INSTANCE.getBorderWidth() : f, null);
    }

    public final long getActiveColor() {
        return this.activeColor;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final long getDefaultTextColor() {
        return this.defaultTextColor;
    }

    public final long getInactiveColor() {
        return this.inactiveColor;
    }

    public final long getInactiveTextColor() {
        return this.inactiveTextColor;
    }

    public final long getPressedColor() {
        return this.pressedColor;
    }

    public final long getPressedTextColor() {
        return this.pressedTextColor;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ButtonTheme) {
                ButtonTheme other = (ButtonTheme) obj;
                // Colors compare through ColorUtils.isSameColor and the border width through DpUtils.isSameDp.
                // hashCode must use the matching ColorUtils.hashCodeOf and DpUtils.hashCodeOf so that equal themes
                // hash equally.
                if (!ColorUtils.isSameColor(this.activeColor, other.activeColor) || !ColorUtils.isSameColor(this.pressedColor, other.pressedColor) || !ColorUtils.isSameColor(this.inactiveColor, other.inactiveColor) || !ColorUtils.isSameColor(this.defaultTextColor, other.defaultTextColor) || !ColorUtils.isSameColor(this.pressedTextColor, other.pressedTextColor) || !ColorUtils.isSameColor(this.inactiveTextColor, other.inactiveTextColor) || !ColorUtils.isSameColor(this.backgroundColor, other.backgroundColor) || !DpUtils.isSameDp(this.borderWidth, other.borderWidth)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the eight helper hashes with multiplier 31, starting from activeColor and
        // following the same field order that equals checks. Int overflow simply wraps around.
        return (((((((((((((ColorUtils.hashCodeOf(this.activeColor) * 31) + ColorUtils.hashCodeOf(this.pressedColor)) * 31) + ColorUtils.hashCodeOf(this.inactiveColor)) * 31) + ColorUtils.hashCodeOf(this.defaultTextColor)) * 31) + ColorUtils.hashCodeOf(this.pressedTextColor)) * 31) + ColorUtils.hashCodeOf(this.inactiveTextColor)) * 31) + ColorUtils.hashCodeOf(this.backgroundColor)) * 31) + DpUtils.hashCodeOf(this.borderWidth);
    }

    public String toString() {
        // Formats each color with ColorUtils and the border width with DpUtils, not by printing
        // the raw long or float.
        return "VWButtonTheme(activeColor=" + ColorUtils.toStringOf(this.activeColor) + ", pressedColor=" + ColorUtils.toStringOf(this.pressedColor) + ", inactiveColor=" + ColorUtils.toStringOf(this.inactiveColor) + ", defaultTextColor=" + ColorUtils.toStringOf(this.defaultTextColor) + ", pressedTextColor=" + ColorUtils.toStringOf(this.pressedTextColor) + ", inactiveTextColor=" + ColorUtils.toStringOf(this.inactiveTextColor) + ", backgroundColor=" + ColorUtils.toStringOf(this.backgroundColor) + ", borderWidth=" + DpUtils.toStringOf(this.borderWidth) + ')';
    }

    /**
     * Parameters map in this order: active, pressed, inactive, default text, pressed text,
     * inactive text and background colors, then border width. This differs from the field
     * declaration order, so callers must follow the parameter order.
     */
    public ButtonTheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, float f) {
        this.activeColor = j;
        this.pressedColor = j2;
        this.inactiveColor = j3;
        this.defaultTextColor = j4;
        this.pressedTextColor = j5;
        this.inactiveTextColor = j6;
        this.backgroundColor = j7;
        this.borderWidth = f;
    }
}
