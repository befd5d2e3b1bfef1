/*
 * Exposes the platform scroll friction and a composable helper that remembers a spline-based decay
 * animation spec. The spec is tied to the current density and is rebuilt only when that density
 * changes.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class SplineBasedDecayKt {
    /**
     * Read once from ViewConfiguration when the class is initialized.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final DecayAnimationSpec rememberSplineDecay(Composer composer, int changedFlags) {
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(904445851, changedFlags, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }
        DensityConverter density = (DensityConverter) composer.consume(CompositionLocals2.getLocalDensity());
        // The spec is rebuilt when the density value changed since the last composition or nothing
        // has been remembered yet. Otherwise the remembered spec is reused.
        boolean densityChanged = composer.changed(density.getDensity());
        Object remembered = composer.rememberedValue();
        if (densityChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = SplineBasedDecay.create(new DecayDensityProvider(density));
            composer.updateRememberedValue(remembered);
        }
        DecayAnimationSpec decaySpec = (DecayAnimationSpec) remembered;
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        return decaySpec;
    }
}
