/*
 * Holds defaults for minimum interactive sizing. The first is a composition-local key created from
 * EnabledLambda.Instance, a function that returns true. The second is a size built from 48 passed
 * through DpUnits.toPx for both dimensions. The static initializer sets these in order, and
 * DefaultMinimumInteractiveEnabled ends up as the same key object as
 * LocalMinimumInteractiveEnabled.
 */
package unnamed;

import androidx.compose.material.MinimumInteractiveModifier;

public abstract class MinimumInteractiveDefaults {

    public static final CompositionLocalKey LocalMinimumInteractiveEnabled;

    public static final CompositionLocalKey DefaultMinimumInteractiveEnabled;

    /**
     * Minimum size of an interactive component.
     */
    public static final long MinimumInteractiveSize;

    public static final long getMinimumInteractiveSize() {
        return MinimumInteractiveSize;
    }

    public static final CompositionLocalKey getLocalMinimumInteractiveEnabled() {
        return LocalMinimumInteractiveEnabled;
    }


    /**
     * This is a Kotlin extension compiled as a static method, so the receiver arrives as the first
     * parameter.
     */
    public static final androidx.compose.ui.d minimumInteractiveComponentSize(androidx.compose.ui.d $this$minimumInteractiveComponentSize) {
        return $this$minimumInteractiveComponentSize.f(MinimumInteractiveModifier.b);
    }

    static {
        LocalMinimumInteractiveEnabled = CompositionLocalFactory.create(EnabledLambda.Instance);
        // This line reads the field assigned just above it, so swapping the two lines would leave
        // it null.
        DefaultMinimumInteractiveEnabled = MinimumInteractiveDefaults.getLocalMinimumInteractiveEnabled();
        float size = 48.0F;
        MinimumInteractiveSize = SizeFactory.create(DpUnits.toPx(size), DpUnits.toPx(size));
    }

}
