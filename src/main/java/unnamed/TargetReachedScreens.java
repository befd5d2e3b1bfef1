/*
 * Composes the screen for a reached target, choosing the title, body text and both button labels
 * from the ReverseParkingType case. TargetReachedScreen first folds each argument's change state
 * into a bitmask and skips its body when nothing changed. Otherwise it picks the strings and hands
 * a scaffold two lambdas: one renders the body as HTML text, and the other lays out two buttons
 * wired to the close and continue callbacks. Afterwards it registers TargetReachedScreenWrapper so
 * the runtime can call the screen again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class TargetReachedScreens {
    /**
     * changed packs a small group of bits per parameter in argument order: 2/4 for modifier, 16/32
     * for the case, 128/256 for enabled, 1024/2048 for onCloseClicked and 8192/16384 for
     * onClickContinue. A group that is all zero means the caller did not know the parameter's
     * state, so the composer is asked below.
     */
    public static final void TargetReachedScreen(Modifier modifier, ReverseParkingType targetPositionReachedCase, boolean enabled, Function0 onCloseClicked, Function0 onClickContinue, Composer composer, int changed) {
        String titleValue;
        int flags;
        String textValue;
        Intrinsics.checkNotNullParameter((Object) modifier, "modifier");
        Intrinsics.checkNotNullParameter((Object) targetPositionReachedCase, "targetPositionReachedCase");
        Intrinsics.checkNotNullParameter((Object) onCloseClicked, "onCloseClicked");
        Intrinsics.checkNotNullParameter((Object) onClickContinue, "onClickContinue");
        // The key opens a restart group that endRestartGroup closes further down, on both the
        // compose path and the skip path.
        Composer startRestartGroup = composer.startRestartGroup(551129227);
        if ((changed & 6) == 0) {
            // Sets 4 when the composer reports a different modifier and 2 when it is the same, so
            // the group later reads as changed or unchanged.
            flags = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= startRestartGroup.changed((Object) targetPositionReachedCase) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= startRestartGroup.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Callbacks go through changedInstance, so a freshly created lambda counts as changed
            // even if it behaves the same.
            flags |= startRestartGroup.changedInstance(onCloseClicked) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= startRestartGroup.changedInstance(onClickContinue) ? 16384 : 8192;
        }
        int dirty = flags;
        // 9363 keeps the value-1 bit plus the "unchanged" bit of each of the five groups, and 9362
        // is those group bits alone. The body is skipped only when all five arguments are known
        // unchanged, the value-1 bit is clear and the composer allows skipping. E.g. a new enabled
        // value sets 256 instead of 128, the masked value becomes 9234 and the body runs.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(551129227, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.drive.TargetPositionReachedScreen (TargetPositionReachedScreen.kt:50)");
            }
            // Each case runs inside its own replace group with a distinct key, so a change of case
            // swaps the group's content instead of reusing the old title's slots. The default
            // branch opens and closes its group before it throws.
            switch (targetPositionReachedCase) {
                case CORRECTION:
                    startRestartGroup.startReplaceGroup(84622949);
                    titleValue = StringResources.stringResource("target_reached_correction_title", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                case REVERSE_PARKING_IN:
                    startRestartGroup.startReplaceGroup(84625890);
                    titleValue = StringResources.stringResource("target_reached_reverse_title", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                case REVERSE_PARKING_OUT:
                    startRestartGroup.startReplaceGroup(84628770);
                    titleValue = StringResources.stringResource("target_reached_pullout_title", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                default:
                    startRestartGroup.startReplaceGroup(84621367);
                    startRestartGroup.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            String title = titleValue;
            // Uses the same per-case grouping as the title, now for the body text; both switches
            // accept the same three cases.
            switch (targetPositionReachedCase) {
                case CORRECTION:
                    startRestartGroup.startReplaceGroup(84633572);
                    textValue = StringResources.stringResource("target_reached_correction_text", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                case REVERSE_PARKING_IN:
                    startRestartGroup.startReplaceGroup(84636481);
                    textValue = StringResources.stringResource("target_reached_reverse_text", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                case REVERSE_PARKING_OUT:
                    startRestartGroup.startReplaceGroup(84639329);
                    textValue = StringResources.stringResource("target_reached_pullout_text", startRestartGroup, 6);
                    startRestartGroup.endReplaceGroup();
                    break;
                default:
                    startRestartGroup.startReplaceGroup(84631988);
                    startRestartGroup.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Kept in a final local so the body lambda below can capture it.
            final String text = textValue;
            ButtonVariant buttonVariant = ButtonVariant.Primary;
            String topBarTitle = StringResources.stringResource("target_reached_top_bar_title", startRestartGroup, 6);
            // The scaffold receives the modifier, the top-bar title, the primary variant, the
            // enabled state and the title, then two remembered lambdas. rememberComposableLambda
            // with a fixed key keeps the same lambda object across recompositions, so the scaffold
            // does not see a new instance on each pass.
            RpaScaffoldKt.RpaScaffold(modifier, topBarTitle, buttonVariant, enabled, title, false, false, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1992942015, true, new Function3() {
                public final void content(ColumnScope scope, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter((Object) scope, "$this$RpaScaffold");
                    // The lambda skips only when its value-1 bit is clear, the value-16 bit is set
                    // and the composer allows skipping; in every other case it renders.
                    if ((innerChanged & 17) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1992942015, innerChanged, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.drive.TargetPositionReachedScreen.<anonymous> (TargetPositionReachedScreen.kt:69)");
                        }
                        // Mask 1 tells fillMaxWidth to use its default fraction in place of the
                        // 0.0F that is passed.
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                        TextStyle textStyle = RpaTheme.INSTANCE.getTypography(innerComposer, 0).getBody().getRegular();
                        // Renders the chosen body string as HTML in the theme's regular body style
                        // across the full width.
                        HtmlTextComposables.HtmlText(text, textStyle, fillWidth, null, 0, false, 0, 0L, null, innerComposer, 384, 504);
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
            }, startRestartGroup, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(1413987744, true, new Function3() {
                public final void content(ColumnScope scope, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter((Object) scope, "$this$RpaScaffold");
                    if ((innerChanged & 17) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1413987744, innerChanged, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.drive.TargetPositionReachedScreen.<anonymous> (TargetPositionReachedScreen.kt:76)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Copies the captured parameters into locals that the button column uses.
                        ReverseParkingType reachedCase = targetPositionReachedCase;
                        Function0 onClose = onCloseClicked;
                        Function0 onContinue = onClickContinue;
                        // Inlined Column layout
                        innerComposer.startReplaceableGroup(-483455358);
                        // Children stack from the top and align to the start edge.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        Modifier materializer = ComposedModifierKt.materializeModifier(innerComposer, modifierCompanion);
                        // Fails at once when no applier is attached, because the node created
                        // below could not be applied.
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        // On the first composition a new layout node is created; on later passes
                        // the existing node is reused and only updated.
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer nodeComposer = Updater.constructor(innerComposer);
                        Updater.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The composite key hash is written only on insertion or when it differs
                        // from the remembered one, so unchanged recompositions leave the node
                        // alone.
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                            nodeComposer.updateRememberedValue(compositeKeyHash);
                            nodeComposer.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set(nodeComposer, materializer, nodeCompanion.getSetModifier());
                        innerComposer.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null);
                        RpaTheme theme = RpaTheme.INSTANCE;
                        // Full-width padding in start, top, end, bottom order: the horizontal
                        // spacing on both sides, buttonTop above and buttonGap below. Mask 0 means
                        // all four values are used as given.
                        Modifier finishModifier = PaddingKt.padding(fillWidth, theme.getSpacing(innerComposer, 0).getHorizontal(),
                                theme.getSpacing(innerComposer, 0).getButtonTop(), theme.getSpacing(innerComposer, 0).getHorizontal(), theme.getSpacing(innerComposer, 0).getButtonGap(), 0, null);
                        String finishKey;
                        // CORRECTION and REVERSE_PARKING_IN share the finish label, while
                        // REVERSE_PARKING_OUT uses its own pull-out key; the second switch below
                        // maps the cases the same way.
                        switch (reachedCase) {
                            case CORRECTION:
                            case REVERSE_PARKING_IN:
                                finishKey = "target_reached_button_finish";
                                break;
                            case REVERSE_PARKING_OUT:
                                finishKey = "target_reached_pullout_button_finish";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The finish button uses the primary button colour and calls
                        // onCloseClicked.
                        RpaScaffoldKt.D6Button(finishModifier, StringResources.stringResource(finishKey, innerComposer, 0), theme.getColors().getButtons().getPrimary(), onClose, innerComposer, 0);
                        // Mirrors the first padding, with buttonGap above and buttonBottom below.
                        // The space between the two buttons is therefore buttonGap twice, e.g. 8
                        // and 8 giving 16.
                        Modifier correctModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion,
                                0.0F, 1, null), theme.getSpacing(innerComposer, 0).getHorizontal(), theme.getSpacing(innerComposer, 0).getButtonGap(), theme.getSpacing(innerComposer, 0).getHorizontal(), theme.getSpacing(innerComposer, 0).getButtonBottom(), 0, null);
                        String correctKey;
                        switch (reachedCase) {
                            case CORRECTION:
                            case REVERSE_PARKING_IN:
                                correctKey = "target_reached_button_correct";
                                break;
                            case REVERSE_PARKING_OUT:
                                correctKey = "target_reached_pullout_button_correct";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The second button uses the secondary colour and calls onClickContinue,
                        // which is also passed to the scaffold directly.
                        RpaScaffoldKt.D6Button(correctModifier, StringResources.stringResource(correctKey, innerComposer, 0), theme.getColors().getButtons().getSecondary(), onContinue, innerComposer, 0);
                        // Closes the content group, the node and then the two outer groups, in the
                        // reverse of the order they were opened.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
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
            }, startRestartGroup, 54), null, null, onClickContinue, startRestartGroup, dirty & 14 | 906166656 | dirty << 3 & 7168, dirty >> 6 & 896, 3264);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer jumps past this group and keeps what was composed
            // before.
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means no restart is needed. Otherwise the lambda is stored, and the runtime
        // calls it to recompose this screen on its own.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Passes the caller's original changed value rather than dirty, so the restart works
            // out each group's state again.
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> TargetReachedScreenWrapper(modifier, targetPositionReachedCase, enabled, onCloseClicked, onClickContinue, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Restart entry point: it ORs the value-1 bit into changed before updateChangedFlags, which
     * makes the skip test fail and forces the body to run. It returns Unit to match the callback
     * shape.
     */
    public static final Unit TargetReachedScreenWrapper(Modifier modifier, ReverseParkingType targetPositionReachedCase, boolean enabled, Function0 onCloseClicked, Function0 onClickContinue, int changed, Composer composer, int changedFlags) {
        TargetReachedScreen(modifier, targetPositionReachedCase, enabled, onCloseClicked, onClickContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
