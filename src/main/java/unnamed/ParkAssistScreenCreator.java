/*
 * Turns each screen request into a themed, translated composition: every screen method checks its
 * arguments, settles per-parameter changed flags, then either skips or calls
 * provideTranslatorAndSetupScreens with a ButtonVariant and a remembered content wrapper. That
 * call nests RpaTheme, ProvideTranslatorContent, TranslatedContent and ThemedContent, so the
 * screen ends up below a toolbar with the translator and openLinkProvider available as composition
 * locals. DriveCorrectionScreen and ScenarioSelectionAndDriveScreen use ButtonVariant.Drive, and
 * the other screen methods use Primary. Each composable registers a static restart entry that
 * replays it with its original arguments and a forced rerun.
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

import androidx.compose.ui.Modifier;

/**
 * Fills each RpaScreenCreator entry by wrapping one park-assist screen in the shared theme,
 * info-view, translation and toolbar setup. Every composable here uses Compose's changed-flag
 * layout: bit 0 forces a rerun, and each parameter then gets three bits.
 */
public final class ParkAssistScreenCreator implements RpaScreenCreator {
    /**
     * TranslatedContent reads this through access$getOpenLinkProvider$p and provides it to the
     * screens as the LocalDefaultStore value.
     */
    public final OpenLinkProvider openLinkProvider;
    /**
     * Passed as the receiver translator on every provideTranslatorAndSetupScreens call;
     * TranslatedContent provides it under LocalStringResources.
     */
    public final Translator translator;

    /**
     * Both dependencies are required; checkNotNullParameter fails at once with an exception naming
     * the null argument.
     */
    public ParkAssistScreenCreator(OpenLinkProvider openLinkProvider, Translator translator) {
        Intrinsics.checkNotNullParameter(openLinkProvider, "openLinkProvider");
        Intrinsics.checkNotNullParameter(translator, "translator");
        this.openLinkProvider = openLinkProvider;
        this.translator = translator;
    }

