/*
 * Composable helper that adds a beyond-bounds layout modifier to a lazy layout's modifier, but
 * only when userScroll is true. In that case it remembers a BeyondBoundsModifier built from the
 * surface, info, reverse flag, options and orientation, and rebuilds it when any of them changes.
 * The result is chained onto the given modifier; otherwise the modifier is returned unchanged.
 */
package unnamed;

public abstract class LazyLayoutBeyondBoundsKt {
    public static final androidx.compose.ui.d beyondBoundsLayout(androidx.compose.ui.d modifier, SceneSurface sceneSurface, BeyondBoundsInfo info, boolean reverseLayout, RequestOptions requestOptions, Orientation orientation, boolean userScroll, Composer composer, int i) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1331498025, i, -1, "androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier (LazyLayoutBeyondBoundsModifierLocal.kt:51)");
        }
        // Each branch opens and closes its own replace group, so the composer sees a distinct
        // group key for each branch.
        if (!userScroll) {
            composer.startReplaceGroup(-1890658823);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1890632411);
            // An argument is compared with the composer only when its changed flags leave it undecided.
            int invalid = (((i & 112) ^ 48) > 32 && composer.changed(sceneSurface) || (i & 48) == 32 ? 1 : 0)
                    | (((i & 896) ^ 384) > 256 && composer.changed(info) || (i & 384) == 256 ? 1 : 0)
                    | (((i & 7168) ^ 3072) > 2048 && composer.changed(reverseLayout) || (i & 3072) == 2048 ? 1 : 0)
                    | (((i & 57344) ^ 24576) > 16384 && composer.changed(requestOptions) || (i & 24576) == 16384 ? 1 : 0)
                    | (((i & 458752) ^ 196608) > 131072 && composer.changed(orientation) || (i & 196608) == 131072 ? 1 : 0);
            // invalid is nonzero when any argument changed. Example: with i & 112 equal to 32 the
            // surface counts as changed without asking the composer; with 16 it counts as
            // unchanged; with 0 composer.changed decides.
            Object value = composer.rememberedValue();
            if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                value = new BeyondBoundsModifier(sceneSurface, info, reverseLayout, requestOptions, orientation);
                composer.updateRememberedValue(value);
            }
            modifier = modifier.f((BeyondBoundsModifier) value);
            composer.endReplaceGroup();
        }

        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        return modifier;
    }

    /**
     * Declared to return Void, but it only ever throws, through throwBeyondBoundsUnsupported.
     */
    public static final Void beyondBoundsUnsupported() {
        return throwBeyondBoundsUnsupported();
    }

    public static final Void throwBeyondBoundsUnsupported() {
        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
    }
}
