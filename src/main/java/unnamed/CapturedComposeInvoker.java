/*
 * Wraps one call to PairingScreenKt.PairingPageHeader as a two-argument function so Compose can
 * run that call again later with a new Composer. Every argument except the composer is fixed when
 * the object is built, and invoke passes them through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CapturedComposeInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String tag;
    public final int groupId;
    public final Object value;
    public final int index;
    public final long colorValue;
    public final long offsetValue;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function3 layoutPolicy;
    public final int flagsA;
    public final int flagsB;

    public CapturedComposeInvoker(androidx.compose.ui.Modifier modifier, String tag, int groupId, Object value, int index, long colorValue, long offsetValue, Function0 onStart, Function0 onEnd, Function3 layoutPolicy, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.tag = tag;
        this.groupId = groupId;
        this.value = value;
        this.index = index;
        this.colorValue = colorValue;
        this.offsetValue = offsetValue;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.layoutPolicy = layoutPolicy;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument that Compose passes in is ignored. Instead, flagsA has its lowest
        // bit set before going through updateChangedFlags, and that bit is Compose's force flag,
        // so the re-run does not skip because its parameters look unchanged.
        PairingScreenKt.PairingPageHeader(modifier, tag, groupId, value, index, colorValue, offsetValue, onStart, onEnd, layoutPolicy, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
        return Unit.INSTANCE;
    }
}
