/*
 * Singleton that supplies snackbar colors from the current MaterialTheme during composition. Each
 * getter opens a replaceable group, traces only while tracing is active, computes one color and
 * closes the group before returning it.
 */
package unnamed;

public final class SnackbarDefaults {
    public static final SnackbarDefaults INSTANCE = new SnackbarDefaults();

    public final long getBackgroundColor(Composer composer, int i) {
        composer.startReplaceableGroup(1630911716);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1630911716, i, -1, "androidx.compose.material.SnackbarDefaults.<get-backgroundColor> (Snackbar.kt:202)");
        }
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        // The surface color is copied with 0.8 as the only supplied argument, since mask 14 leaves
        // the other three at their defaults, and then composited over onSurface.
        long jCompositeOver = ColorUtils.compositeOver(ColorKt.copy$default(materialTheme.getColors(composer, 6).getSurface(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), materialTheme.getColors(composer, 6).getOnSurface());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return jCompositeOver;
    }

    public final long getPrimaryActionColor(Composer composer, int i) {
        long primary;
        composer.startReplaceableGroup(-810329402);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-810329402, i, -1, "androidx.compose.material.SnackbarDefaults.<get-primaryActionColor> (Snackbar.kt:222)");
        }
        ColorScheme colors = MaterialTheme.INSTANCE.getColors(composer, 6);
        // Light themes get onSurface copied with 0.6 and composited over primary, the value held
        // in surfaceColor; dark themes use secondary unchanged.
        if (colors.isLight()) {
            long surfaceColor = colors.getPrimary();
            primary = ColorUtils.compositeOver(ColorKt.copy$default(colors.getOnSurface(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), surfaceColor);
        } else {
            primary = colors.getSecondary();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return primary;
    }
}
