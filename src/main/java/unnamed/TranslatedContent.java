/*
 * Forms the middle layer inside the info view manager. It binds the translator under
 * LocalStringResources and the creator's openLinkProvider under LocalDefaultStore, then renders a
 * remembered ThemedContent, so every screen below can read both values from the composition.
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

public final class TranslatedContent implements Function2<Composer, Integer, Unit> {
    /**
     * These are captured from ProvideTranslatorContent. The creator is kept only to reach its
     * openLinkProvider.
     */
    public final /* synthetic */ Translator $this_ProvideTranslatorAndSetupScreens;
    public final /* synthetic */ ParkAssistScreenCreator this$0;
    public final /* synthetic */ ButtonVariant $buttonVariant;
    public final /* synthetic */ Function2<? super Composer, ? super Integer, Unit> $content;

    public TranslatedContent(Translator translator, ParkAssistScreenCreator parkAssistScreenCreator, ButtonVariant buttonVariant, Function2<? super Composer, ? super Integer, Unit> function2) {
        this.$this_ProvideTranslatorAndSetupScreens = translator;
        this.this$0 = parkAssistScreenCreator;
        this.$buttonVariant = buttonVariant;
        this.$content = function2;
    }

    /**
     * Interface entry: it unboxes the flags and forwards them, so a null Integer throws here.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // Skips only when the low two bits are 2 and the composer is skipping. For example, a
        // forced rerun with i = 3 always provides the locals again.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key equals the lambda key passed to rememberComposableLambda in
            // ProvideTranslatorContent.
            ComposerKt.traceEventStart(1128284191, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ProvideTranslatorAndSetupScreens.<anonymous>.<anonymous> (VWRPAScreenCreator.kt:140)");
        }
        // openLinkProvider is reached through the creator's accessor because the field belongs to
        // ParkAssistScreenCreator. The lambda key 291099487 matches the trace key in
        // ThemedContent. The flags OR in 48, which marks the content lambda slot (bits 4-5) as
        // static.
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalStringResources.getCompositionLocal().provides(this.$this_ProvideTranslatorAndSetupScreens), LocalDefaultStore.getCompositionLocal().provides(ParkAssistScreenCreator.access$getOpenLinkProvider$p(this.this$0))}, (Function2) ComposableLambdaKt.rememberComposableLambda(291099487, true, new ThemedContent(this.$buttonVariant, this.$content), $composer, 54), $composer, ProvidedValue.$stable | 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
