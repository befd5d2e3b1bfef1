package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Content of the button area: a box at the bottom center holding the unlock button layout. The
 * unlock flags and the three actions are fixed when the instance is built.
 */
public final class ButtonContent implements Function3 {
    public final boolean unlockActive;
    public final boolean unlockDone;
    public final ClickAction onStartUnlock;
    public final ClickAction onFinishUnlock;
    public final ClickAction onCancelUnlock;

    public ButtonContent(boolean unlockActive, boolean unlockDone, ClickAction onStartUnlock, ClickAction onFinishUnlock, ClickAction onCancelUnlock) {
        this.unlockActive = unlockActive;
        this.unlockDone = unlockDone;
        this.onStartUnlock = onStartUnlock;
        this.onFinishUnlock = onFinishUnlock;
        this.onCancelUnlock = onCancelUnlock;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return KotlinUnit.INSTANCE;
    }

    /**
     * The skip test covers only the scope parameter: it skips when that slot is unchanged and no
     * forced run was asked.
     */
    public final void invoke(ButtonScope FuSiScaffold, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(FuSiScaffold, "$this$FuSiScaffold");
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(FuSiScaffold) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1886394618, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisScreen.<anonymous>.<anonymous>.<anonymous> (TouchDiagnosisScreen.kt:124)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0f, 1, null);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The height is the button height plus the button gap; for example, 48dp + 16dp gives
            // a 64dp area.
            Modifier buttonArea = androidx.compose.foundation.layout.g.g(fullWidth, DpUnits.dp(materialTheme.getSizes(composer, 0).getButtonHeight() + materialTheme.getSpacing(composer, 0).getButtonGap()));
            Alignment.AlignmentCompanion alignmentCompanion = Alignment.Companion;
            // The area is pinned to the bottom center of the scaffold scope.
            Modifier align = FuSiScaffold.align(buttonArea, alignmentCompanion.getBottomCenter());
            boolean active = this.unlockActive;
            boolean done = this.unlockDone;
            ClickAction startAction = this.onStartUnlock;
            ClickAction finishAction = this.onFinishUnlock;
            ClickAction cancelAction = this.onCancelUnlock;
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.currentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.ComposeUiNodeCompanion composeUiNodeCompanion = ComposeUiNode.ComposeNode;
            ClickAction factory = composeUiNodeCompanion.getConstructor();
            Function3 materializerOf = ComposableLayoutFactory.materializerOf(align);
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
            Updater.set(updater, measurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNodeCompanion.getSetCompositionLocalMap());
            Function2 setKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializerOf.invoke(ApplierInvoke.box(ApplierInvoke.of(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The inner box fills the width and is centered within the outer box.
            Modifier innerBox = androidx.compose.foundation.layout.c.a.a(androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0f, 1, null), alignmentCompanion.getCenter());
            composer.startReplaceableGroup(733328855);
            MeasurePolicy innerMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int innerKeyHash = ComposablesKt.currentCompositeKeyHash(composer, 0);
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            ClickAction innerFactory = composeUiNodeCompanion.getConstructor();
            Function3 materializerOf2 = ComposableLayoutFactory.materializerOf(innerBox);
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
            Updater.set(innerUpdater, innerLocalMap, composeUiNodeCompanion.getSetCompositionLocalMap());
            Function2 setInnerKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
                innerUpdater.updateRememberedValue(innerKeyHash);
                innerUpdater.apply(innerKeyHash, setInnerKeyHash);
            }
            materializerOf2.invoke(ApplierInvoke.box(ApplierInvoke.of(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The button is padded by the item gap and its caption key is fixed. active and done
            // select its state, and the actions are passed in start, finish, cancel order.
            D6ButtonKt.D6ButtonLayout(androidx.compose.foundation.layout.f.k(androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0f, 1, null), materialTheme.getSpacing(composer, 0).getItemGap(), 0.0f, 2, null), null, StringResources_androidKt.stringResource("touch_diagnosis_button_normal_state", composer, 6), active, done, materialTheme.getColors(composer, 0).getSurface().getBackground(), null, startAction, finishAction, cancelAction, composer, 0, 66);
            // Closes, in reverse, the inner box's groups and node, and then the outer box's.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
    }
}
