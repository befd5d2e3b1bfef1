/*
 * Draws a Compose drive-correction panel. driveCorrectionControl places a scaffold whose content
 * calls driveCorrectionControlInline, which hands straight to driveCorrectionControlRow. That row
 * lays out a column with a buttons row (backward drive button, stop button, forward drive button)
 * above a texts row of labels. canGoForward and canGoBackward feed both the buttons and their
 * labels, and the five callbacks pass through untouched to the buttons. driveCorrectionControl,
 * driveCorrectionControlRow and the two inner rows each build a dirty bitmask of their arguments,
 * skip their body when nothing changed, and register a restart so the runtime can rerun them with
 * the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxScope;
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
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class DriveCorrectionControlKt {
    /**
     * Forwards every argument unchanged to driveCorrectionControlRowRecompose, which reruns
     * driveCorrectionControlRow with bit 0 of the flags set.
     */
    public static Unit driveCorrectionControlRowBridge(Modifier modifier, boolean canGoForward, boolean canGoBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, int changed, Composer composer, int force) {
        return driveCorrectionControlRowRecompose(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed, composer, force);
    }

    /**
     * Restart entry for driveCorrectionButtonsRow, called from the lambda that method registers
     * with updateScope. ORing 1 into the caller's original flags sets bit 0, the force bit, so the
     * skip test in driveCorrectionButtonsRow fails and its body runs again; updateChangedFlags
     * adjusts the remaining bits before they are reused.
     */
    public static final Unit driveCorrectionButtonsRowBridge(ColumnScope weightedRowScope, boolean canGoForward, boolean canGoBackward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, int changed, Composer composer, int force) {
        driveCorrectionButtonsRow(weightedRowScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for driveCorrectionTextsRow, with the same force-bit handling as
     * driveCorrectionButtonsRowBridge, so the rerun always redraws the label row.
     */
    public static final Unit driveCorrectionTextsRowBridge(boolean canGoForward, boolean canGoBackward, int changed, Composer composer, int force) {
        driveCorrectionTextsRow(canGoForward, canGoBackward, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out the upper row of three square buttons in a DriveControlGridRow, in the order
     * backward, stop, forward. The ColumnScope is needed because the row takes weight 1 in it and
     * so gets whatever height the column leaves after its unweighted children. changed holds 3
     * flag bits per argument in argument order, starting at bit 1, and bit 0 forces the body to
     * run.
     */
    public static final void driveCorrectionButtonsRow(final ColumnScope weightedRowScope, final boolean canGoForward, final boolean canGoBackward, final Function0 onTouchDownBackward, final Function0 onTouchUpBackward, final Function0 onClickStop, final Function0 onTouchDownForward, final Function0 onTouchUpForward, Composer composer, final int changed) {
        int dirty = changed;
        // The restart group key must stay the same between compositions and pairs with
        // endRestartGroup below; both the running and the skipping path reach that end call.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1903835316);
        // When a slot's upper two bits are 0 the caller knew nothing about that argument, so the
        // composer is asked: 4 in the slot means different from last composition, 2 means same.
        // Slots the caller already filled are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(weightedRowScope) ? 4 : 2) | changed;
        }
        // Example for canGoForward in slot 1: different gives 4 << 3 = 32, same gives 2 << 3 = 16,
        // which are the two constants used here.
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoBackward) ? 256 : 128;
        }
        // Lambdas go through changedInstance, which compares by reference, so a caller that passes
        // a new lambda instance on each composition makes this row recompose every time.
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownBackward) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpBackward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickStop) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownForward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpForward) ? 8388608 : 4194304;
        }
        // 4793491 is bit 0 plus the low bit of each of the eight slots (2, 16, 128, 1024, 8192,
        // 65536, 524288, 4194304), and 4793490 is the same without bit 0. The body is skipped only
        // when every slot reports same (2) or static (6), the force bit is clear and the composer
        // allows skipping; a single different argument, slot value 4, clears its low bit and the
        // body runs.
        if ((dirty & 4793491) != 4793490 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1903835316, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow (DriveCorrectionControl.kt:101)");
            }
            // The modifier fills the width and takes weight 1 with fill false, so inside the
            // column this row's height comes from the space left once driveCorrectionTextsRow is
            // measured. The final 3504 = 48 | 384 | 3072 marks arguments 1 to 3, the three
            // remembered lambdas, as static (6 in each slot), leaving only the modifier slot for
            // DriveControlGridRow to compare.
            DriveButtonKt.DriveControlGridRow(weightedRowScope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), 1.0f, false), (Function3) ComposableLambdaKt.rememberComposableLambda(499501322, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope driveControlGridRow, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(driveControlGridRow, "$this$DriveControlGridRow");
                    // The slot body is skipped only when bit 0 is clear, bit 4 is set and the
                    // composer is currently skipping; otherwise the button is emitted again with
                    // the values captured from the enclosing call.
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(499501322, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:109)");
                    }
                    // Square backward button: the theme's drive button size with aspect ratio 1
                    // matched against height constraints first, enabled by canGoBackward and wired
                    // to the backward touch-down and touch-up callbacks.
                    DriveButtonOutlinedKt.DriveButtonOutlined(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, AppTheme.INSTANCE.getSizes(composer2, 0).getDriveButtonSize()), 1.0f, true), AppTheme.INSTANCE.getIcons(composer2, 0).getBackward(), canGoBackward, onTouchDownBackward, onTouchUpBackward, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(381864553, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope driveControlGridRow, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(381864553, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:120)");
                    }
                    // The stop button in the middle uses the theme's stop button size, is kept
                    // square and receives only onClickStop; neither canGoForward nor canGoBackward
                    // reaches it.
                    ActionButtonKt.actionButton(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, AppTheme.INSTANCE.getSizes(composer2, 0).getStopButtonSize()), 1.0f, true), false, onClickStop, composer2, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(264227784, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope driveControlGridRow, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(264227784, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:128)");
                    }
                    // Mirrors the backward button with the forward icon, gated by canGoForward and
                    // wired to the forward touch-down and touch-up callbacks.
                    DriveButtonOutlinedKt.DriveButtonOutlined(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, AppTheme.INSTANCE.getSizes(composer2, 0).getDriveButtonSize()), 1.0f, true), AppTheme.INSTANCE.getIcons(composer2, 0).getForward(), canGoForward, onTouchDownForward, onTouchUpForward, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so skipToGroupEnd leaves the previously emitted buttons exactly as
            // they were.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime keeps no restart scope for this group.
        // Otherwise the lambda lets the runtime rerun this row on its own, with the captured
        // arguments and the caller's original flags rather than the computed dirty mask.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionButtonsRowBridge(weightedRowScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, changed, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Public entry point: a scaffold around the full-width control row. The modifier and the five
     * callbacks must be non-null, and the Intrinsics checks throw with the listed names before any
     * composition work. The flag layout matches driveCorrectionButtonsRow, but slots 3 to 7 hold
     * onClickStop, the two forward callbacks, then the two backward callbacks.
     */
    public static final void driveCorrectionControl(final Modifier modifier, final boolean canGoForward, final boolean canGoBackward, final Function0 onClickStop, final Function0 onTouchDownForward, final Function0 onTouchUpForward, final Function0 onTouchDownBackward, final Function0 onTouchUpBackward, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClickStop, "onClickStopButton");
        Intrinsics.checkNotNullParameter(onTouchDownForward, "onTouchDownForwardButton");
        Intrinsics.checkNotNullParameter(onTouchUpForward, "onTouchUpForwardButton");
        Intrinsics.checkNotNullParameter(onTouchDownBackward, "onTouchDownBackwardButton");
        Intrinsics.checkNotNullParameter(onTouchUpBackward, "onTouchUpBackwardButton");
        Composer composerStartRestartGroup = composer.startRestartGroup(2062264961);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoBackward) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickStop) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownForward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpForward) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownBackward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpBackward) ? 8388608 : 4194304;
        }
        // Same skip test as in driveCorrectionButtonsRow: all eight slots same or static, and the
        // force bit clear.
        if ((4793491 & dirty) != 4793490 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2062264961, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControl (DriveCorrectionControl.kt:44)");
            }
            // (dirty & 14) copies this call's modifier slot, bits 1 to 3, into the scaffold's
            // first slot, and 384 = 6 << 6 marks its third argument, the remembered content
            // lambda, as static. Example: an unchanged modifier gives dirty & 14 = 2, so the
            // scaffold gets 386.
            FuSiScaffoldKt.Scaffold(modifier, null, (Function3) ComposableLambdaKt.rememberComposableLambda(470706754, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope fuSiScaffold, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(fuSiScaffold, "$this$FuSiScaffold");
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(470706754, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControl.<anonymous> (DriveCorrectionControl.kt:48)");
                    }
                    // Flags 6 mark the freshly built full-width modifier as static. Every other
                    // slot is 0, so driveCorrectionControlRow asks the composer about each
                    // remaining argument itself.
                    DriveCorrectionControlKt.driveCorrectionControlInline(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, (dirty & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Reruns through driveCorrectionControlBridge with the caller's original flags.
            scopeUpdateEndRestartGroup.updateScope((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionControlBridge(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Restart entry for driveCorrectionControl. Setting bit 0 of the flags makes its skip test
     * fail, so the scaffold is emitted again.
     */
    public static final Unit driveCorrectionControlBridge(Modifier modifier, boolean canGoForward, boolean canGoBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, int changed, Composer composer, int force) {
        driveCorrectionControl(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stacks driveCorrectionButtonsRow over driveCorrectionTextsRow in a column that carries
     * modifier. Only the buttons row is weighted, so the texts row keeps its natural height and
     * the buttons take the rest. Argument slots follow the same order as driveCorrectionControl.
     */
    public static final void driveCorrectionControlRow(Modifier modifier, boolean canGoForward, boolean canGoBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1384290797);
        int dirty;
        // When the caller already supplied the modifier's flags, dirty starts as changed and those
        // bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoBackward) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickStop) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownForward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpForward) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchDownBackward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTouchUpBackward) ? 8388608 : 4194304;
        }
        if ((4793491 & dirty) != 4793490 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1384290797, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControlRow (DriveCorrectionControl.kt:73)");
            }
            // Inlined column layout holding the buttons row and the texts row
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            // Children stack from the top and line up on the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap localMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifier);
            // Throws when the composer has no applier, because a layout node cannot be emitted
            // without one.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node is reused, so the updates below must hold for both paths.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = Updater.constructor(composerStartRestartGroup);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered value, which avoids a node update on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // Applies modifier to the node through the materializer before any children are
            // emitted.
            materializer.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.of(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Remaps this row's flag slots to the argument order of driveCorrectionButtonsRow.
            // Slots 1 and 2 stay in place. The backward callbacks move from slots 6 and 7 to 3 and
            // 4 (shift right by 9, three slots), and onClickStop and the forward callbacks move
            // from slots 3 to 5 to slots 5 to 7 (shift left by 6). Slot 0 gets 6 because
            // ColumnScopeInstance is static. Example: onTouchDownBackward different sets 1048576
            // (4 << 18), and shifted right by 9 this becomes 2048, the buttons row's different
            // value for slot 3.
            int shiftedRight = dirty >> 9;
            int shiftedLeft = dirty << 6;
            driveCorrectionButtonsRow(columnScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, composerStartRestartGroup,
                    dirty & 0x70 | 6 | dirty & 0x380 | shiftedRight & 0x1c00 | shiftedRight & 0xe000 | 0x70000 & shiftedLeft | 0x380000 & shiftedLeft
                    | shiftedLeft & 0x1c00000);
            // dirty >> 3 & 0x7e moves canGoForward and canGoBackward from slots 1 and 2 to the
            // texts row's slots 0 and 1 and drops the force bit. Example: canGoBackward same, 128,
            // becomes 16, the texts row's same value for slot 1.
            driveCorrectionTextsRow(canGoForward, canGoBackward, composerStartRestartGroup, dirty >> 3 & 0x7e);
            // The inner group, the node and the two outer groups close in the reverse order of
            // their starts, and that order must be kept.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Registers a DriveCorrectionControlRowUpdate built from all arguments and the
            // caller's original flags, where the other composables here register a lambda.
            scopeUpdateEndRestartGroup.updateScope(new DriveCorrectionControlRowUpdate(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed));
        }
    }

    /**
     * Restart entry for driveCorrectionControlRow, which forces its body to run by setting bit 0
     * of the flags.
     */
    public static final Unit driveCorrectionControlRowRecompose(Modifier modifier, boolean canGoForward, boolean canGoBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, int changed, Composer composer, int force) {
        driveCorrectionControlRow(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the label row under the buttons: backward label, a shared middle slot, then forward
     * label, with each label receiving the matching can-go flag. Only two flag slots exist, one
     * for canGoForward and one for canGoBackward.
     */
    public static final void driveCorrectionTextsRow(final boolean canGoForward, final boolean canGoBackward, Composer composer, final int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(803373691);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(canGoForward) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(canGoBackward) ? 32 : 16;
        }
        // 19 is bit 0 plus the low bits of slots 0 and 1 (2 and 16). The body is skipped only when
        // both flags report same or static and the force bit is clear. Example: canGoForward
        // different puts 4 in slot 0, so dirty & 19 lacks 2 and the row is drawn again.
        if ((dirty & 19) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(803373691, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow (DriveCorrectionControl.kt:145)");
            }
            // 3510 = 6 | 48 | 384 | 3072 marks all four arguments as static: the full-width
            // modifier, both remembered label lambdas and the shared middle slot taken from
            // DriveCorrectionControlSingletons.
            DriveButtonKt.DriveControlGridRow(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), (Function3) ComposableLambdaKt.rememberComposableLambda(722433081, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope driveControlGridRow, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(722433081, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow.<anonymous> (DriveCorrectionControl.kt:149)");
                    }
                    // The label key is a string literal, so flags 6 mark it static, while
                    // canGoBackward comes from the enclosing call.
                    DriveButtonKt.driveButtonLabel("drive_correction_backward_button", canGoBackward, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), DriveCorrectionControlSingletons.INSTANCE.getMiddleSlot(), (Function3) ComposableLambdaKt.rememberComposableLambda(-646027529, true, new Function3() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((BoxScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(BoxScope driveControlGridRow, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-646027529, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow.<anonymous> (DriveCorrectionControl.kt:161)");
                    }
                    DriveButtonKt.driveButtonLabel("drive_correction_forward_button", canGoForward, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Reruns through driveCorrectionTextsRowBridge with the caller's original flags.
            scopeUpdateEndRestartGroup.updateScope((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionTextsRowBridge(canGoForward, canGoBackward, changed, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Plain pass-through to driveCorrectionControlRow with the same flags; the scaffold content
     * calls this method rather than the row directly.
     */
    public static final void driveCorrectionControlInline(Modifier modifier, boolean canGoForward, boolean canGoBackward, Function0 onClickStop, Function0 onTouchDownForward, Function0 onTouchUpForward, Function0 onTouchDownBackward, Function0 onTouchUpBackward, Composer composer, int changed) {
        driveCorrectionControlRow(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, changed);
    }
}
