/*
 * Emits a bottom-sheet panel with Jetpack Compose by driving the Composer directly.
 * BottomSheetFragmentContentWrapper builds a column that holds an optional help indicator and a
 * rounded off-white box hosting the caller's content. It calls BottomSheetIndicatorIcon to draw
 * that indicator as a solid circle on a translucent halo around an AppIcon. Both functions open a
 * restart group, fold their arguments into a dirty bit mask and skip their body when nothing
 * changed. Each then registers a lambda that re-enters through the matching restart helper with
 * the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.vw.remote.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BottomSheetKt {
    /**
     * The outer box takes the caller's modifier and centres an inner decorated box, which in turn
     * centres the AppIcon for helpTopic. Bit 0 of defaults swaps in Modifier.Companion. Bit 1 only
     * marks helpTopic's slot as static and substitutes no value.
     */
    public static final void BottomSheetIndicatorIcon(Modifier modifier, HelpTopic helpTopic, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Modifier currentModifier;
        Composer group = composer.startRestartGroup(1674886371);
        // Each argument owns a three-bit slot of dirty: modifier at bits 1-3 and helpTopic at bits
        // 4-6. A used default writes 6 (or 48), a reported change writes 4 (or 32) and no change
        // writes 2 (or 16). A slot the caller already filled in changed is kept.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.changed(helpTopic) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear, both slots read unchanged or static, and
        // the composer allows skipping. Example: changed 0, the same modifier and a new helpTopic
        // give dirty 2|32 = 34, and 34 & 19 = 2, so it recomposes. With the same helpTopic dirty
        // is 18, and it may skip.
        if ((dirty & 19) != 18 || !group.getSkipping()) {
            if (modifierDefault != 0) {
                // The default is resolved only here. On the skip path currentModifier stays the
                // raw argument, and that is what the restart lambda captures.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1674886371, dirty, -1, "com.vw.remote.composeui.vw.BottomSheetIndicatorIcon (VWBottomSheet.kt:90)");
            }
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
            int outerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap outerLocals = group.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(group, currentModifier);
            ComposeUiNode.Companion nodeSetters = ComposeUiNode.Companion;
            Function0 factory = nodeSetters.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier aborts composition.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // On first composition a new layout node is built from the factory. On recomposition
            // the node already in this slot is reused and only updated.
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            Composer outerUpdater = Updater.create(group);
            Updater.set(outerUpdater, outerPolicy, nodeSetters.getSetMeasurePolicy());
            Updater.set(outerUpdater, outerLocals, nodeSetters.getSetResolvedCompositionLocals());
            Function2 outerHashSetter = nodeSetters.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, so an unchanged hash causes no node write.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerKeyHash)) {
                outerUpdater.updateRememberedValue(outerKeyHash);
                outerUpdater.apply(outerKeyHash, outerHashSetter);
            }
            Updater.set(outerUpdater, outerModifier, nodeSetters.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Circular indicator on a translucent circular halo of the same colour
            Modifier indicatorModifier = BackgroundKt.background(ClipKt.clip(PaddingKt.padding(BackgroundKt.background(ClipKt.clip(SizeKt.size(Modifier.Companion,
                    AppResources.Dimens.INSTANCE.getHuge()), RoundedCornerShapeKt.getCircleShape()), ColorUtils.withAlpha(ColorResources_androidKt.colorResource(R.color.indicator, group, 0), 0.25F, 0.0F, 0.0F, 0.0F, 14, null), RectangleShapeKt.getRectangleShape()),
                    AppResources.Sizes.INSTANCE.getSm()), RoundedCornerShapeKt.getCircleShape()), ColorResources_androidKt.colorResource(R.color.indicator, group, 0), RectangleShapeKt.getRectangleShape());
            // The inner box repeats the same node steps with its own centred policy, so the icon
            // sits in the middle of the circle drawn by indicatorModifier.
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
            int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap innerLocals = group.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(group, indicatorModifier);
            Function0 innerFactory = nodeSetters.getConstructor();
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(innerFactory);
            } else {
                group.useNode();
            }
            Composer innerUpdater = Updater.create(group);
            Updater.set(innerUpdater, innerPolicy, nodeSetters.getSetMeasurePolicy());
            Updater.set(innerUpdater, innerLocals, nodeSetters.getSetResolvedCompositionLocals());
            Function2 innerHashSetter = nodeSetters.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
                innerUpdater.updateRememberedValue(innerKeyHash);
                innerUpdater.apply(innerKeyHash, innerHashSetter);
            }
            Updater.set(innerUpdater, innerModifier, nodeSetters.getSetModifier());
            // Moves helpTopic's slot (bits 4-6) down to AppIcon's first slot and flags AppIcon's
            // second argument as defaulted. With dirty 34, (34 >> 3) & 14 = 4, which marks
            // helpTopic as changed.
            DesignSystemKt.AppIcon(helpTopic, null, group, (dirty >> 3) & 14, 2);
            // Closes the inner box, then the outer one, matching the two startReusableNode calls
            // in reverse.
            group.endNode();
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the group's previous nodes stay as they are.
            group.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. The lambda re-enters with
        // the modifier it captured and the original flags.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            scope.updateScope((nextComposer, force) -> bottomSheetIndicatorIconRestart(finalModifier, helpTopic, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit bottomSheetIndicatorIconRestart(Modifier modifier, HelpTopic helpTopic, int changed, int defaults, Composer composer, int force) {
        // Sets bit 0 of changed, which the skip test in the body requires to be clear, before
        // updateChangedFlags adjusts the slots.
        BottomSheetIndicatorIcon(modifier, helpTopic, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a column from top-start on the caller's modifier. Inside it go the indicator when
     * helpTopic is non-null, then the sheet box, then a full-width column where content runs with
     * a ColumnScope receiver. Defaults bits 0-3 select Modifier.Companion, no indicator, Xl/Xxl
     * padding and empty content.
     */
    public static final void BottomSheetFragmentContentWrapper(Modifier modifier, HelpTopic helpTopic, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.startRestartGroup(-465903433);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int helpTopicDefault = defaults & 2;
        HelpTopic currentHelpTopic;
        if (helpTopicDefault != 0) {
            dirty |= 48;
            currentHelpTopic = helpTopic;
        } else if ((changed & 48) == 0) {
            currentHelpTopic = helpTopic;
            dirty |= group.changed(helpTopic) ? 32 : 16;
        } else {
            currentHelpTopic = helpTopic;
        }
        // Padding owns bits 7-9 (128 same, 256 changed, 384 static) and content owns bits 10-12
        // (1024, 2048, 3072). The lambda is compared with changedInstance, which checks identity
        // rather than equals.
        int paddingDefault = defaults & 4;
        PaddingValues currentPadding;
        if (paddingDefault != 0) {
            dirty |= 384;
            currentPadding = contentPadding;
        } else if ((changed & 384) == 0) {
            currentPadding = contentPadding;
            dirty |= group.changed(contentPadding) ? 256 : 128;
        } else {
            currentPadding = contentPadding;
        }
        int contentDefault = defaults & 8;
        Function3 currentContent;
        if (contentDefault != 0) {
            dirty |= 3072;
            currentContent = content;
        } else if ((changed & 3072) == 0) {
            currentContent = content;
            dirty |= group.changedInstance(content) ? 2048 : 1024;
        } else {
            currentContent = content;
        }
        // The mask 1171 keeps bit 0 and the low bit of every slot, and the result equals 1170 only
        // when all four arguments are unchanged or static with bit 0 clear. Example: if only
        // content changed, dirty is 2|16|128|2048 = 2194, and 2194 & 1171 = 146, so the body runs.
        if ((dirty & 1171) != 1170 || !group.getSkipping()) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (helpTopicDefault != 0) {
                // A default helpTopic becomes null, which leaves the indicator out below.
                currentHelpTopic = null;
            }
            if (paddingDefault != 0) {
                AppResources.Sizes sizes = AppResources.Sizes.INSTANCE;
                // Default padding is built from the Xl and Xxl sizes of AppResources.Sizes.
                currentPadding = PaddingKt.PaddingValues(sizes.getXl(), sizes.getXxl());
            }
            if (contentDefault != 0) {
                currentContent = (Function3) (scope, contentComposer, contentChanged) -> Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-465903433, dirty, -1, "com.vw.remote.composeui.vw.VWBottomSheetFragmentContentWrapper (VWBottomSheet.kt:119)");
            }
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignments.getStart(), group, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(group, currentModifier);
            ComposeUiNode.Companion nodeSetters = ComposeUiNode.Companion;
            Function0 factory = nodeSetters.getConstructor();
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            Composer columnUpdater = Updater.create(group);
            Updater.set(columnUpdater, columnPolicy, nodeSetters.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, nodeSetters.getSetResolvedCompositionLocals());
            Function2 columnHashSetter = nodeSetters.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnHashSetter);
            }
            Updater.set(columnUpdater, columnModifier, nodeSetters.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The optional indicator sits in its own replace group, so adding or removing it does
            // not shift the slots of the sheet box that follows.
            group.startReplaceGroup(766159967);
            if (currentHelpTopic != null) {
                // The indicator overlaps the top edge of the sheet by half its size
                BottomSheetIndicatorIcon(columnScope.align(OffsetKt.offset(ZIndexModifierKt.zIndex(PaddingKt.padding(Modifier.Companion,
                        AppResources.Sizes.INSTANCE.getXl(), 0.0F, 2, null), 1.0F), 0.0F, AppResources.Dimens.INSTANCE.getHuge() / 2, 1, null), alignments.getEnd()), currentHelpTopic, group,
                        0, 0);
                Unit unit = Unit.INSTANCE;
            }
            group.endReplaceGroup();
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Modifier order is fill width, clip to Thin-radius corners, paint off-white, then
            // contentPadding and the navigation-bar inset. So the background spans both paddings
            // and the content sits inside them.
            Modifier sheetModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.PaddingKt.padding(BackgroundKt.background(ClipKt.clip(SizeKt.fillMaxWidth(emptyModifier,
                    0.0F, 1, null), unnamed.RoundedCornerShapeKt.RoundedCornerShape(AppResources.Dimens.INSTANCE.getThin())), AppResources.ColorPalette.INSTANCE.getOffWhite(), RectangleShapeKt.getRectangleShape()), currentPadding));
            // Builds the sheet box node, aligned top-start, with the same steps as the outer
            // column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(group, sheetModifier);
            Function0 boxFactory = nodeSetters.getConstructor();
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(boxFactory);
            } else {
                group.useNode();
            }
            Composer boxUpdater = Updater.create(group);
            Updater.set(boxUpdater, boxPolicy, nodeSetters.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocals, nodeSetters.getSetResolvedCompositionLocals());
            Function2 boxHashSetter = nodeSetters.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxHashSetter);
            }
            Updater.set(boxUpdater, boxModifier, nodeSetters.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier fillModifier = SizeKt.fillMaxWidth(emptyModifier, 0.0F, 1, null);
            Alignment.Horizontal horizontal = alignments.getStart();
            int contentFlags = dirty & 0x1c00 | 0x186;
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, group, 48);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap contentLocals = group.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(group, fillModifier);
            Function0 contentFactory = nodeSetters.getConstructor();
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(contentFactory);
            } else {
                group.useNode();
            }
            Composer contentUpdater = Updater.create(group);
            Updater.set(contentUpdater, contentPolicy, nodeSetters.getSetMeasurePolicy());
            Updater.set(contentUpdater, contentLocals, nodeSetters.getSetResolvedCompositionLocals());
            Function2 contentHashSetter = nodeSetters.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentHashSetter);
            }
            Updater.set(contentUpdater, contentModifier, nodeSetters.getSetModifier());
            // Shifts content's slot from bits 10-12 down to bits 4-6 and marks the scope slot
            // static with 6. Example: if content changed, contentFlags = 2048 | 0x186 = 2438; 2438
            // >> 6 = 38, 38 & 0x70 = 32, and 32 | 6 = 38 is passed.
            currentContent.invoke(columnScope, group, contentFlags >> 6 & 0x70 | 6);
            // Closes the content column, the sheet box and the outer column, innermost first.
            group.endNode();
            group.endNode();
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        // The lambda captures the resolved values, so a restart with the same defaults mask
        // resolves them again to the same results.
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            HelpTopic finalHelpTopic = currentHelpTopic;
            PaddingValues finalPadding = currentPadding;
            Function3 finalContent = currentContent;
            scope.updateScope((nextComposer, force) -> bottomSheetFragmentContentWrapperRestart(finalModifier, finalHelpTopic, finalPadding, finalContent, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit bottomSheetFragmentContentWrapperRestart(Modifier modifier, HelpTopic helpTopic, PaddingValues contentPadding, Function3 content, int changed, int defaults, Composer composer, int force) {
        // Follows the same restart path as bottomSheetIndicatorIconRestart, carrying all four
        // arguments.
        BottomSheetFragmentContentWrapper(modifier, helpTopic, contentPadding, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
