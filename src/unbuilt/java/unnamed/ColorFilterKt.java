/*
 * Turns a packed long colour and an int blend mode into an Android ColorFilter, choosing the
 * construction path by API level.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class ColorFilterKt {
    public static final ColorFilter createColorFilter(long color, int blendMode) {
        ColorFilter colorFilter;
        // From API 29 the filter is built by BlendModeFilterFactory. Older versions convert the
        // colour to an ARGB int and map the blend mode to a PorterDuff mode.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeFilterFactory factory = BlendModeFilterFactory.INSTANCE;
            colorFilter = factory.createColorFilter(color, blendMode);
        } else {
            colorFilter = new PorterDuffColorFilter(ColorConversions.toArgb(color), PorterDuffModeMapper.toPorterDuffMode(blendMode));
        }

        return colorFilter;
    }

    public static final ColorFilter toColorFilter(ColorFilterValue colorFilterValue) {
        return colorFilterValue.getColorFilter();
    }
}
