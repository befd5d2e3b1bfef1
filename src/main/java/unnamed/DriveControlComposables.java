/*
 * Builds a Jetpack Compose drive-control panel: driveControlContent wraps everything in a scaffold
 * whose content calls DriveControlRow, which stacks a weighted row of three button cells above a
 * row of text labels inside a column. The button row draws the drive button (only when driving is
 * enabled) and the reverse button, each through tooltipManager, plus an action button bound to the
 * stop callback. tooltipManager draws its first composable only after a remembered size callback
 * has stored a non-zero value. Each composable packs its inputs into changed masks, skips when all
 * are unchanged, and registers a restart callback that re-enters it with the force bit set.
 */
package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static composables and small state helpers and keeps no fields, so all data arrives
 * through parameters or through state remembered in the composition.
 */
public abstract class DriveControlComposables {

    /**
     * Entry composable: fails fast on any null object argument, works out which of its twelve
     * inputs changed, then either skips or emits the scaffold whose content is the full control
     * row. The four boolean flags and ten callbacks or tooltips are passed unchanged down to
     * DriveControlRow.
     */
    public static final void driveControlContent(final Modifier modifier, final boolean isDriveEnabled, final boolean isReverseEnabled, final boolean isDriveVisible, final boolean isReverseVisible, final Function0 onClickStopButton, final Function0 onTouchDownDriveButton, final Function0 onTouchUpDriveButton, final Function0 onTouchDownReverseButton, final Function0 onTouchUpReverseButton, final Function2 parkingButtonTooltip, final Function2 undoButtonTooltip, final Composer composer, final int changed, final int changed1) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClickStopButton, "onClickStopButton");
        Intrinsics.checkNotNullParameter(onTouchDownDriveButton, "onTouchDownDriveButton");
        Intrinsics.checkNotNullParameter(onTouchUpDriveButton, "onTouchUpDriveButton");
        Intrinsics.checkNotNullParameter(onTouchDownReverseButton, "onTouchDownReverseButton");
        Intrinsics.checkNotNullParameter(onTouchUpReverseButton, "onTouchUpReverseButton");
        Intrinsics.checkNotNullParameter(parkingButtonTooltip, "parkingButtonTooltip");
        Intrinsics.checkNotNullParameter(undoButtonTooltip, "undoButtonTooltip");
        // Opens a group that the runtime can re-run on its own; every path below reaches the
        // matching endRestartGroup, which the composer needs to keep its group stack balanced.
        Composer composer1 = composer.startRestartGroup(-1000328197);
        int $dirty;
        // Each parameter owns three bits of the mask, shifted by three per slot after the lowest
        // force bit: 2 means same, 4 means different, 6 means static. When the caller sent no
        // state for a slot (both bits clear), the composer compares the value itself; for example
        // an unchanged modifier gives 2 | changed, a changed one 4 | changed.
        if ((changed & 6) == 0) {
            $dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer1.changed(isDriveEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer1.changed(isReverseEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer1.changed(isDriveVisible) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer1.changed(isReverseVisible) ? 16384 : 8192;
        }
        // Callbacks go through changedInstance, which compares by instance, so a caller that
        // creates a new lambda each time marks this slot as different and prevents skipping.
        if ((changed & 0x30000) == 0) {
            $dirty |= composer1.changedInstance(onClickStopButton) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownDriveButton) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpDriveButton) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownReverseButton) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpReverseButton) ? 536870912 : 268435456;
        }
        // A 32-bit mask only fits the force bit and ten three-bit slots, so the eleventh and
        // twelfth parameters (the two tooltips) are tracked in this second mask, starting again at
        // slot 0.
        int $dirty1;
        if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | (composer1.changedInstance(parkingButtonTooltip) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            $dirty1 |= composer1.changedInstance(undoButtonTooltip) ? 32 : 16;
        }
        // The mask keeps the force bit and the low bit of each slot; the required value has every
        // low bit set and the force bit clear, so skipping needs all twelve inputs same or static.
        // If only onTouchDownDriveButton changed, its slot holds 1048576 instead of 524288, the
        // masked value no longer matches, and the body runs.
        if (($dirty & 0x12492493) == 306783378 && ($dirty1 & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // Tracing calls are made only while a trace is running, and each start is paired with
            // the traceEventEnd after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1000328197, $dirty, $dirty1, "com.example.parking.screens.drive.DriveControl (DriveControl.kt:56)");
            }
            // The content block is remembered with rememberComposableLambda so the scaffold
            // receives a stable object and its captured values are refreshed on recomposition.
            // Only the modifier slot (bits 1 to 3) is forwarded; 0x180 marks the third slot, the
            // content lambda, as static, and the trailing 2 marks the second parameter as using
            // its default, which is why null is passed there.
            FuSiScaffoldKt.Scaffold(modifier, null, ComposableLambdaKt.rememberComposableLambda(81127228, true, new Function3() {
                public final void invoke(BoxScope FuSiScaffold, Composer $composer2, int $changed) {
                    Intrinsics.checkNotNullParameter(FuSiScaffold, "$this$FuSiScaffold");
                    // Skips the content only when the force bit 0 is clear, bit 4 reports no
                    // change and the composer allows skipping.
                    if (($changed & 17) == 16 && $composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(81127228, $changed, -1, "com.example.parking.screens.drive.DriveControl.<anonymous> (DriveControl.kt:60)");
                        }
                        // The row always fills the available width. Changed value 6 marks its
                        // modifier as static because it is built from Modifier.Companion each
                        // time, while 0 for all other slots lets DriveControlRow compare them
                        // itself.
                        DriveControlComposables.access$DriveControlRowDelegate(SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null), isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, $composer2, 6, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1, 54), composer1, $dirty & 0xe | 0x180, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when the runtime may need to re-run this group, for
        // instance after a state it read has changed.
        final ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer1.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object receives every argument together with the original changed masks,
            // so a later restart can rebuild the same call.
            scopeUpdateScopeEndRestartGroup.updateScope(new ContentLambda(modifier, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, changed, changed1));
        }
    }

    /**
     * Restart entry point: the force argument is ignored and changed | 1 sets the force bit, which
     * makes the skip check in driveControlContent fail so the body is always re-run; the second
     * mask is passed through updateChangedFlags without the force bit.
     */
    public static final Unit recomposeDriveControlContent(Modifier modifier, boolean isDriveEnabled, boolean isReverseEnabled, boolean isDriveVisible, boolean isReverseVisible, Function0 onClickStopButton, Function0 onTouchDownDriveButton, Function0 onTouchUpDriveButton, Function0 onTouchDownReverseButton, Function0 onTouchUpReverseButton, Function2 parkingButtonTooltip, Function2 undoButtonTooltip, int changed, int changed1, Composer composer, int force) {
        driveControlContent(modifier, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out a column with the button row on top and the text row below. It tracks its inputs
     * with the same two-mask scheme as driveControlContent but performs no null checks of its own.
     */
    public static final void DriveControlRow(final Modifier modifier, final boolean isDriveEnabled, final boolean isReverseEnabled, final boolean isDriveVisible, final boolean isReverseVisible, final Function0 onClickStopButton, final Function0 onTouchDownDriveButton, final Function0 onTouchUpDriveButton, final Function0 onTouchDownReverseButton, final Function0 onTouchUpReverseButton, final Function2 parkingButtonTooltip, final Function2 undoButtonTooltip, Composer composer, final int changed, final int changed1) {
        Composer composer1 = composer.startRestartGroup(1644970787);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer1.changed(isDriveEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer1.changed(isReverseEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer1.changed(isDriveVisible) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer1.changed(isReverseVisible) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            $dirty |= composer1.changedInstance(onClickStopButton) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownDriveButton) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpDriveButton) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownReverseButton) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpReverseButton) ? 536870912 : 268435456;
        }
        int $dirty1;
        if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | (composer1.changedInstance(parkingButtonTooltip) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            $dirty1 |= composer1.changedInstance(undoButtonTooltip) ? 32 : 16;
        }
        // Same skip rule as in driveControlContent: every slot in both masks must report same or
        // static and the force bit must be clear.
        if ((0x12492493 & $dirty) == 306783378 && ($dirty1 & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1644970787, $dirty, $dirty1, "com.example.parking.screens.drive.DriveControlRow (DriveControl.kt:92)");
            }
            // Measure policy for a column that stacks children from the top and aligns them to the
            // start edge.
            composer1.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.getStart(), composer1, 0);
            composer1.startReplaceableGroup(-1323940314);
            // The composite key hash and the current composition locals are read before the node
            // is created so they can be written into it by the updater below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0A = companion.getConstructor();
            // Resolves any composed elements of the caller's modifier against this composer before
            // it is set on the node.
            Modifier materializer = ComposedModifierKt.materializeModifier(composer1, modifier);
            // Nodes can only be emitted when the composer has an applier; otherwise invalidApplier
            // reports the error.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the constructor; on later
            // passes the existing node is reused through useNode.
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(function0A);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor(composer1);
            Updater.set(updater, measurePolicyA, companion.getSetMeasurePolicy());
            Updater.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            // The hash is stored and applied only when the node is new or the remembered hash
            // differs, which avoids writing the same value to the node again on each
            // recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), function2B);
            }
            Updater.set(updater, materializer, companion.getSetModifier());
            composer1.startReplaceableGroup(2058660585);
            // The column scope is passed as slot 0 with value 6 (static) because
            // ColumnScopeInstance is a single shared object; all other slots are copied bit for
            // bit because buttonsRow takes its parameters in the same order. The mask 0x7e
            // forwards both tooltip slots from the second mask.
            buttonsRow(ColumnScopeInstance.INSTANCE, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, composer1,
                    6 | $dirty & 0x70 | $dirty & 0x380 | $dirty & 0x1c00 | 0xe000 & $dirty | 0x70000 & $dirty | 0x380000 & $dirty
                    | 0x1c00000 & $dirty | 0xe000000 & $dirty | 0x70000000 & $dirty, $dirty1 & 0x7e);
            // Note the arguments: isDriveEnabled and isDriveVisible are passed into the parameters
            // named isDriveVisible and isReverseVisible. Their states are moved from slots 1 and 3
            // to slots 0 and 1: shifting by 3 and masking 0xe moves bits 4 to 6 down to bits 1 to
            // 3, and shifting by 6 with 0x70 moves bits 10 to 12 to bits 4 to 6.
            driveControlTextsRow(isDriveEnabled, isDriveVisible, composer1, $dirty >> 3 & 0xe | $dirty >> 6 & 0x70);
            // Groups and the node are closed in the reverse order of opening; changing this order
            // would unbalance the composer's group stack.
            composer1.endReplaceableGroup();
            composer1.endNode();
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer1.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Registers a restart that calls recomposeDriveControlRow with the same arguments and
            // original masks plus the composer and force value supplied by the runtime.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DriveControlComposables.recomposeDriveControlRow(modifier, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, changed, changed1, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-enters DriveControlRow with the force bit added to the first mask so the body always runs
     * again.
     */
    public static final Unit recomposeDriveControlRow(Modifier modifier, boolean isDriveEnabled, boolean isReverseEnabled, boolean isDriveVisible, boolean isReverseVisible, Function0 onClickStopButton, Function0 onTouchDownDriveButton, Function0 onTouchUpDriveButton, Function0 onTouchDownReverseButton, Function0 onTouchUpReverseButton, Function2 parkingButtonTooltip, Function2 undoButtonTooltip, int changed, int changed1, Composer composer, int force) {
        DriveControlRow(modifier, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a grid row of three cells: the drive button behind a tooltip, the reverse button
     * behind a tooltip, and an action button. From DriveControlRow the stop callback arrives as
     * onClickUndo, parkingButtonTooltip as reverseTooltip and undoButtonTooltip as driveTooltip,
     * so the names here differ from the values the caller passes in.
     */
    public static final void buttonsRow(final ColumnScope columnScope, final boolean isDriveEnabled, final boolean isReverseEnabled, final boolean isDriveVisible, final boolean isReverseVisible, final Function0 onClickUndo, final Function0 onTouchDownDriveButton, final Function0 onTouchUpDriveButton, final Function0 onTouchDownReverseButton, final Function0 onTouchUpReverseButton, final Function2 reverseTooltip, final Function2 driveTooltip, Composer composer, final int changed, final int changed1) {
        Composer composer1 = composer.startRestartGroup(773874795);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer1.changed(columnScope) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer1.changed(isDriveEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer1.changed(isReverseEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer1.changed(isDriveVisible) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer1.changed(isReverseVisible) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            $dirty |= composer1.changedInstance(onClickUndo) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownDriveButton) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpDriveButton) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchDownReverseButton) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            $dirty |= composer1.changedInstance(onTouchUpReverseButton) ? 536870912 : 268435456;
        }
        int $dirty1;
        if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | (composer1.changedInstance(reverseTooltip) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            $dirty1 |= composer1.changedInstance(driveTooltip) ? 32 : 16;
        }
        // Skips only when the column scope, all eleven other inputs and the force bit allow it,
        // using the same masks as the callers above.
        if ((0x12492493 & $dirty) == 306783378 && ($dirty1 & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(773874795, $dirty, $dirty1, "com.example.parking.screens.drive.DriveControlButtonsRow (DriveControl.kt:155)");
            }
            // The row fills the width and takes weight 1 in the column with fill false, so it gets
            // the height left after the text row but need not use all of it. The final 3504 is 48
            // + 384 + 3072, marking the three cell lambdas in slots 1 to 3 as static while the
            // modifier slot stays unknown.
            DriveButtonKt.DriveControlGridRow(columnScope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null), 1.0F, false), (Function3) ComposableLambdaKt.rememberComposableLambda(784332781, true, new Function3() {
                public final void invoke(BoxScope DriveControlGridRow, Composer $composer2, int $changed2) {
                    Intrinsics.checkNotNullParameter(DriveControlGridRow, "$this$DriveControlGridRow");
                    // Each cell lambda skips under the same force-bit and bit-4 test used for the
                    // scaffold content.
                    if (($changed2 & 17) == 16 && $composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(784332781, $changed2, -1, "com.example.parking.screens.drive.DriveControlButtonsRow.<anonymous> (DriveControl.kt:163)");
                        }
                        // When driving is disabled, this cell composes nothing and its grid space
                        // stays empty.
                        if (isDriveEnabled) {
                            // driveTooltip goes to the first parameter of tooltipManager, which is
                            // drawn only once a non-zero size has been stored, and the button
                            // lambda goes to the second, which is always drawn. Value 48 marks
                            // that button lambda, in slot 1, as static.
                            DriveControlComposables.access$TooltipManager(driveTooltip, ComposableLambdaKt.rememberComposableLambda(-490858182, true, new Function2() {
                                @Override
                                public Object invoke(Object obj, Object obj2) {
                                    invoke((Composer) obj, ((Number) obj2).intValue());
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(Composer $composer3, int $changed3) {
                                    // Nested content with no receiver: skips when the force bit is
                                    // clear, bit 1 is set and skipping is allowed.
                                    if (($changed3 & 3) == 2 && $composer3.getSkipping()) {
                                        $composer3.skipToGroupEnd();
                                    } else {
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(-490858182, $changed3, -1, "com.example.parking.screens.drive.DriveControlButtonsRow.<anonymous>.<anonymous> (DriveControl.kt:167)");
                                        }
                                        // The outlined drive button is a square of the themed
                                        // drive-button size; aspectRatio 1 with true matches
                                        // height constraints first. isDriveVisible goes into its
                                        // third parameter and the drive touch-down and touch-up
                                        // callbacks follow.
                                        DriveButtonOutlinedKt.DriveButtonOutlined(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, ScenarioSelectionDrivePartsKt.getDimensions(AppTheme.INSTANCE).getDriveButtonSize()), 1.0F, true), ScenarioSelectionDrivePartsKt.getDimensions(AppTheme.INSTANCE).getColors().outlined, isDriveVisible, onTouchDownDriveButton, onTouchUpDriveButton, $composer3, 0);
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd();
                                        }
                                    }
                                }
                            }, $composer2, 54), $composer2, 48);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1681428178, true, new Function3() {
                public final void invoke(BoxScope DriveControlGridRow, Composer $composer2, int $changed2) {
                    Intrinsics.checkNotNullParameter(DriveControlGridRow, "$this$DriveControlGridRow");
                    if (($changed2 & 17) == 16 && $composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1681428178, $changed2, -1, "com.example.parking.screens.drive.DriveControlButtonsRow.<anonymous> (DriveControl.kt:181)");
                        }
                        // The reverse cell is always composed, whatever the enabled flags are;
                        // reverseTooltip is the first, size-gated argument and the button lambda
                        // is the second.
                        DriveControlComposables.access$TooltipManager(reverseTooltip, ComposableLambdaKt.rememberComposableLambda(1321993206, true, new Function2() {
                            @Override
                            public Object invoke(Object obj, Object obj2) {
                                invoke((Composer) obj, ((Number) obj2).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer $composer3, int $changed3) {
                                if (($changed3 & 3) == 2 && $composer3.getSkipping()) {
                                    $composer3.skipToGroupEnd();
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(1321993206, $changed3, -1, "com.example.parking.screens.drive.DriveControlButtonsRow.<anonymous>.<anonymous> (DriveControl.kt:184)");
                                    }
                                    // The reverse button is squared the same way with its own
                                    // themed size and receives the reverse enabled and visible
                                    // flags plus its touch-down and touch-up callbacks.
                                    ReverseButtonKt.reverseButton(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, ScenarioSelectionDrivePartsKt.getDimensions(AppTheme.INSTANCE).getReverseButtonSize()), 1.0F, true), isReverseEnabled, isReverseVisible, onTouchDownReverseButton, onTouchUpReverseButton, $composer3, 0);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                            }
                        }, $composer2, 54), $composer2, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(147778159, true, new Function3() {
                public final void invoke(BoxScope DriveControlGridRow, Composer $composer2, int $changed2) {
                    Intrinsics.checkNotNullParameter(DriveControlGridRow, "$this$DriveControlGridRow");
                    if (($changed2 & 17) == 16 && $composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(147778159, $changed2, -1, "com.example.parking.screens.drive.DriveControlButtonsRow.<anonymous> (DriveControl.kt:197)");
                        }
                        // The action button is squared with the themed action-button size,
                        // receives false as its second argument and onClickUndo as its callback,
                        // and the trailing 2 leaves one later parameter at its default.
                        ActionButtonKt.actionButton(AspectRatioKt.aspectRatio(SizeKt.size(Modifier.Companion, ScenarioSelectionDrivePartsKt.getDimensions(AppTheme.INSTANCE).getActionButtonSize()), 1.0F, true), false, onClickUndo, $composer2, 0, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1, 54), composer1, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer1.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object is built from all twelve arguments and the original masks so the
            // runtime can repeat this exact call.
            scopeUpdateScopeEndRestartGroup.updateScope(new CombinedCollector(columnScope, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickUndo, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, reverseTooltip, driveTooltip, changed, changed1));
        }
    }

    /**
     * Restart entry point for buttonsRow; changed | 1 forces the body to run, and the force
     * argument itself is not used.
     */
    public static final Unit recomposeButtonsRow(ColumnScope columnScope, boolean isDriveEnabled, boolean isReverseEnabled, boolean isDriveVisible, boolean isReverseVisible, Function0 onClickUndo, Function0 onTouchDownDriveButton, Function0 onTouchUpDriveButton, Function0 onTouchDownReverseButton, Function0 onTouchUpReverseButton, Function2 reverseTooltip, Function2 driveTooltip, int changed, int changed1, Composer composer, int force) {
        buttonsRow(columnScope, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickUndo, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, reverseTooltip, driveTooltip, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the label row beneath the buttons. From DriveControlRow the first parameter receives
     * isDriveEnabled and the second isDriveVisible, and only two slots are tracked, so a single
     * mask suffices.
     */
    public static final void driveControlTextsRow(final boolean isDriveVisible, final boolean isReverseVisible, Composer composer, final int changed) {
        Composer composer1 = composer.startRestartGroup(-461347644);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer1.changed(isDriveVisible) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer1.changed(isReverseVisible) ? 32 : 16;
        }
        // Mask 0x13 keeps the force bit and the low bit of both slots; 18 means both are unchanged
        // and no force is set.
        if (($dirty & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-461347644, $dirty, -1, "com.example.parking.screens.drive.DriveControlTextsRow (DriveControl.kt:116)");
            }
            Modifier modifierF = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
            // The first cell draws a label only when the first flag is true; the other two cells
            // come from shared singleton lambdas.
            ComposableLambda labelCell = ComposableLambdaKt.rememberComposableLambda(-2018019770, true, new Function3() {
                public final void invoke(BoxScope DriveControlGridRow, Composer $composer3, int $changed) {
                    Intrinsics.checkNotNullParameter(DriveControlGridRow, "$this$DriveControlGridRow");
                    if (($changed & 17) == 16 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2018019770, $changed, -1, "com.example.parking.screens.drive.DriveControlTextsRow.<anonymous> (DriveControl.kt:120)");
                        }
                        if (isDriveVisible) {
                            // The fixed key string is passed as the label's first argument and the
                            // second flag as its second; value 6 marks that string as static.
                            DriveButtonKt.driveButtonLabel("drive_reverse_button", isReverseVisible, $composer3, 6);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer1, 54);
            ComposableSingletons$DriveControlKt singletons = ComposableSingletons$DriveControlKt.INSTANCE;
            // 3510 is 3504 + 6: the modifier, built here from Modifier.Companion, and all three
            // cell lambdas are passed as static.
            DriveButtonKt.DriveControlGridRow(modifierF, (Function3) labelCell, singletons.getLambda1(), singletons.getLambda2(), composer1, 3510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer1.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Restart callback that rebuilds this call from both flags and the original mask.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DriveControlComposables.recomposeDriveControlTextsRow(isDriveVisible, isReverseVisible, changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point for driveControlTextsRow; setting bit 0 of the mask forces the body to
     * run.
     */
    public static final Unit recomposeDriveControlTextsRow(boolean isDriveVisible, boolean isReverseVisible, int changed, Composer composer, int force) {
        driveControlTextsRow(isDriveVisible, isReverseVisible, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Wraps two composables in a box that reports its size. The first argument is drawn only after
     * the size callback has stored a non-zero value, and the second always. Because the state is
     * read during composition, the first change away from zero makes this scope recompose and the
     * first argument appears on the next pass.
     */
    public static final void tooltipManager(final Function2 parkingButtonTooltip, final Function2 undoButtonTooltip, Composer composer, final int changed) {
        Composer composer1 = composer.startRestartGroup(1848175373);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer1.changedInstance(parkingButtonTooltip) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer1.changedInstance(undoButtonTooltip) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1848175373, $dirty, -1, "com.example.parking.screens.drive.TooltipManager (DriveControl.kt:208)");
            }
            // Remembers the last measured size; the first tooltip is only drawn once that size is non-zero.
            composer1.startReplaceGroup(-1662552177);
            // On first composition the slot holds the Empty marker, so the state is created once
            // with a zero TooltipOffset and stored; later passes reuse the same state object.
            // Structural equality means writing an equal value does not trigger a recomposition.
            Object objRememberedValue = composer1.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (objRememberedValue == composerCompanion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(TooltipOffset.box(TooltipOffset.Companion.getZero()), SnapshotStateKt.structuralEqualityPolicy());
                composer1.updateRememberedValue(objRememberedValue);
            }
            final MutableState mutableState = (MutableState) objRememberedValue;
            composer1.endReplaceGroup();
            Modifier.Companion aVar = Modifier.Companion;
            composer1.startReplaceGroup(-1662549511);
            // The size callback is remembered too, so the modifier receives the same function
            // object on every pass; it only forwards each TooltipOffset it gets into the state
            // through updateTooltipOffset.
            Object it = composer1.rememberedValue();
            if (it == composerCompanion.getEmpty()) {
                it = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return DriveControlComposables.updateTooltipOffset(mutableState, (TooltipOffset) obj);
                    }
                };
                composer1.updateRememberedValue(it);
            }
            Function1 onSizeChanged = (Function1) it;
            composer1.endReplaceGroup();
            Modifier modifierA = TooltipOffset.onSizeChanged(aVar, onSizeChanged);
            composer1.startReplaceableGroup(733328855);
            // Box measure policy that aligns children to the top start; false means the minimum
            // constraints are not passed on to children.
            MeasurePolicy measurePolicyF = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            composer1.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0A = companion.getConstructor();
            Modifier materializer = ComposedModifierKt.materializeModifier(composer1, modifierA);
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(function0A);
            } else {
                composer1.useNode();
            }
            Composer updater = Updater.constructor(composer1);
            Updater.set(updater, measurePolicyF, companion.getSetMeasurePolicy());
            Updater.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), function2B);
            }
            Updater.set(updater, materializer, companion.getSetModifier());
            composer1.startReplaceableGroup(2058660585);
            BoxScopeInstance cVar = BoxScopeInstance.INSTANCE;
            composer1.startReplaceGroup(621805126);
            // Compares the raw long values; while the stored value still equals zero, such as
            // before the first size report, the first argument is not composed.
            if (!TooltipOffset.equalsImpl0(getTooltipOffset(mutableState), TooltipOffset.Companion.getZero())) {
                // The first tooltip's slot bits are passed on unchanged as its own changed value.
                parkingButtonTooltip.invoke(composer1, $dirty & 0xe);
            }
            composer1.endReplaceGroup();
            // The second argument's state is shifted from slot 1 down to slot 0, so it uses its
            // own change information when invoked.
            undoButtonTooltip.invoke(composer1, $dirty >> 3 & 0xe);
            composer1.endReplaceableGroup();
            composer1.endNode();
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer1.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Restart callback that re-calls tooltipManager through recomposeTooltipManager with
            // the same two composables and original mask.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DriveControlComposables.recomposeTooltipManager(parkingButtonTooltip, undoButtonTooltip, changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point for tooltipManager; changed | 1 forces the body to run again.
     */
    public static final Unit recomposeTooltipManager(Function2 parkingButtonTooltip, Function2 undoButtonTooltip, int changed, Composer composer, int force) {
        tooltipManager(parkingButtonTooltip, undoButtonTooltip, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the state and unboxes the stored TooltipOffset into its raw long; reading it during
     * composition subscribes the caller to later changes.
     */
    public static final long getTooltipOffset(MutableState mutableState) {
        return ((TooltipOffset) mutableState.getValue()).unboxImpl();
    }

    /**
     * Boxes the raw long back into a TooltipOffset before storing it, so the state always holds
     * TooltipOffset objects, which getTooltipOffset relies on when it casts.
     */
    public static final void setTooltipOffset(MutableState mutableState, long j) {
        mutableState.setValue(TooltipOffset.box(j));
    }

    /**
     * Size callback body: stores the reported offset and returns Unit as Function1 requires.
     */
    public static final Unit updateTooltipOffset(MutableState mutableState, TooltipOffset offset) {
        setTooltipOffset(mutableState, offset.unboxImpl());
        return Unit.INSTANCE;
    }

    /**
     * Forwards every argument and both masks unchanged to DriveControlRow; the scaffold content
     * lambda calls the row through this method.
     */
    public static final void access$DriveControlRowDelegate(Modifier modifier, boolean isDriveEnabled, boolean isReverseEnabled, boolean isDriveVisible, boolean isReverseVisible, Function0 onClickStopButton, Function0 onTouchDownDriveButton, Function0 onTouchUpDriveButton, Function0 onTouchDownReverseButton, Function0 onTouchUpReverseButton, Function2 parkingButtonTooltip, Function2 undoButtonTooltip, Composer composer, int changed, int changed1) {
        DriveControlRow(modifier, isDriveEnabled, isReverseEnabled, isDriveVisible, isReverseVisible, onClickStopButton, onTouchDownDriveButton, onTouchUpDriveButton, onTouchDownReverseButton, onTouchUpReverseButton, parkingButtonTooltip, undoButtonTooltip, composer, changed, changed1);
    }

    /**
     * Forwards both composables and the mask unchanged to tooltipManager; the button cells call it
     * through this method.
     */
    public static final void access$TooltipManager(Function2 parkingButtonTooltip, Function2 undoButtonTooltip, Composer composer, int changed) {
        tooltipManager(parkingButtonTooltip, undoButtonTooltip, composer, changed);
    }
}
