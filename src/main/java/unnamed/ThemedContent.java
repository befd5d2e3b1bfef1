/*
 * Forms the innermost layer of provideTranslatorAndSetupScreens: it builds a default toolbar
 * state, draws a toolbar colored by the chosen ButtonVariant, then renders the screen content
 * after it in the same composition, under the locals provided by TranslatedContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedContent implements Function2<Composer, Integer, Unit> {
    /**
     * Both fields come from TranslatedContent. The variant decides the toolbar color, and content
     * is the remembered screen body.
     */
    public final /* synthetic */ ButtonVariant $buttonVariant;
    public final /* synthetic */ Function2<? super Composer, ? super Integer, Unit> $content;

    public ThemedContent(ButtonVariant buttonVariant, Function2<? super Composer, ? super Integer, Unit> function2) {
        this.$buttonVariant = buttonVariant;
        this.$content = function2;
    }

    /**
     * Interface entry: it unboxes the flags and delegates, so a null Integer throws here.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // Skips when the low two bits equal 2 and the composer is skipping; for example, 0 or 3
        // always draws.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(291099487, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ProvideTranslatorAndSetupScreens.<anonymous>.<anonymous>.<anonymous> (VWRPAScreenCreator.kt:144)");
        }
        // Uses Kotlin's default-argument calling form: changed flags 0, and a mask of 1 marks the
        // first parameter as defaulted, so the function's own default replaces the null.
        ToolbarState toolbarState = ToolbarDefaultsKt.defaultToolbarState(null, $composer, 0, 1);
        // The toolbar color comes from the variant: Drive for scenario selection and drive
        // correction, Primary for the other screens.
        ToolbarKt.Toolbar(toolbarState, this.$buttonVariant.resolveColor($composer, 0), false, false, null, 14, null);
        // The content runs after the toolbar with flags 0, meaning no forced rerun and no slot
        // marked as same.
        this.$content.invoke($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
