/*
 * Two-argument function that composes the remove-account section preview. invoke unboxes the
 * Composer and the change flags and forwards them to render. render either skips the group or
 * calls HelpSectionRemovePairingKt.PreviewSectionRemoveAccount, with optional trace events around
 * it.
 */
package unnamed;

import androidx.compose.animation.*;
import androidx.compose.animation.core.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpSectionLambda implements Function2 {
    public static final HelpSectionLambda instance = new HelpSectionLambda();

    public final void render(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip; skipToGroupEnd then keeps the earlier output in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each trace call is guarded by isTraceInProgress, so nothing is recorded when tracing
            // is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(281802316, changed, -1, "com.example.remote.help.ComposableSingletons$HelpSectionRemovePairingKt.lambda-1.<anonymous> (HelpSectionRemovePairing.kt:47)");
            }
            // The preview receives 0 as its own change flags.
            HelpSectionRemovePairingKt.PreviewSectionRemoveAccount(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Expects a Composer and a Number; other argument types fail with ClassCastException. The
        // call always returns Unit.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
