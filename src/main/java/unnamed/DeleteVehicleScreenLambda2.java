/*
 * Supplies the body of an instruction-screen column: given the ColumnScope receiver, it renders
 * GeneralUserInstructionScreenContent with the string items from DeleteVehicleScreenKt. It first
 * works out whether the receiver changed. It then either skips the group or renders, with trace
 * events around the call when tracing is on.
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

public final class DeleteVehicleScreenLambda2 implements Function3 {
    public static final DeleteVehicleScreenLambda2 INSTANCE = new DeleteVehicleScreenLambda2();

    public DeleteVehicleScreenLambda2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope generalUserInstructionScreenContent, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(generalUserInstructionScreenContent, "$this$GeneralUserInstructionScreenContent");
        // When the receiver's change bits (mask 6) are unset, the composer is asked: 4 marks the
        // scope as changed, 2 as unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(generalUserInstructionScreenContent) ? 4 : 2;
        }
        // Skips only when (i & 19) equals 18 and the composer can skip. For example, i = 18 skips,
        // while i = 20 (receiver changed) gives 16 and recomposes.
        if ((i & 19) != 18 || !composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(261925703, i, -1, "com.vw.remote.unpairing.ComposableSingletons$DeleteVehicleScreenKt.lambda-2.<anonymous> (DeleteVehicleScreen.kt:178)");
            }
            // i & 14 forwards just the receiver's change bits, so the callee can judge its own
            // skipping.
            GeneralUserInstructionScreenKt.GeneralUserInstructionScreenContent(generalUserInstructionScreenContent, DeleteVehicleScreenKt.getStringItems(), composer, i & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
