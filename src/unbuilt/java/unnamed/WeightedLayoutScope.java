/*
 * Stateless RowScope singleton that builds row modifiers by appending layout elements to the
 * modifier chain it is given.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Modifier;

public final class WeightedLayoutScope implements RowScope {
    public static final WeightedLayoutScope INSTANCE = new WeightedLayoutScope();

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical verticalAlignment) {
        return modifier.then(new VerticalAlignElement(verticalAlignment));
    }

    @Override
    public Modifier weight(Modifier modifier, float f, boolean z) {
        boolean z2 = false;
        // The weight must be strictly positive: zero, negative values and NaN all fail this test
        // and throw, while for example 0.5 passes.
        if (f > 0.0) {
            z2 = true;
        }
        if (z2) {
            // Capping at Float.MAX_VALUE turns positive infinity into the largest finite float; z
            // is passed through as the fill flag.
            return modifier.then(new LayoutWeightElement(MathUtils.coerceAtMost(f, Float.MAX_VALUE), z));
        }
        throw new IllegalArgumentException(("invalid weight " + f + "; must be greater than zero").toString());
    }
}
