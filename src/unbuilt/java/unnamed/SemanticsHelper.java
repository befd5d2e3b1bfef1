/*
 * Hands out increasing integer ids and chains semantics elements onto a Compose Modifier, with a
 * variant that applies a default for mergeDescendants.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsHelper {
    public static AtomicInteger idCounter = new AtomicInteger(0);

    public static final int nextId() {
        // Atomic increment: the first call returns 1, and concurrent callers each get a distinct
        // value.
        return idCounter.addAndGet(1);
    }

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(mergeDescendants, properties));
    }

    // Bit 0 of defaults sets mergeDescendants to false.
    public static Modifier appendSemanticsWithDefaults(Modifier modifier, boolean mergeDescendants, Function1 properties,
            int defaults, Object marker) {
        // defaults 1 forces false; defaults 0 keeps the given value; the marker is ignored.
        return appendSemantics(modifier, (defaults & 1) != 0 ? false : mergeDescendants, properties);
    }
}
