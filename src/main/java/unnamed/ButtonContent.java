/*
 * Draws the bottom button area of the touch diagnosis screen inside a FuSiScaffold box. It builds
 * a full-width outer box whose height is the theme's button height plus button gap, pinned to the
 * bottom center of the enclosing box. Inside that sits a full-width, centered inner box holding
 * the hold button. The two unlock flags and the three callbacks are fixed when
 * touchDiagnosisScaffold builds the instance, and they are forwarded unchanged to the button on
 * every run of invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Modifier;

/**
 * Implements Function3 over (BoxScope, Composer, change flags) so it can serve as the content
 * lambda that touchDiagnosisScaffold wraps with rememberComposableLambda.
 */
public final class ButtonContent implements Function3 {
    /**
     * All five fields are read only in invoke, which copies them into locals and passes them
     * straight to the hold button.
     */
    public final boolean unlockActive;
    public final boolean unlockDone;
    public final Function0 onStartUnlock;
    public final Function0 onFinishUnlock;
    public final Function0 onCancelUnlock;

    public ButtonContent(boolean unlockActive, boolean unlockDone, Function0 onStartUnlock, Function0 onFinishUnlock, Function0 onCancelUnlock) {
        this.unlockActive = unlockActive;
        this.unlockDone = unlockDone;
        this.onStartUnlock = onStartUnlock;
        this.onFinishUnlock = onFinishUnlock;
        this.onCancelUnlock = onCancelUnlock;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The BoxScope receiver is needed because the outer box is placed with its align, which pins
     * the area to the bottom of the scaffold's box.
     */
    public final void invoke(BoxScope FuSiScaffold, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(FuSiScaffold, "$this$FuSiScaffold");
        // Only when the caller left the receiver's two bits (mask 6) empty does the composer
        // compare it: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(FuSiScaffold) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 19 is 1|2|16, so 18 means the receiver is unchanged, bit 16 came in from the caller, and
        // bit 0 is clear. For example, changed 16 with an unchanged scope gives dirty 18, and the
        // previous output is reused while the composer is skipping.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is being recorded and is closed by traceEventEnd at
            // the bottom of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1886394618, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisScreen.<anonymous>.<anonymous>.<anonymous> (TouchDiagnosisScreen.kt:124)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // If the button height were 48 and the gap 16, the area would be 64 dp tall, leaving
            // the gap as space around the button.
            Modifier buttonArea = SizeKt.height(fullWidth, DpUnits.dp(materialTheme.getSizes(composer, 0).getButtonHeight() + materialTheme.getSpacing(composer, 0).getButtonGap()));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Modifier align = FuSiScaffold.align(buttonArea, alignmentCompanion.getBottomCenter());
            boolean active = this.unlockActive;
            boolean done = this.unlockDone;
            Function0 startAction = this.onStartUnlock;
            Function0 finishAction = this.onFinishUnlock;
            Function0 cancelAction = this.onCancelUnlock;
            // Opens the outer box's groups. Every start here is closed in reverse order at the end
            // of the method, and dropping or reordering one would corrupt the composer's group
            // structure.
            composer.startReplaceableGroup(733328855);
            // Children stack at top-start, and the false keeps the box from passing its minimum
            // size on to them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read before the node exists so the updater
            // below can write them onto it.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = composeUiNodeCompanion.getConstructor();
            Modifier materializerOf = ComposedModifierKt.materializeModifier(composer, align);
            // Composition cannot go on without an applier, so invalidApplier fails here.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is made; on later passes the existing node is
            // reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor(composer);
            Updater.set(updater, measurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when it is new or has changed, which avoids
            // applying it again on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.set(updater, materializerOf, composeUiNodeCompanion.getSetModifier());
            composer.startReplaceableGroup(2058660585);
            // The inner box fills the outer box's width and centers its content, so the button
            // sits in the middle of the taller outer area.
            Modifier innerBox = BoxScopeInstance.INSTANCE.align(SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), alignmentCompanion.getCenter());
            composer.startReplaceableGroup(733328855);
            MeasurePolicy innerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            composer.startReplaceableGroup(-1323940314);
            int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 innerFactory = composeUiNodeCompanion.getConstructor();
            Modifier materializerOf2 = ComposedModifierKt.materializeModifier(composer, innerBox);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(innerFactory);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = Updater.constructor(composer);
            Updater.set(innerUpdater, innerMeasurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(innerUpdater, innerLocalMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setInnerKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
                innerUpdater.updateRememberedValue(innerKeyHash);
                innerUpdater.apply(innerKeyHash, setInnerKeyHash);
            }
            Updater.set(innerUpdater, materializerOf2, composeUiNodeCompanion.getSetModifier());
            composer.startReplaceableGroup(2058660585);
            // The button is padded by the item gap and its caption key is fixed. active and done
            // select its state, and the actions are passed in start, finish, cancel order.
            // The D6 button layout (D6ButtonKt, out) in its written form: pressed it starts the unlock, released it finishes it;
            // done shows its spinner (the layout's loading).
            RpaScaffoldKt.D6HoldButton(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), materialTheme.getSpacing(composer, 0).getItemGap(), 0.0f, 2, null), StringResources.stringResource("touch_diagnosis_button_normal_state", composer, 6), active, RpaTheme.INSTANCE.getColors().getButtons().getSpinnerButtonColors(), startAction, finishAction, cancelAction, done, composer, 0, 0);
            // Closes the inner box, then the outer box, in the reverse of the order they were
            // opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
