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
     * Ignores the marker and delegates straight to the full constructor.
     */
    public ButtonTheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, float f, DefaultConstructorMarker marker) {
        this(j, j2, j3, j4, j5, j6, j7, f);
    }

    // Bits 0x40 and 0x80 of the mask select the default background color and border width
    public ButtonTheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, float f, int i, DefaultConstructorMarker marker) {
        // Mask bits below 0x40 are not read, so the six colors always come from the arguments. The
        // trailing null selects the marker overload.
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
                // Colors compare through PB.o and the border width through DpUtils.isSameDp.
                // hashCode must use the matching PB.u and DpUtils.hashCodeOf so that equal themes
                // hash equally.
                if (!PB.o(this.activeColor, other.activeColor) || !PB.o(this.pressedColor, other.pressedColor) || !PB.o(this.inactiveColor, other.inactiveColor) || !PB.o(this.defaultTextColor, other.defaultTextColor) || !PB.o(this.pressedTextColor, other.pressedTextColor) || !PB.o(this.inactiveTextColor, other.inactiveTextColor) || !PB.o(this.backgroundColor, other.backgroundColor) || !DpUtils.isSameDp(this.borderWidth, other.borderWidth)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Terms follow the same order as equals, seven colors then the border width, with each
        // step multiplied by 31.
        return (((((((((((((PB.u(this.activeColor) * 31) + PB.u(this.pressedColor)) * 31) + PB.u(this.inactiveColor)) * 31) + PB.u(this.defaultTextColor)) * 31) + PB.u(this.pressedTextColor)) * 31) + PB.u(this.inactiveTextColor)) * 31) + PB.u(this.backgroundColor)) * 31) + DpUtils.hashCodeOf(this.borderWidth);
    }

    public String toString() {
        // The label reads "VWButtonTheme" rather than the class name, and logs show that text.
        return "VWButtonTheme(activeColor=" + PB.v(this.activeColor) + ", pressedColor=" + PB.v(this.pressedColor) + ", inactiveColor=" + PB.v(this.inactiveColor) + ", defaultTextColor=" + PB.v(this.defaultTextColor) + ", pressedTextColor=" + PB.v(this.pressedTextColor) + ", inactiveTextColor=" + PB.v(this.inactiveTextColor) + ", backgroundColor=" + PB.v(this.backgroundColor) + ", borderWidth=" + DpUtils.toStringOf(this.borderWidth) + ')';
    }

    /**
     * Argument order is active, pressed, inactive, default text, pressed text, inactive text,
     * background, then border width. This differs from the field declaration order.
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
