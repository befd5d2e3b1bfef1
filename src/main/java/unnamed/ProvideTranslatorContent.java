/*
 * Forms the first layer inside RpaTheme for provideTranslatorAndSetupScreens. It sets up the info
 * view manager and hands it a remembered TranslatedContent that carries the same translator,
 * creator, variant and content, so the nesting continues toward the composition locals and the
 * toolbar.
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

public final class ProvideTranslatorContent implements Function2<Composer, Integer, Unit> {
    /**
     * These values are captured from provideTranslatorAndSetupScreens and passed on to
     * TranslatedContent unchanged; this class only forwards them.
     */
    public final /* synthetic */ Translator $this_ProvideTranslatorAndSetupScreens;
    public final /* synthetic */ ParkAssistScreenCreator this$0;
    public final /* synthetic */ ButtonVariant $buttonVariant;
    public final /* synthetic */ Function2<? super Composer, ? super Integer, Unit> $content;

    public ProvideTranslatorContent(Translator translator, ParkAssistScreenCreator parkAssistScreenCreator, ButtonVariant buttonVariant, Function2<? super Composer, ? super Integer, Unit> function2) {
        this.$this_ProvideTranslatorAndSetupScreens = translator;
        this.this$0 = parkAssistScreenCreator;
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
        // Skips only for flags whose low two bits are 2, meaning no forced rerun and unchanged
        // inputs, while the composer is skipping. For example, 2 skips and 0 runs.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Matches the lambda key that provideTranslatorAndSetupScreens gives to
            // rememberComposableLambda for this layer.
            ComposerKt.traceEventStart(-20147259, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ProvideTranslatorAndSetupScreens.<anonymous> (VWRPAScreenCreator.kt:139)");
        }
        // The lambda key 1128284191 equals the trace key in TranslatedContent. Flags 6 mark that
        // lambda argument as static for provideInfoViewManager.
        LocalInfoViewManagerKt.provideInfoViewManager((Function2) ComposableLambdaKt.rememberComposableLambda(1128284191, true, new TranslatedContent(this.$this_ProvideTranslatorAndSetupScreens, this.this$0, this.$buttonVariant, this.$content), $composer, 54), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
