/*
 * Builds a two-step timeout-finished screen. VariantTimeoutFinishedScreen remembers a boolean that
 * starts true and uses it to pick one of two variants. Each variant looks up its own title,
 * description and button strings and passes them to TimeoutFinishedContent.show. While the flag is
 * true, the first variant is shown, and its close callback clears the flag, which recomposes into
 * the second variant. Both of the second variant's callbacks go to the caller's onCloseClick.
 * Every composable here computes change flags, skips when nothing changed, and registers a
 * recompose lambda that calls it again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimeoutFinishedScreenKt {

    /**
     * Shows the first text variant. Each argument gets a change state in dirty: 2, 16, 128, 1024
     * or 8192 when it is unchanged, twice that when it changed, unless the caller already set bits
     * for it in $changed.
     */
    public static final void TimeoutFinishedScreen1(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, Function0 onEndClick, Composer composer, int $changed) {
        int dirty = $changed;
        Composer startedComposer = composer.startRestartGroup(328369662);
        if (($changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= startedComposer.changed(toolbarTitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= startedComposer.changed(toolbarVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= startedComposer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= startedComposer.changedInstance(onEndClick) ? 16384 : 8192;
        }
        // If every argument is unchanged, dirty holds 2+16+128+1024+8192 = 9362. Masking with 9363
        // also requires the lowest bit to be clear, and the recompose path passes changed | 1. The
        // body is skipped only then, and only if the composer allows skipping.
        if ((dirty & 9363) == 9362 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(328369662, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.TimeoutFinishedScreen1 (VariantTimeoutFinishedScreen.kt:69)");
            }
            var title = StringResources.stringResource("parking_finished_timeout_title1", startedComposer, 6);
            var description = StringResources.stringResource("parking_finished_timeout_description1", startedComposer, 6);
            var buttonText = StringResources.stringResource("parking_finished_timeout_end_button1", startedComposer, 6);
            // Moves dirty into the argument slots of show, three bits per slot. Modifier and
            // toolbarTitle keep bits 1–6 (mask 126), toolbarVisible moves from bits 7–9 to 13–15,
            // onCloseClick from 10–12 to 19–21 and onEndClick from 13–15 to 22–24. The three
            // string slots are left at zero.
            int shifted = dirty << 9;
            TimeoutFinishedContent.show(modifier, toolbarTitle, title, description, toolbarVisible, buttonText, onCloseClick, onEndClick, startedComposer, (dirty & 126) | ((dirty << 6) & 57344) | (shifted & 3670016) | (shifted & 29360128));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, the lambda re-runs this function with the original
        // arguments and $changed, so this group can recompose on its own.
        var updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((scopeComposer, force) -> timeoutScreen1Recompose(modifier, toolbarTitle, toolbarVisible, onCloseClick, onEndClick, $changed, (Composer) scopeComposer, ((Integer) force)));
        }
    }

    /**
     * Recompose entry: calls TimeoutFinishedScreen1 again with the original flags, the lowest bit
     * set, passed through updateChangedFlags.
     */
    public static final Unit timeoutScreen1Recompose(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, Function0 onEndClick, int changed, Composer composer, int force) {
        TimeoutFinishedScreen1(modifier, toolbarTitle, toolbarVisible, onCloseClick, onEndClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same flag protocol and packing as TimeoutFinishedScreen1, but with its own group key and the
     * second set of string keys.
     */
    public static final void TimeoutFinishedScreen2(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, Function0 onEndClick, Composer composer, int $changed) {
        int dirty = $changed;
        Composer startedComposer = composer.startRestartGroup(577648063);
        if (($changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= startedComposer.changed(toolbarTitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= startedComposer.changed(toolbarVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= startedComposer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= startedComposer.changedInstance(onEndClick) ? 16384 : 8192;
        }
        if ((dirty & 9363) == 9362 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(577648063, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.TimeoutFinishedScreen2 (VariantTimeoutFinishedScreen.kt:89)");
            }
            var title = StringResources.stringResource("parking_finished_timeout_title2", startedComposer, 6);
            var description = StringResources.stringResource("parking_finished_timeout_description2", startedComposer, 6);
            var buttonText = StringResources.stringResource("parking_finished_timeout_end_button2", startedComposer, 6);
            int shifted = dirty << 9;
            TimeoutFinishedContent.show(modifier, toolbarTitle, title, description, toolbarVisible, buttonText, onCloseClick, onEndClick, startedComposer, (dirty & 126) | ((dirty << 6) & 57344) | (shifted & 3670016) | (shifted & 29360128));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        var updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((scopeComposer, force) -> timeoutScreen2Recompose(modifier, toolbarTitle, toolbarVisible, onCloseClick, onEndClick, $changed, (Composer) scopeComposer, ((Integer) force)));
        }
    }

    public static final Unit timeoutScreen2Recompose(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, Function0 onEndClick, int changed, Composer composer, int force) {
        TimeoutFinishedScreen2(modifier, toolbarTitle, toolbarVisible, onCloseClick, onEndClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point. Unlike the two variants, it null-checks its object parameters and takes no
     * onEndClick, so its skip mask 1171 = 1+2+16+128+1024 covers four arguments.
     */
    public static final void VariantTimeoutFinishedScreen(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, Composer composer, int $changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClicked");
        Composer startedComposer = composer.startRestartGroup(1523899994);
        if (($changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= startedComposer.changed(toolbarTitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= startedComposer.changed(toolbarVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= startedComposer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1523899994, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.VariantTimeoutFinishedScreen (VariantTimeoutFinishedScreen.kt:38)");
            }
            // On first composition, rememberedValue returns the Empty marker, so a MutableState
            // starting at TRUE is created once and the same state is returned on later passes.
            startedComposer.startReplaceGroup(23501527);
            Object rememberedState = startedComposer.rememberedValue();
            if (rememberedState == Composer.Companion.getEmpty()) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                startedComposer.updateRememberedValue(rememberedState);
            }
            MutableState isTimedOutState = (MutableState) rememberedState;
            startedComposer.endReplaceGroup();
            // The two branches use different group keys, so switching from true to false replaces
            // the first variant's slots instead of reusing them for the second.
            if (isTimedOut(isTimedOutState)) {
                startedComposer.startReplaceGroup(728608905);
                startedComposer.startReplaceGroup(23509063);
                // The dismiss lambda is remembered, so every composition passes the same instance.
                // Calling it sets the flag to false, which sends the next composition into the
                // else branch.
                Object rememberedAction = startedComposer.rememberedValue();
                if (rememberedAction == Composer.Companion.getEmpty()) {
                    rememberedAction = (Function0) () -> dismissTimeout(isTimedOutState);
                    startedComposer.updateRememberedValue(rememberedAction);
                }
                Function0 onDismissAction = (Function0) rememberedAction;
                startedComposer.endReplaceGroup();
                // Modifier, toolbarTitle and toolbarVisible keep their bits. 3072 fills the
                // onCloseClick slot, so the callee skips its changedInstance check for the
                // remembered lambda. The caller's onCloseClick bits move up three places (10–12 to
                // 13–15) into the onEndClick slot.
                TimeoutFinishedScreen1(modifier, toolbarTitle, toolbarVisible, onDismissAction, onCloseClick, startedComposer, (dirty & 14) | 3072 | (dirty & 112) | (dirty & 896) | ((dirty << 3) & 57344));
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(728902444);
                // Mask 8190 keeps bits 1–12, carrying onCloseClick's flags into the onCloseClick
                // slot. The shift copies them again into the onEndClick slot, because both
                // callbacks are the same function.
                TimeoutFinishedScreen2(modifier, toolbarTitle, toolbarVisible, onCloseClick, onCloseClick, startedComposer, (dirty & 8190) | ((dirty << 3) & 57344));
                startedComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        var updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((scopeComposer, force) -> variantTimeoutRecompose(modifier, toolbarTitle, toolbarVisible, onCloseClick, $changed, (Composer) scopeComposer, ((Integer) force)));
        }
    }

    /**
     * Reading the state value during composition is what makes a later change to the flag trigger
     * recomposition of the branch choice.
     */
    public static final boolean isTimedOut(MutableState mutableBooleanState) {
        return (Boolean) mutableBooleanState.getValue();
    }

    public static final void setTimedOut(MutableState mutableBooleanState, boolean value) {
        mutableBooleanState.setValue(value);
    }

    public static final Unit dismissTimeout(MutableState mutableBooleanState) {
        setTimedOut(mutableBooleanState, false);
        return Unit.INSTANCE;
    }

    public static final Unit variantTimeoutRecompose(Modifier modifier, String toolbarTitle, boolean toolbarVisible, Function0 onCloseClick, int changed, Composer composer, int force) {
        VariantTimeoutFinishedScreen(modifier, toolbarTitle, toolbarVisible, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