    /**
     * Restart entry registered by ConnectionEstablishmentScreen. It reuses the caller's original flags with bit 0
     * set, so the rerun never takes the skip path.
     */
    public static final Unit updateConnectionScreen(ParkAssistScreenCreator this$0, Modifier modifier, ConnectionViewModel viewModel, int changed, Composer composer, int i) {
        this$0.ConnectionEstablishmentScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for DriveActivationScreen, with the same forced rerun.
     */
    public static final Unit updateDriveActivationScreen(ParkAssistScreenCreator this$0, Modifier modifier, DriveActivationViewModel viewModel, int changed, Composer composer, int i) {
        this$0.DriveActivationScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for DriveCorrectionScreen, with the same forced rerun.
     */
    public static final Unit updateDriveCorrectionScreen(ParkAssistScreenCreator this$0, Modifier modifier, DriveCorrectionViewModel viewModel, int changed, Composer composer, int i) {
        this$0.DriveCorrectionScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ParkingFailedScreen, with the same forced rerun.
     */
    public static final Unit updateParkingFailedScreen(ParkAssistScreenCreator this$0, Modifier modifier, ParkingFailedViewModel viewModel, int changed, Composer composer, int i) {
        this$0.ParkingFailedScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ParkingFinishedScreen, with the same forced rerun.
     */
    public static final Unit updateParkingFinishedScreen(ParkAssistScreenCreator this$0, Modifier modifier, ParkingFinishedViewModel viewModel, int changed, Composer composer, int i) {
        this$0.ParkingFinishedScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for provideTranslatorAndSetupScreens. It replays the same translator, variant
     * and content with the caller's original flags plus bit 0, so the rerun cannot skip.
     */
    public static final Unit updateProvideTranslatorScreen(ParkAssistScreenCreator this$0, Translator translator, ButtonVariant buttonVariant, Function2 content, int changed, Composer composer, int i) {
        this$0.provideTranslatorAndSetupScreens(translator, buttonVariant, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ScenarioSelectionAndDriveScreen, with the same forced rerun.
     */
    public static final Unit updateScenarioSelectionScreen(ParkAssistScreenCreator this$0, Modifier modifier, ScenarioSelectionViewModel viewModel, int changed, Composer composer, int i) {
        this$0.ScenarioSelectionAndDriveScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for TouchDiagnosisScreen, with the same forced rerun.
     */
    public static final Unit updateTouchDiagnosisScreen(ParkAssistScreenCreator this$0, Modifier modifier, TouchDiagnosisViewModel viewModel, int changed, Composer composer, int i) {
        this$0.TouchDiagnosisScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Accessor through which TranslatedContent reads the openLinkProvider field of its captured
     * creator.
     */
    public static final OpenLinkProvider access$getOpenLinkProvider$p(ParkAssistScreenCreator $this) {
        return $this.openLinkProvider;
    }

    /**
     * Shows ParkingFailedScreen under the Primary variant. It settles the flags for each
     * parameter, either skips or rebuilds the body, and registers a restart entry. The other
     * screen methods repeat these steps with their own group key, content class and variant.
     */
    @Override // unnamed.RpaScreenCreator
    public void ParkingFailedScreen(final Modifier modifier, final ParkingFailedViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Opens a restart group keyed by this method's constant. The matching endRestartGroup
        // below must run on every path, including the skip path.
        Composer $composer2 = $composer.startRestartGroup(-1552695546);
        // When slot 0 (bits 1-2) is uncertain, the modifier is compared with its remembered value
        // and recorded as different (4) or same (2). If the caller already set the slot, its value
        // is kept.
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        // Slot 1 (bits 4-5) compares the view model by identity: 32 for a new instance, 16 for the
        // same one.
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        // Slot 2 (bits 7-9) covers this creator. When bit 9 (512) is set, the check uses identity
        // via changedInstance; otherwise it uses changed.
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each slot, so equality with 146 means no forced
        // rerun and every slot same or static. For example, 2 | 16 | 128 = 146 skips if the
        // composer allows. A new view model gives 2 | 32 | 128 = 162, and 162 & 147 = 130, so the
        // body recomposes.
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            // Rebinding $composer in both branches keeps endRestartGroup on the composer returned
            // by startRestartGroup.
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552695546, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ParkingFailedScreen (VWRPAScreenCreator.kt:126)");
            }
            $composer = $composer2;
            // Shifting i left by 3 moves this creator's slot (bits 7-9) into the callee's fourth
            // slot (bits 10-12, mask 7168). The value 432 = 48 | 384 marks the variant and content
            // slots as static and leaves the translator slot for the callee to compare. The lambda
            // key equals the trace key inside ParkingFailedContent.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Primary, (Function2) ComposableLambdaKt.rememberComposableLambda(-1256980623, true, new ParkingFailedContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is needed, and then nothing is
        // registered.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captures the original $changed rather than i, so the restart rebuilds the flags from
            // the caller's values.
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateParkingFailedScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows ParkingFinishedScreen with the Primary variant; flag handling matches ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void ParkingFinishedScreen(final Modifier modifier, final ParkingFinishedViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(279776486);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(279776486, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ParkingFinishedScreen (VWRPAScreenCreator.kt:113)");
            }
            $composer = $composer2;
            // The forwarding is identical to ParkingFailedScreen; only the group key, lambda key
            // and content class differ.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Primary, (Function2) ComposableLambdaKt.rememberComposableLambda(-569303087, true, new ParkingFinishedContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateParkingFinishedScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows ConnectionEstablishmentScreen with the Primary variant; flag handling matches
     * ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void ConnectionEstablishmentScreen(final Modifier modifier, final ConnectionViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(-1760249594);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1760249594, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ConnectionEstablishmentScreen (VWRPAScreenCreator.kt:51)");
            }
            $composer = $composer2;
            // The lambda key 436442609 is the same key that ConnectionEstablishmentContent traces
            // under, tying the remembered wrapper to that body.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Primary, (Function2) ComposableLambdaKt.rememberComposableLambda(436442609, true, new ConnectionEstablishmentContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateConnectionScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows DriveCorrectionScreen with the Drive variant instead of Primary; otherwise it works
     * like ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void DriveCorrectionScreen(final Modifier modifier, final DriveCorrectionViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(1566823718);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1566823718, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.DriveCorrectionScreen (VWRPAScreenCreator.kt:100)");
            }
            $composer = $composer2;
            // Passing Drive here makes ThemedContent color the toolbar through
            // ButtonVariant.Drive.resolveColor.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Drive, (Function2) ComposableLambdaKt.rememberComposableLambda(717744145, true, new DriveCorrectionContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateDriveCorrectionScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows ScenarioSelectionAndDriveScreen, the second screen drawn with the Drive variant. Flag
     * handling matches ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void ScenarioSelectionAndDriveScreen(final Modifier modifier, final ScenarioSelectionViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(1091696454);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1091696454, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ScenarioSelectionAndDriveScreen (VWRPAScreenCreator.kt:90)");
            }
            $composer = $composer2;
            // Wraps ScenarioSelectionContent, whose trace key matches the lambda key -970824015.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Drive, (Function2) ComposableLambdaKt.rememberComposableLambda(-970824015, true, new ScenarioSelectionContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateScenarioSelectionScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows DriveActivationScreen with the Primary variant; flag handling matches ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void DriveActivationScreen(final Modifier modifier, final DriveActivationViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(111992358);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(111992358, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.DriveActivationScreen (VWRPAScreenCreator.kt:77)");
            }
            $composer = $composer2;
            // DriveActivationContent renders the screen; its trace key matches the lambda key
            // -737087215.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Primary, (Function2) ComposableLambdaKt.rememberComposableLambda(-737087215, true, new DriveActivationContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateDriveActivationScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows the touch-diagnosis screen with the Primary variant; flag handling matches
     * ParkingFailedScreen.
     */
    @Override // unnamed.RpaScreenCreator
    public void TouchDiagnosisScreen(final Modifier modifier, final TouchDiagnosisViewModel viewModel, Composer $composer, final int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.startRestartGroup(1342470428);
        if (($changed & 6) == 0) {
            i = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(viewModel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= (($changed & 512) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1342470428, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.TouchDiagnosisScreen (VWRPAScreenCreator.kt:64)");
            }
            $composer = $composer2;
            // TouchDiagnosisContent calls the lower-case touchDiagnosisScreen function with the
            // captured modifier and view model.
            provideTranslatorAndSetupScreens(this.translator, ButtonVariant.Primary, (Function2) ComposableLambdaKt.rememberComposableLambda(2056669895, true, new TouchDiagnosisContent(modifier, viewModel), $composer2, 54), $composer2, ((i << 3) & 7168) | 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateTouchDiagnosisScreen(this, modifier, viewModel, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    // Wraps screen content in the theme, the info view manager and the translator/link composition locals.
    public final void provideTranslatorAndSetupScreens(final Translator $this$ProvideTranslatorAndSetupScreens, final ButtonVariant buttonVariant, final Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed) {
        int i;
        // This group has its own key and four flag slots: the translator receiver, buttonVariant,
        // content and this creator.
        Composer $composer2 = $composer.startRestartGroup(-1376298663);
        // For the translator, bit 3 (8) selects identity comparison via changedInstance, and
        // otherwise changed is used. The screen methods leave this slot at 0, so calls from them
        // always run the comparison through changed.
        if (($changed & 6) == 0) {
            i = $changed | ((($changed & 8) == 0 ? $composer2.changed($this$ProvideTranslatorAndSetupScreens) : $composer2.changedInstance($this$ProvideTranslatorAndSetupScreens)) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            // buttonVariant is compared with changed. Callers in this class mark the slot static
            // (48), so the check does not run for them.
            i |= $composer2.changed(buttonVariant) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // content is likewise compared only when the caller has not marked its slot static
            // (384).
            i |= $composer2.changedInstance(content) ? 256 : 128;
        }
        // Slot 3 (bits 10-12) covers this creator, and bit 12 (4096) switches the check to
        // changedInstance.
        if (($changed & 3072) == 0) {
            i |= (($changed & 4096) == 0 ? $composer2.changed(this) : $composer2.changedInstance(this)) ? 2048 : 1024;
        }
        // Mask 1171 adds bit 10 to the screens' mask of 147. Take a screen call with an unchanged
        // creator: 1024 | 432, plus a same translator (2), gives 1458, and 1458 & 1171 = 1170, so
        // the body can skip.
        if ((i & 1171) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1376298663, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.VWRPAScreenCreator.ProvideTranslatorAndSetupScreens (VWRPAScreenCreator.kt:137)");
            }
            // RpaTheme receives the remembered ProvideTranslatorContent wrapper, and flags 6 mark
            // that lambda slot as static. Inside it the nesting continues with the info view
            // manager, then the composition locals, then the toolbar and content.
            RpaThemeKt.RpaTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-20147259, true, new ProvideTranslatorContent($this$ProvideTranslatorAndSetupScreens, this, buttonVariant, content), $composer2, 54), $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The group is closed directly on $composer2, the composer that startRestartGroup
        // returned, keeping the pairing.
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Replays with the original $changed, so a restart keeps the caller's static marks and
            // only adds the forced bit.
            scopeUpdateScope.updateScope((scopeComposer, scopeFlags) -> updateProvideTranslatorScreen(this, $this$ProvideTranslatorAndSetupScreens, buttonVariant, content, $changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }
}
