/*
 * Renders a parking-failure screen with Jetpack Compose. ParkingFailedScreen observes four flows
 * from the view model and picks a title, a body and one action button: reconnect when retry is
 * available, otherwise disconnect. It then hands plain strings and callbacks to
 * ParkingFailedScaffold, which wraps a body column and a footer button in RpaScaffold and uses
 * disconnect for the close action. Each composable folds per-argument change bits into a dirty
 * mask and skips its body when every argument is unchanged. It also registers a restart lambda
 * that calls the matching restart helper with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ParkingFailedScreenKt {
    /**
     * Composes the failure screen for viewModel, which is cast to both ChannelSession and
     * SessionControl, so it must implement both or the casts throw ClassCastException.
     */
    public static final void ParkingFailedScreen(Modifier modifier, ParkingFailedViewModel viewModel, Composer te, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer coreComposed = te.startRestartGroup(779869596);
        int dirty;
        // Bits 0x6 hold the modifier's change state; when the caller left them 0 (unknown), the
        // composer compares against the stored value and records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (coreComposed.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 do the same for viewModel, compared by instance identity: 32 for changed, 16
        // for same.
        if ((changed & 0x30) == 0) {
            dirty |= coreComposed.changedInstance(viewModel) ? 32 : 16;
        }
        // Mask 0x13 covers the force bit 0x1 plus the "same" bits of both arguments, and 18 (0x2 |
        // 0x10) means both are unchanged with no force. For example, dirty 0x12 can skip, while
        // 0x13 (forced) or 0x14 (modifier changed) runs the body.
        if ((dirty & 0x13) == 18 && coreComposed.getSkipping()) {
            coreComposed.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(779869596, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedScreen (ParkingFailedScreen.kt:44)");
            }
            // The read channel carries the failure reason and the write channel the alert details;
            // collecting both as State makes any new value recompose this function.
            ChannelSession session = (ChannelSession) viewModel;
            StateFlow failureState = session.getReadChannel();
            // Stays null unless the failure supplies a description key, and becomes an empty body
            // string further down.
            String details = null;
            State reason = SnapshotStateKt.collectAsState(failureState, null, coreComposed, 0, 1);
            State reasonDetails = SnapshotStateKt.collectAsState(session.getWriteChannel(), null, coreComposed, 0, 1);
            // With no interruption there is no ErrorText, which later selects the generic title
            // key and an empty body.
            Interruptions.Interruption2 interruption = getReasonState(reason);
            ErrorText errorText;
            if (interruption != null) {
                errorText = ParkingAlertsKt.alertFor(interruption, getReasonDetails(reasonDetails));
            } else {
                errorText = null;
            }
            // The enabled flow only decides the scaffold's showRetry flag; the separate notify
            // flow below chooses which button is shown.
            State retryAvailableState = SnapshotStateKt.collectAsState(((SessionControl) session).getEnabled(), null, coreComposed, 0, 1);
            // Pair of button text key and button action
            Pair primaryAction;
            // When the notify flow holds true, the button uses the retry label key and reconnects;
            // otherwise it uses the understood label key and disconnects.
            if (isRetryAvailable(SnapshotStateKt.collectAsState(session.getNotifyChannel(), null, coreComposed, 0, 1))) {
                // Each branch opens its own replace group key, so the callback remembered in one
                // branch's slot is never read back as the other branch's callback.
                coreComposed.startReplaceGroup(582619079);
                coreComposed.startReplaceGroup(-812488131);
                boolean viewModelChanged = coreComposed.changedInstance(viewModel);
                Object remembered = coreComposed.rememberedValue();
                // The reference is rebuilt only when viewModel is a different instance or the slot
                // is new. Reusing the same instance otherwise lets the scaffold's changedInstance
                // check see an unchanged callback and skip.
                if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                    // Bound reference to SessionControl.reconnect on the captured view model;
                    // invoke runs it and returns Unit.
                    final class ReconnectReference extends FunctionReference implements Function0 {
                        public ReconnectReference(Object target) {
                            super(0, target, SessionControl.class, "reconnect", "reconnect()V", 0);
                        }

                        @Override
                        public Object invoke() {
                            callTarget();
                            return Unit.INSTANCE;
                        }

                        public final void callTarget() {
                            ((SessionControl) receiver).reconnect();
                        }
                    }
                    remembered = new ReconnectReference(viewModel);
                    coreComposed.updateRememberedValue(remembered);
                }
                Function0 reconnectAction = (Function0) remembered;
                coreComposed.endReplaceGroup();
                primaryAction = new Pair("parking_failed_button_retry", reconnectAction);
                coreComposed.endReplaceGroup();
            } else {
                coreComposed.startReplaceGroup(582706685);
                coreComposed.startReplaceGroup(-812485150);
                boolean viewModelChanged = coreComposed.changedInstance(viewModel);
                Object remembered = coreComposed.rememberedValue();
                if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                    // Bound reference to ChannelSession.disconnect on the captured view model,
                    // used as the primary action when retry is not available.
                    final class CloseModuleReference extends FunctionReference implements Function0 {
                        public CloseModuleReference(Object target) {
                            super(0, target, ChannelSession.class, "disconnect", "disconnect()V", 0);
                        }

                        @Override
                        public Object invoke() {
                            callTarget();
                            return Unit.INSTANCE;
                        }

                        public final void callTarget() {
                            ((ChannelSession) receiver).disconnect();
                        }
                    }
                    remembered = new CloseModuleReference(viewModel);
                    coreComposed.updateRememberedValue(remembered);
                }
                Function0 closeAction = (Function0) remembered;
                coreComposed.endReplaceGroup();
                primaryAction = new Pair("parking_failed_button_understood", closeAction);
                coreComposed.endReplaceGroup();
            }
            // component1 is the label's string key and component2 the click callback chosen above.
            String buttonKey = (String) primaryAction.component1();
            Function0 buttonAction = (Function0) primaryAction.component2();
            String titleKey;
            // Uses the ErrorText title key when present; a missing ErrorText or a null title id
            // falls back to the generic no-reason title key.
            if (errorText == null || (titleKey = errorText.getTitleId()) == null) {
                titleKey = "parking_failed_no_reason_title";
            }
            String customTitle = StringResources.stringResource(titleKey, coreComposed, 0);
            String messageKey;
            if (errorText != null) {
                messageKey = errorText.getDescription();
            } else {
                messageKey = null;
            }
            // The description key is resolved only when present; otherwise no lookup runs and the
            // body stays an empty string.
            if (messageKey != null) {
                details = StringResources.stringResource(messageKey, coreComposed, 0);
            }
            String bodyText = details == null ? "" : details;
            String buttonText = StringResources.stringResource(buttonKey, coreComposed, 0);
            Function0 onButtonClick = (Function0) buttonAction;
            // The close callback is remembered in its own group under the same viewModel rule, and
            // it disconnects whichever primary action was chosen.
            coreComposed.startReplaceGroup(-812472318);
            boolean viewModelChanged = coreComposed.changedInstance(viewModel);
            Object remembered = coreComposed.rememberedValue();
            if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                final class DismissReference extends FunctionReference implements Function0 {
                    public DismissReference(Object target) {
                        super(0, target, ChannelSession.class, "disconnect", "disconnect()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        callTarget();
                        return Unit.INSTANCE;
                    }

                    public final void callTarget() {
                        ((ChannelSession) receiver).disconnect();
                    }
                }
                remembered = new DismissReference(viewModel);
                coreComposed.updateRememberedValue(remembered);
            }
            Function0 dismiss = (Function0) remembered;
            coreComposed.endReplaceGroup();
            // Only the modifier's bits (0xe) are forwarded, because every other argument is
            // computed here and has no caller-supplied change state; the scaffold compares those
            // itself.
            ParkingFailedScaffold(modifier, customTitle, bodyText, buttonText, onButtonClick, (Function0) dismiss,
                    shouldShowRetry(retryAvailableState), coreComposed, dirty & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it;
        // otherwise the lambda re-invokes the screen with the original arguments and flags.
        ScopeUpdateScope end = coreComposed.endRestartGroup();
        if (end != null) {
            end.updateScope((nextComposer, force) -> restartParkingFailedScreen(modifier, viewModel, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Lays out the failure screen through RpaScaffold: a fixed top-bar title key, the Primary
     * variant, the given title, a body column, a footer button and onClose as the close action,
     * with showRetry passed straight through.
     */
    public static final void ParkingFailedScaffold(Modifier modifier, String title, String body, String footerText,
            Function0 onFooterClick, Function0 onClose, boolean showRetry, Composer te, int changed) {
        int dirty = changed;
        Composer composer = te.startRestartGroup(1920385446);
        // Each argument owns a three-bit slot, stepped by three bits: modifier 0x6, title 0x30,
        // body 0x180, footerText 0xc00, onFooterClick 0x6000, onClose 0x30000, showRetry 0x180000.
        // In each slot the higher checked bit marks changed and the lower marks same, filled in
        // only where the caller left the slot unknown.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(body) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(footerText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onFooterClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClose) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(showRetry) ? 1048576 : 524288;
        }
        // 0x92493 selects the force bit and all seven "same" bits, and 599186 is
        // 2+16+128+1024+8192+65536+524288. The body is therefore skipped only when every argument
        // is unchanged and no force was requested.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920385446, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedScreen (ParkingFailedScreen.kt:77)");
            }
            String topBarTitle = StringResources.stringResource("parking_failed_top_bar_title", composer, 6);
            ButtonVariant primary = ButtonVariant.Primary;
            // rememberComposableLambda keeps one lambda instance per key across recompositions
            // while swapping in the block with the current captures, so a new body reaches the
            // content without handing RpaScaffold a new lambda.
            ComposableLambda bodyContent = ComposableLambdaKt.rememberComposableLambda(1526660528, true, new Function3() {
                public final void content(ColumnScope $this$RpaScaffold, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter($this$RpaScaffold, "$this$RpaScaffold");
                    if ((innerChanged & 0x11) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1526660528, innerChanged, -1,
                                    "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedScreen.<anonymous> (ParkingFailedScreen.kt:85)");
                        }
                        // The body text spans the full width; the Direct helper forwards to
                        // ParkingFailedBody unchanged.
                        ParkingFailedScreenKt.ParkingFailedBodyDirect(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), body,
                                innerComposer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    content((ColumnScope) scope, (Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // The footer lambda places the single action button, labelled footerText and calling
            // onFooterClick, in RpaScaffold's footer slot, using the same instance-keeping rule as
            // the body lambda.
            ComposableLambda floatingFooter = ComposableLambdaKt.rememberComposableLambda(486368689, true, new Function3() {
                public final void content(ColumnScope $this$RpaScaffold, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter($this$RpaScaffold, "$this$RpaScaffold");
                    if ((innerChanged & 0x11) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(486368689, innerChanged, -1,
                                    "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedScreen.<anonymous> (ParkingFailedScreen.kt:91)");
                        }
                        ParkingFailedScreenKt.ParkingFailedFooterDirect(Modifier.Companion, footerText, onFooterClick,
                                innerComposer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    content((ColumnScope) scope, (Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // Re-packs this function's flags into RpaScaffold's argument order. Modifier bits stay
            // at 0xe, title's 0x70 moves up 9 to 0xe000 (fifth argument) and showRetry's 0x380000
            // moves down 9 to 0x1c00 (fourth). onClose's 0x70000 moves down 9 to 0x380 in the
            // second flags word (thirteenth argument), and the constant words cover the remaining
            // arguments.
            int shifted = dirty >> 9;
            RpaScaffoldKt.RpaScaffold(modifier, topBarTitle, primary, showRetry, title, false, false, null, (Function3) bodyContent,
                    (Function3) floatingFooter, null, null, onClose, composer,
                    dirty & 0xe | 0x36030180 | shifted & 0x1c00 | dirty << 9 & 0xe000, shifted & 0x380, 3264);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope end = composer.endRestartGroup();
        if (end != null) {
            end.updateScope((nextComposer, force) -> restartParkingFailedScaffold(modifier, title, body, footerText,
                    onFooterClick, onClose, showRetry, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Draws one full-width button inside a column node; the button shows title, uses the theme's
     * primary button colours and calls onFooterClick.
     */
    public static final void ParkingFailedFooter(Modifier modifier, String title, Function0 onFooterClick, Composer te, int changed) {
        Composer composer = te.startRestartGroup(257149919);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFooterClick) ? 256 : 128;
        }
        // 146 is 2+16+128, so the body is skipped only when modifier, title and callback are all
        // unchanged and no force bit is set.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(257149919, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedFooter (ParkingFailedScreen.kt:124)");
            }
            // Inline column layout. The three replaceable groups opened here are closed in reverse
            // order after endNode, which keeps the composer's group stack matched.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // A missing applier means this is not running inside a UI composition, and
            // invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition (inserting) a new layout node is created; on later passes
            // the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor(composer);
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when the
            // remembered hash differs, which avoids rewriting it on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash)) {
                updater.updateRememberedValue(hash);
                updater.apply(hash, setCompositeKeyHash);
            }
            Updater.set(updater, materialized, node.getSetModifier());
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The theme's medium spacing is read twice and passed together with 0 as the padding
            // values around the full-width button.
            float verticalPadding = theme.getSpacing(composer, 0).getMedium();
            RpaScaffoldKt.D6Button(PaddingKt.padding(fillWidth, theme.getSpacing(composer, 0).getMedium(), verticalPadding, 0, null),
                    title, RpaTheme.INSTANCE.getColors().getButtons().getPrimary(), onFooterClick, composer, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope end = composer.endRestartGroup();
        if (end != null) {
            end.updateScope((nextComposer, force) -> restartParkingFailedFooter(modifier, title, onFooterClick, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Shows body as HTML-formatted text in a column, followed by a spacer of the theme's medium
     * spacing height.
     */
    public static final void ParkingFailedBody(Modifier modifier, String body, Composer te, int changed) {
        int dirty = changed;
        Composer composer = te.startRestartGroup(1554775684);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(body) ? 32 : 16;
        }
        // 18 is 2+16: the body is skipped only when both arguments are unchanged and no force bit
        // is set.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1554775684, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingFailedBody (ParkingFailedScreen.kt:106)");
            }
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor(composer);
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash)) {
                updater.updateRememberedValue(hash);
                updater.apply(hash, setCompositeKeyHash);
            }
            Updater.set(updater, materialized, node.getSetModifier());
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // A null body renders as empty text instead of reaching HtmlText.
            String text = body == null ? "" : body;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // Body text followed by a themed vertical gap
            HtmlTextComposables.HtmlText(text, theme.getTypography(composer, 0).getBody().getRegular(), Modifier.Companion, null, 0, false, 0, 0L,
                    null, composer, 0, 508);
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, theme.getSpacing(composer, 0).getMedium()), composer, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope end = composer.endRestartGroup();
        if (end != null) {
            end.updateScope((nextComposer, force) -> restartParkingFailedBody(modifier, body, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Re-entry points for the restart lambdas. Each one re-runs its composable with the original
     * flags plus the low bit from changed | 1, which makes the 0x1 part of the skip test fail so
     * the body runs again.
     */
    public static final Unit restartParkingFailedBody(Modifier modifier, String body, int changed, Composer composer, int force) {
        ParkingFailedBody(modifier, body, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit restartParkingFailedFooter(Modifier modifier, String title, Function0 onFooterClick, int changed,
            Composer composer, int force) {
        ParkingFailedFooter(modifier, title, onFooterClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit restartParkingFailedScaffold(Modifier modifier, String title, String body, String footerText,
            Function0 onFooterClick, Function0 onClose, boolean showRetry, int changed, Composer composer, int force) {
        ParkingFailedScaffold(modifier, title, body, footerText, onFooterClick, onClose, showRetry, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit restartParkingFailedScreen(Modifier modifier, ParkingFailedViewModel viewModel, int changed,
            Composer composer, int force) {
        ParkingFailedScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the current reason from the read channel; it may be null, which the screen treats as
     * the no-reason case.
     */
    public static final Interruptions.Interruption2 getReasonState(State parent) {
        return (Interruptions.Interruption2) parent.getValue();
    }

    public static final AppStatusAlert getReasonDetails(State state) {
        return (AppStatusAlert) state.getValue();
    }

    /**
     * Unboxes the enabled flag, which becomes the scaffold's showRetry argument.
     */
    public static final boolean shouldShowRetry(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unboxes the notify flag; true selects the reconnect button, false the disconnect button.
     */
    public static final boolean isRetryAvailable(State parent) {
        return (Boolean) parent.getValue();
    }

    /**
     * Forwarders used by the scaffold's content lambdas; they pass every argument and the flags
     * through unchanged.
     */
    public static final void ParkingFailedBodyDirect(Modifier modifier, String body, Composer composer, int changed) {
        ParkingFailedBody(modifier, body, composer, changed);
    }

    public static final void ParkingFailedFooterDirect(Modifier modifier, String title, Function0 onFooterClick,
            Composer composer, int changed) {
        ParkingFailedFooter(modifier, title, onFooterClick, composer, changed);
    }
}
