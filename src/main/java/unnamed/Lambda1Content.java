/*
 * Compose content that renders a single Text with the string resource ResourceIds3.idkGemText.
 * ComposableSingletons.lambda1 wraps this singleton, and invoke adapts the generic two-argument
 * function call to content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Lambda1Content implements Function2 {
    public static final Lambda1Content INSTANCE = new Lambda1Content();

    public final void content(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // group's previous output is kept and nothing is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing calls run only while a trace is in progress; each start must be paired with the
        // end at the bottom of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(891942227, i, -1, "com.vw.remote.gem.idk.ComposableSingletons$IDKGemFragmentKt.lambda-1.<anonymous> (IDKGemFragment.kt:117)");
        }
        TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.idkGemText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The changed flags arrive boxed and are unboxed to an int; Unit is returned because the
        // Kotlin function type expects a value.
        content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
