/*
 * Renders the deleteVehicleTitle string resource as a Compose Text, reading the string through the
 * current composer. The generic invoke bridge unboxes the change flags and forwards them to the
 * typed invoke. That method either skips the group or emits the text, with trace start and end
 * calls around the text when tracing is active.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteVehicleScreenLambda1 implements Function2 {
    public static final DeleteVehicleScreenLambda1 INSTANCE = new DeleteVehicleScreenLambda1();

    public DeleteVehicleScreenLambda1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments arrive boxed through Function2; the second is the integer of change
        // flags.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // i = 2 with skipping jumps to the group end, while i = 3, or a composer that cannot skip,
        // renders the text.
        if ((i & 3) != 2 || !composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-437681009, i, -1, "com.vw.remote.unpairing.ComposableSingletons$DeleteVehicleScreenKt.lambda-1.<anonymous> (DeleteVehicleScreen.kt:74)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.deleteVehicleTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
