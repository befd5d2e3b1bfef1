/*
 * Abstract base for filters: accepts decides whether a ModifierLocal context applies, and
 * transform produces a value from that context.
 */
package unnamed;

import androidx.compose.ui.modifier.ModifierLocal;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultFilter {
    public abstract Object transform(ModifierLocal contextHolder);

    public abstract boolean accepts(ModifierLocal contextHolder);

    public ResultFilter() {

    }

    public ResultFilter(DefaultConstructorMarker marker) {
        this();
    }
}
