package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * A span's style as the decompiled callers build it: all sixteen SpanStyle values with a mask of
 * those left at their defaults. Only the colour is read.
 */
public final class TextStyleSpec {
    /** The packed colour, or null when defaulted. */
    public final Long color;

    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis,
                         Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift,
                         Object textGeometricTransform, Object localeList, long background, Object textDecoration,
                         Object shadow, Object platformStyle, Object drawStyle, int defaults, Object marker) {
        this.color = (defaults & 1) != 0 ? null : color;
    }
}
