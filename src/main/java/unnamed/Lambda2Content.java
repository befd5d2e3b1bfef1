/*
 * Compose content for a row-scoped slot that renders a single Text with the string resource
 * ResourceIds3.idkGemFirstButton. ComposableSingletons.lambda2 wraps this singleton, and invoke
 * adapts the three-argument function call to content.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Lambda2Content implements Function3 {
    public static final Lambda2Content INSTANCE = new Lambda2Content();

    public final void content(RowScope button, Composer composer, int i) {
        // With a receiver parameter the changed flags are tested with mask 17. A result of 16
        // while the composer is skipping means the previous output is reused and nothing new is
        // emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1048773386, i, -1, "com.vw.remote.gem.idk.ComposableSingletons$IDKGemFragmentKt.lambda-2.<anonymous> (IDKGemFragment.kt:241)");
        }
        // The RowScope receiver is not used here; the text is simply placed in whatever row the
        // caller provides.
        TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.idkGemFirstButton, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The arguments arrive as the row scope, the composer and the boxed changed flags, in that
        // order; Unit is returned because the Kotlin function type expects a value.
        content((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
