/*
 * Builds, with Jetpack Compose, an overlay of parking-maneuver buttons in four rows stacked inside
 * one BoxWithConstraints, with their offsets taken from the box's maximum height.
 * scenarioSelectionContentOverlay places the top, middle-parallel, middle-perpendicular-backwards
 * and bottom rows. Each row calls parkingScenarioButton once per maneuver; that method maps the
 * maneuver to an icon and a click callback, and parkingScenarioButtonContent draws the circular
 * button. Every row gets the same supported and enabled sets, authorization flag, current
 * selection and change callback, and these decide whether each button is hidden, dimmed, selected
 * or clickable. Each drawing method opens a restart group, builds per-parameter change flags and
 * registers an update lambda, so a later recomposition reruns it through the matching *Update
 * method.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract, with only static members, so it is never instantiated and only groups the composables
 * and their restart helpers.
 */
public abstract class ScenarioSelectionScreenKt {
    /**
     * Entry point for the overlay. It rejects null arguments, builds change flags for its seven
     * parameters and then either redraws the four rows inside a BoxWithConstraints or skips the
     * whole body. The caller's i carries flags it has already worked out; empty slots are filled
     * here.
     */
    public static final void scenarioSelectionContentOverlay(Modifier modifier, Set supportedScenarios, Set enabledScenarios, boolean authorized, Maneuver currentSelectedScenario, boolean hideTooltipHint, Function1 requestChangeScenario, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(supportedScenarios, "supportedScenarios");
        Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
        Intrinsics.checkNotNullParameter(currentSelectedScenario, "currentSelectedScenario");
        Intrinsics.checkNotNullParameter(requestChangeScenario, "requestChangeScenario");
        // This group is closed by endRestartGroup at the end of the method, so every path between
        // the two must leave the group stack balanced, including the skip branch.
        Composer composerP = composer.startRestartGroup(-1096393836);
        int i1 = i;
        // Each check runs only when the caller left that parameter's three-bit slot empty. A slot
        // the caller filled is used as passed and its changed() call is skipped. The Sets and the
        // callback go through changedInstance, which compares by reference, so a new Set with
        // equal contents still counts as changed.
        if ((i & 6) == 0) {
            i1 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i1 |= composerP.changedInstance(supportedScenarios) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= composerP.changedInstance(enabledScenarios) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i1 |= composerP.changed(currentSelectedScenario) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i1 |= composerP.changed(hideTooltipHint) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i1 |= composerP.changedInstance(requestChangeScenario) ? 1048576 : 524288;
        }
        // Each parameter owns a three-bit slot in i1, starting at bit 1. 599186 is the sum of the
        // low bit of all seven slots (2+16+128+1024+8192+65536+524288), and the mask 599187 adds
        // bit 0. The body is skipped only when every slot holds exactly its low bit, bit 0 is
        // clear, and composerP.getSkipping() is true.
        if ((599187 & i1) != 599186 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1096393836, i1, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ScenarioSelectionContentOverlay (ScenarioSelectionScreen.kt:69)");
            }
            // BoxWithConstraints exposes the incoming constraints to the content lambda, which
            // reads the maximum height to place the rows.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(170234986, true, new Function3() {
                public final void invoke(BoxWithConstraintsScope boxWithConstraints, Composer composer2, int i2) {
                    Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
                    // The lambda repeats the change-flag scheme for its single scope parameter, in
                    // the low slot of i2.
                    if ((i2 & 6) == 0) {
                        i2 |= composer2.changed(boxWithConstraints) ? 4 : 2;
                    }
                    // Mask 19 covers bits 0, 1 and 4. The body is skipped only when bit 0 is
                    // clear, bits 1 and 4 are set and the composer reports it may skip.
                    if ((i2 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(170234986, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ScenarioSelectionContentOverlay.<anonymous> (ScenarioSelectionScreen.kt:72)");
                    }
                    // The padding amounts are fixed fractions of the box height. With a maximum
                    // height of 600, fS and fS3 are both 300 and fS2 is 120. fS and fS3 hold the
                    // same value and are computed separately.
                    float fS = (BoxConstraints.maxHeight(boxWithConstraints) * 0.5f);
                    float fS2 = (BoxConstraints.maxHeight(boxWithConstraints) * 0.2f);
                    float fS3 = (BoxConstraints.maxHeight(boxWithConstraints) * 0.5f);
                    Modifier.Companion aVar = Modifier.Companion;
                    Modifier dVarF = SizeKt.fillMaxWidth(aVar, 0.0f, 1, null);
                    Alignment.Companion alignmentCompanion = Alignment.Companion;
                    // All four rows fill the width and are aligned to the box centre, so they sit
                    // on top of one another and only their padding moves them apart. The top row
                    // and the middle-parallel row pass their value in the last padding position;
                    // the two lower rows pass fS3 in the second.
                    ScenarioSelectionScreenKt.parkingScenarioTopRow(PaddingKt.padding(boxWithConstraints.align(dVarF, alignmentCompanion.getCenter()), 0.0f, 0.0f, 0.0f, fS, 7, null), supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, composer2, 0);
                    ScenarioSelectionScreenKt.parkingScenarioMiddleParallelRow(PaddingKt.padding(boxWithConstraints.align(SizeKt.fillMaxWidth(aVar, 0.0f, 1, null), alignmentCompanion.getCenter()), 0.0f, 0.0f, 0.0f, fS2, 7, null), supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, composer2, 0);
                    // Only this row also receives the scope, because it sizes itself from the same
                    // maximum height. i2 & 14 passes on the scope's change flags into that row's
                    // first slot. The other rows get 0, so they check every argument themselves.
                    ScenarioSelectionScreenKt.parkingScenarioMiddlePerpendicularBackwardsRow(boxWithConstraints, PaddingKt.padding(boxWithConstraints.align(SizeKt.fillMaxWidth(aVar, 0.0f, 1, null), alignmentCompanion.getCenter()), 0.0f, fS3, 0.0f, 0.0f, 13, null), supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, composer2, i2 & 14);
                    // The bottom row takes hideTooltipHint as its last argument, after the
                    // callback, unlike the overlay's own parameter order.
                    ScenarioSelectionScreenKt.parkingScenarioBottomRow(PaddingKt.padding(boxWithConstraints.align(SizeKt.fillMaxWidth(aVar, 0.0f, 1, null), alignmentCompanion.getCenter()), 0.0f, fS3, 0.0f, 0.0f, 13, null), supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, hideTooltipHint, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Generic Function3 bridge that unboxes the arguments and forwards them to the
                // typed invoke above.
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((BoxWithConstraintsScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerP, 54), composerP, (i1 & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing has changed and skipping is allowed, so the previous output of the group is
            // kept as it is.
            composerP.skipToGroupEnd();
        }
        // When a scope comes back, the lambda below is kept by the runtime and is how this
        // function reruns alone on recomposition.
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            // The lambda captures the original i, not i1, so a rerun works out the change flags
            // again from the caller's flags.
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> scenarioSelectionContentOverlayOverload(modifier, supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, hideTooltipHint, requestChangeScenario, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Restart helper. OR-ing 1 into the caller's flags sets bit 0, which the skip test requires to
     * be clear, so a restarted call always runs the body instead of skipping.
     */
    public static final Unit scenarioSelectionContentOverlayUpdate(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, boolean z2, Function1 function1, int i, Composer composer, int i2) {
        scenarioSelectionContentOverlay(dVar, set, set2, z, maneuver, z2, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Plain pass-through to the bottom row's body with the same flags. The thin wrappers below
     * work the same way for the other rows.
     */
    public static final void parkingScenarioBottomRow(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, boolean z2, Composer composer, int i) {
        parkingScenarioBottomRowContent(dVar, set, set2, z, maneuver, function1, z2, composer, i);
    }

    public static final void parkingScenarioMiddleParallelRow(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, Composer composer, int i) {
        parkingScenarioMiddleParallelRowContent(dVar, set, set2, z, maneuver, function1, composer, i);
    }

    /**
     * Also passes on the BoxWithConstraintsScope, which this row needs for its height.
     */
    public static final void parkingScenarioMiddlePerpendicularBackwardsRow(BoxWithConstraintsScope boxScope, Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, Composer composer, int i) {
        parkingScenarioMiddlePerpendicularBackwardsRowContent(boxScope, dVar, set, set2, z, maneuver, function1, composer, i);
    }

    public static final void parkingScenarioTopRow(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, Composer composer, int i) {
        parkingScenarioTopRowContent(dVar, set, set2, z, maneuver, function1, composer, i);
    }

    /**
     * Pass-through used by the overlay's restart lambda; it adds nothing before calling the update
     * helper.
     */
    public static Unit scenarioSelectionContentOverlayOverload(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, boolean z2, Function1 function1, int i, Composer composer, int i2) {
        return scenarioSelectionContentOverlayUpdate(dVar, set, set2, z, maneuver, z2, function1, i, composer, i2);
    }

    /**
     * No-op change handler for the placeholder button. It checks its argument for null and
     * otherwise ignores it, so a click could never change the scenario.
     */
    public static final Unit ignoreScenarioChange(Maneuver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    // Invisible placeholder (unsupported, so fully transparent) that keeps the rows symmetric.
    public static final void dummyScenarioButton(Composer composer, int i) {
        // Kept only so the variable can hold the INIT value before it is passed as the selected
        // scenario.
        Maneuver maneuver;
        Composer composerP = composer.startRestartGroup(1680619672);
        // There are no parameters, so the body can be skipped only when i is 0, which is what the
        // rows pass. Any nonzero i runs the body whatever composerP.getSkipping() returns.
        if (i != 0 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1680619672, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.DummyScenarioButton (ScenarioSelectionScreen.kt:198)");
            }
            Modifier.Companion aVar = Modifier.Companion;
            // A real maneuver is used so that parkingScenarioButton finds an icon instead of
            // throwing. Because the selected value is INIT, the placeholder is never drawn as
            // selected.
            Maneuver maneuver2 = Maneuver.FORWARDS_RIGHT_PERPENDICULAR;
            Maneuver maneuver3 = Maneuver.INIT;
            composerP.startReplaceGroup(1804768309);
            Object objF = composerP.rememberedValue();
            // The no-op is created only when the remembered slot holds the Composer.Companion.getEmpty() value.
            // It captures nothing, so it needs no key.
            if (objF == Composer.Companion.getEmpty()) {
                objF = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ScenarioSelectionScreenKt.ignoreScenarioChange((Maneuver) obj);
                    }
                };
                composerP.updateRememberedValue(objF);
            }
            composerP.endReplaceGroup();
            maneuver = maneuver3;
            // 224694 fills all six parameter slots of parkingScenarioButton, so that call checks
            // none of its arguments. With authorized and supported both false, the content method
            // gives alpha 0 and adds no click handler: the button takes up space but is neither
            // visible nor clickable.
            parkingScenarioButton(aVar, maneuver2, maneuver, false, false, (Function1) objF, composerP, 224694);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            // The restart lambda reruns the placeholder with its original flags through
            // dummyScenarioButtonUpdate.
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> dummyScenarioButtonUpdate(i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Body of every real button's click lambda: it hands the button's own maneuver to the caller's
     * change callback. It returns Unit so it can be the result of a Function0.
     */
    public static final Unit invokeScenarioChange(Function1 function1, Maneuver it) {
        function1.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the placeholder. It sets bit 0 as the other helpers do, so the rerun does
     * not skip.
     */
    public static final Unit dummyScenarioButtonUpdate(int i, Composer composer, int i2) {
        dummyScenarioButton(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one circular icon button. The colours depend on selected. Opacity and clickability
     * depend on authorized and supported. The icon is a drawable resource id that
     * parkingScenarioButton has already chosen. Same flag scheme, with six parameters.
     */
    public static final void parkingScenarioButtonContent(Modifier modifier, int icon, boolean selected, boolean authorized, boolean supported, Function0 onButtonClick, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(-1834744914);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changed(icon) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changed(selected) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(supported) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changedInstance(onButtonClick) ? 131072 : 65536;
        }
        // 74899 is the low bit of each of the six slots plus bit 0, so the test is the same as the
        // overlay's with one parameter fewer.
        if ((i2 & 74899) != 74898 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1834744914, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButton (ScenarioSelectionScreen.kt:329)");
            }
            ScenarioSelectionTheme appTheme = ScenarioSelectionTheme.INSTANCE;
            ScenarioSelectionIconButtonColors scenarioSelectionIconButtonColorsE = appTheme.getColors();
            // A selected button uses the filled colour for its fill, border and icon. An
            // unselected one uses the outlined colour for border and icon, with transparent (0) as
            // the fill.
            long filledBackground = selected ? scenarioSelectionIconButtonColorsE.getFilledBackground() : 0L;
            long filledBackground2 = selected ? scenarioSelectionIconButtonColorsE.getFilledBackground() : scenarioSelectionIconButtonColorsE.getOutlined();
            long filledTint = selected ? scenarioSelectionIconButtonColorsE.getFilledTint() : scenarioSelectionIconButtonColorsE.getOutlined();
            // Clicks are wired only for an authorized, unselected button. Tapping the button that
            // is already selected does nothing, and an unauthorized button never calls
            // onButtonClick.
            Modifier dVarD = (!authorized || selected) ? Modifier.Companion : ClickableKt.clickable(Modifier.Companion, false, null, null, onButtonClick, 7, null);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            // Modifiers apply in this order: alpha, fixed theme size, circular fill, border,
            // circular clip, then the click modifier. Opacity is 1.0 when supported and
            // authorized, 0.3 when supported but not authorized, and 0 when unsupported, whatever
            // the authorization. For example, a supported maneuver outside the enabled set is
            // drawn dimmed and cannot be clicked.
            Modifier dVarF = ClipKt.clip(BorderModifiersKt.drawBorder(BackgroundKt.background(SizeKt.size(AlphaKt.alpha(modifier, (supported && authorized) ? 1.0f : (supported && !authorized) ? 0.3f : 0.0f), appTheme.getButtonSize()), filledBackground, circle), appTheme.getBorderWidth(), filledBackground2, circle), circle).then(dVarD);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Opens the groups of an inline Box with top-start alignment. They are closed in
            // reverse order after endNode further down.
            composerP.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyJ = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, composerP, 0);
            composerP.startReplaceableGroup(-1323940314);
            // The composite key hash identifies this position in the composition and is stored on
            // the layout node below.
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 clickActionA = composeNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerP, dVarF);
            // A missing applier means there is no tree to attach a node to, so the node is not
            // built and invalidApplier is called.
            if (composerP.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its properties are updated.
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(clickActionA);
            } else {
                composerP.useNode();
            }
            Composer composerA = Updater.constructor(composerP);
            Updater.set(composerA, measurePolicyJ, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, compositionLocalMapD, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 functionB = composeNodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids a needless apply on each recomposition.
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), functionB);
            }
            // The materialized modifier built above, which carries clip, border, size and click
            // handling, is set on the node last.
            Updater.set(composerA, materialized, composeNodeCompanion.getSetModifier());
            composerP.startReplaceableGroup(2058660585);
            BoxScopeInstance cVar = BoxScopeInstance.INSTANCE;
            // (i2 >> 3) & 14 moves the icon's change flags from its own slot (bits 4 to 6) into
            // the first slot of painterResource. The tint follows the selected state, and the
            // theme padding insets the icon inside the circle.
            IconKt.Icon(PainterResources_androidKt.painterResource(icon, composerP, (i2 >> 3) & 14), null, PaddingKt.padding(Modifier.Companion, appTheme.getIconPadding()), filledTint, composerP, 0, 0);
            // These ends close the content group, the node, the reusable group and the Box group,
            // in the reverse order of their starts.
            composerP.endReplaceableGroup();
            composerP.endNode();
            composerP.endReplaceableGroup();
            composerP.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioButtonContentUpdate(modifier, icon, selected, authorized, supported, onButtonClick, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Converts a maneuver into a drawn button: it works out selection, picks that maneuver's icon
     * and builds a remembered click lambda, then passes these on to parkingScenarioButtonContent.
     */
    public static final void parkingScenarioButton(Modifier modifier, Maneuver buttonScenario, Maneuver selectedScenario, boolean authorized, boolean supported, Function1 requestChangeScenario, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(-966433374);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changed(buttonScenario) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changed(selectedScenario) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(supported) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changedInstance(requestChangeScenario) ? 131072 : 65536;
        }
        if ((i2 & 74899) != 74898 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-966433374, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButton (ScenarioSelectionScreen.kt:298)");
            }
            // A button is selected only when it is exactly the current selection. If the current
            // selection is a maneuver that no row shows, such as INIT, no button is highlighted.
            boolean zC = buttonScenario == selectedScenario;
            int icon;
            // Each case reads its icon inside its own replace group, so switching a button to
            // another maneuver replaces that group's state instead of mixing it with another
            // branch.
            switch (buttonScenario) {
                case FORWARDS:
                    composerP.startReplaceGroup(-1847430064);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getForwards();
                    composerP.endReplaceGroup();
                    break;
                case BACKWARDS:
                    composerP.startReplaceGroup(-1847428431);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getBackwards();
                    composerP.endReplaceGroup();
                    break;
                case LEFT_PARALLEL:
                    composerP.startReplaceGroup(-1847426635);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getLeftParallel();
                    composerP.endReplaceGroup();
                    break;
                case RIGHT_PARALLEL:
                    composerP.startReplaceGroup(-1847424682);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getRightParallel();
                    composerP.endReplaceGroup();
                    break;
                case FORWARDS_LEFT_PERPENDICULAR:
                    composerP.startReplaceGroup(-1847422271);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getForwardsLeftPerpendicular();
                    composerP.endReplaceGroup();
                    break;
                case FORWARDS_RIGHT_PERPENDICULAR:
                    composerP.startReplaceGroup(-1847419486);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getForwardsRightPerpendicular();
                    composerP.endReplaceGroup();
                    break;
                case BACKWARDS_RIGHT_PERPENDICULAR:
                    composerP.startReplaceGroup(-1847416637);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getBackwardsRightPerpendicular();
                    composerP.endReplaceGroup();
                    break;
                case BACKWARDS_LEFT_PERPENDICULAR:
                    composerP.startReplaceGroup(-1847413790);
                    icon = ScenarioSelectionTheme.INSTANCE.getIcons().getBackwardsLeftPerpendicular();
                    composerP.endReplaceGroup();
                    break;
                // Any maneuver without an icon, INIT for example, throws here. So buttonScenario
                // must be one of the eight maneuvers listed above.
                default:
                    composerP.startReplaceGroup(-1847412188);
                    // The group is ended before the throw so that the group start and end calls
                    // stay paired.
                    composerP.endReplaceGroup();
                    throw new IllegalArgumentException("scenario " + buttonScenario + " not supported");
            }
            composerP.startReplaceGroup(-1847403657);
            // The lambda is rebuilt when a flag slot reports that its captured maneuver or
            // callback changed, or when nothing is remembered yet. The rows pass 54, which leaves
            // 48 in the maneuver slot and not 32, so for them only a changed callback forces a
            // rebuild.
            boolean z = ((i2 & 112) == 32) | ((458752 & i2) == 131072);
            Object objF = composerP.rememberedValue();
            if (z || objF == Composer.Companion.getEmpty()) {
                // Captures the callback and this button's maneuver, so a click reports which
                // button was pressed.
                objF = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ScenarioSelectionScreenKt.invokeScenarioChange(requestChangeScenario, buttonScenario);
                    }
                };
                composerP.updateRememberedValue(objF);
            }
            composerP.endReplaceGroup();
            // Passes on the modifier flags (i2 & 14) and the authorized and supported flags (i2 &
            // 64512), which sit at the same slot positions in the content method. The icon,
            // selected and click slots stay empty because those values are worked out here and the
            // content method checks them itself.
            parkingScenarioButtonContent(modifier, icon, zC, authorized, supported, (Function0) objF, composerP, (i2 & 64512) | (i2 & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioButtonUpdate(modifier, buttonScenario, selectedScenario, authorized, supported, requestChangeScenario, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Restart helper for parkingScenarioButton; bit 0 forces the rerun to draw.
     */
    public static final Unit parkingScenarioButtonUpdate(Modifier dVar, Maneuver maneuver, Maneuver maneuver2, boolean z, boolean z2, Function1 function1, int i, Composer composer, int i2) {
        parkingScenarioButton(dVar, maneuver, maneuver2, z, z2, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the content method. Like the others, it replays the caller's original
     * flags with bit 0 set.
     */
    public static final Unit parkingScenarioButtonContentUpdate(Modifier modifier, int icon, boolean selected, boolean authorized, boolean supported, Function0 onButtonClick, int i, Composer composer, int i2) {
        parkingScenarioButtonContent(modifier, icon, selected, authorized, supported, onButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bottom row: one BACKWARDS button centred in a Box, with an optional tooltip hint over it.
     * Seven parameters, so it uses the same 599187 mask as the overlay.
     */
    public static final void parkingScenarioBottomRowContent(Modifier modifier, Set supportedScenarios, Set enabledScenarios, boolean authorized, Maneuver currentSelectedScenario, Function1 requestChangeScenario, boolean hideTooltipHint, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(-604141598);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changedInstance(supportedScenarios) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changedInstance(enabledScenarios) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(currentSelectedScenario) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changedInstance(requestChangeScenario) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= composerP.changed(hideTooltipHint) ? 1048576 : 524288;
        }
        if ((599187 & i2) != 599186 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-604141598, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButtonsContentRowBottom (ScenarioSelectionScreen.kt:136)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Inline Box setup; the node steps are the same as in parkingScenarioButtonContent.
            composerP.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicyJ = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, composerP, 0);
            composerP.startReplaceableGroup(-1323940314);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 clickActionA = composeNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerP, modifier);
            if (composerP.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(clickActionA);
            } else {
                composerP.useNode();
            }
            Composer composerA = Updater.constructor(composerP);
            Updater.set(composerA, measurePolicyJ, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, compositionLocalMapD, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 functionB = composeNodeCompanion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), functionB);
            }
            Updater.set(composerA, materialized, composeNodeCompanion.getSetModifier());
            composerP.startReplaceableGroup(2058660585);
            BoxScopeInstance cVar = BoxScopeInstance.INSTANCE;
            // The button's modifier is worked out here instead of being passed in, so its slot is
            // left empty in the flags below and parkingScenarioButton checks it.
            Modifier dVarA = cVar.align(Modifier.Companion, alignmentCompanion.getCenter());
            Maneuver maneuver = Maneuver.BACKWARDS;
            boolean zContains = supportedScenarios.contains(maneuver);
            // The button counts as authorized only if the overlay is authorized and BACKWARDS is
            // in the enabled set. Its visibility comes from the supported set. Flag 48 fills the
            // constant maneuver's slot. The selection flags move from bits 13 to 15 down to bits 7
            // to 9 through the shift by 6, and the callback flags stay in place.
            parkingScenarioButton(dVarA, maneuver, currentSelectedScenario, authorized && enabledScenarios.contains(maneuver), zContains, requestChangeScenario, composerP, (458752 & i2) | 48 | ((i2 >> 6) & 896));
            // Opens a replace group around the conditional tooltip, so showing or hiding it only
            // replaces this group's content.
            composerP.startReplaceGroup(1707543437);
            // The hint is shown only while hideTooltipHint is false.
            if (!hideTooltipHint) {
                TooltipPopupKt.TooltipPopup(null, StringResources.stringResource("scenario_selection_change_scenario_hint_description", composerP, 6), ButtonVariant.Drive, Anchor.CENTER, 0.0f, composerP, 3462, 16);
            }
            composerP.endReplaceGroup();
            // Closes the content group, the node, the reusable group and the Box group, in that
            // order.
            composerP.endReplaceableGroup();
            composerP.endNode();
            composerP.endReplaceableGroup();
            composerP.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioBottomRowUpdate(modifier, supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, hideTooltipHint, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    public static final Unit parkingScenarioBottomRowUpdate(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, boolean z2, int i, Composer composer, int i2) {
        parkingScenarioBottomRowContent(dVar, set, set2, z, maneuver, function1, z2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Middle row of parallel maneuvers: a LEFT_PARALLEL button, the invisible placeholder and a
     * RIGHT_PARALLEL button, so the three columns match the top row.
     */
    public static final void parkingScenarioMiddleParallelRowContent(Modifier modifier, Set supportedScenarios, Set enabledScenarios, boolean authorized, Maneuver currentSelectedScenario, Function1 requestChangeScenario, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(-139099697);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changedInstance(supportedScenarios) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changedInstance(enabledScenarios) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(currentSelectedScenario) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changedInstance(requestChangeScenario) ? 131072 : 65536;
        }
        if ((i2 & 74899) != 74898 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-139099697, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButtonsContentRowMiddleParallel (ScenarioSelectionScreen.kt:169)");
            }
            // SpaceEvenly spreads the three children across the full width given by the overlay,
            // with equal gaps at both ends and between them, and the children are centred
            // vertically.
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            composerP.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(arrangement, alignmentCompanion.getCenterVertically(), composerP, 6);
            composerP.startReplaceableGroup(-1323940314);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 clickActionA = composeNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerP, modifier);
            if (composerP.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(clickActionA);
            } else {
                composerP.useNode();
            }
            Composer composerA = Updater.constructor(composerP);
            Updater.set(composerA, measurePolicyB, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, compositionLocalMapD, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 functionB = composeNodeCompanion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), functionB);
            }
            Updater.set(composerA, materialized, composeNodeCompanion.getSetModifier());
            composerP.startReplaceableGroup(2058660585);
            RowScopeInstance weightedLayoutScope = RowScopeInstance.INSTANCE;
            Modifier.Companion aVar = Modifier.Companion;
            Maneuver maneuver = Maneuver.LEFT_PARALLEL;
            boolean zContains = supportedScenarios.contains(maneuver);
            boolean z = authorized && enabledScenarios.contains(maneuver);
            // Moves the current selection's flags from their slot at bits 13 to 15 into
            // parkingScenarioButton's selected-scenario slot at bits 7 to 9.
            int i3 = (i2 >> 6) & 896;
            // 54 fills the modifier slot (the constant Modifier.Companion) and the maneuver slot
            // (a constant). The authorized and supported values are worked out per button, so
            // their slots stay empty and are checked by the callee.
            parkingScenarioButton(aVar, maneuver, currentSelectedScenario, z, zContains, requestChangeScenario, composerP, 54 | i3 | (458752 & i2));
            // Placeholder in the centre column. Passing 0 lets it skip when the composer allows.
            dummyScenarioButton(composerP, 0);
            Maneuver maneuver2 = Maneuver.RIGHT_PARALLEL;
            boolean zContains2 = supportedScenarios.contains(maneuver2);
            parkingScenarioButton(aVar, maneuver2, currentSelectedScenario, authorized && enabledScenarios.contains(maneuver2), zContains2, requestChangeScenario, composerP, i3 | 54 | (458752 & i2));
            composerP.endReplaceableGroup();
            composerP.endNode();
            composerP.endReplaceableGroup();
            composerP.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioMiddleParallelRowUpdate(modifier, supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    public static final Unit parkingScenarioMiddleParallelRowUpdate(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, int i, Composer composer, int i2) {
        parkingScenarioMiddleParallelRowContent(dVar, set, set2, z, maneuver, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Middle row of backward perpendicular maneuvers, laid out like the parallel row. Its extra
     * first parameter shifts every other slot up by one, which is why its flag shifts differ from
     * the other rows.
     */
    public static final void parkingScenarioMiddlePerpendicularBackwardsRowContent(BoxWithConstraintsScope boxScope, Modifier modifier, Set supportedScenarios, Set enabledScenarios, boolean authorized, Maneuver currentSelectedScenario, Function1 requestChangeScenario, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(134336141);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(boxScope) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changedInstance(supportedScenarios) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changedInstance(enabledScenarios) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(authorized) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changed(currentSelectedScenario) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= composerP.changedInstance(requestChangeScenario) ? 1048576 : 524288;
        }
        if ((599187 & i2) != 599186 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(134336141, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButtonsContentRowMiddlePerpendicularBackwards (ScenarioSelectionScreen.kt:260)");
            }
            // The row is sized from BoxConstraints.maxHeight(boxScope), which is the reason the scope is passed into
            // this row.
            Modifier dVarG = SizeKt.height(modifier, BoxConstraints.maxHeight(boxScope));
            // Same three-column layout as the other rows, applied to the height-limited modifier
            // built above.
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            composerP.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(arrangement, alignmentCompanion.getCenterVertically(), composerP, 6);
            composerP.startReplaceableGroup(-1323940314);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 clickActionA = composeNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerP, dVarG);
            if (composerP.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(clickActionA);
            } else {
                composerP.useNode();
            }
            Composer composerA = Updater.constructor(composerP);
            Updater.set(composerA, measurePolicyB, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, compositionLocalMapD, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 functionB = composeNodeCompanion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), functionB);
            }
            Updater.set(composerA, materialized, composeNodeCompanion.getSetModifier());
            composerP.startReplaceableGroup(2058660585);
            RowScopeInstance weightedLayoutScope = RowScopeInstance.INSTANCE;
            Modifier.Companion aVar = Modifier.Companion;
            Maneuver maneuver = Maneuver.BACKWARDS_LEFT_PERPENDICULAR;
            boolean zContains = supportedScenarios.contains(maneuver);
            boolean z = authorized && enabledScenarios.contains(maneuver);
            // The selection slot sits at bits 16 to 18 here because of the extra scope parameter,
            // so the shift is 9 instead of 6 to reach bits 7 to 9.
            int i3 = (i2 >> 9) & 896;
            // The callback's flags sit at bits 19 to 21 here; shifting by 3 moves them to
            // parkingScenarioButton's callback slot at bits 16 to 18.
            parkingScenarioButton(aVar, maneuver, currentSelectedScenario, z, zContains, requestChangeScenario, composerP, 54 | i3 | ((i2 >> 3) & 458752));
            // Keeps the middle column empty, as in the parallel row.
            dummyScenarioButton(composerP, 0);
            Maneuver maneuver2 = Maneuver.BACKWARDS_RIGHT_PERPENDICULAR;
            boolean zContains2 = supportedScenarios.contains(maneuver2);
            parkingScenarioButton(aVar, maneuver2, currentSelectedScenario, authorized && enabledScenarios.contains(maneuver2), zContains2, requestChangeScenario, composerP, i3 | 54 | ((i2 >> 3) & 458752));
            composerP.endReplaceableGroup();
            composerP.endNode();
            composerP.endReplaceableGroup();
            composerP.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioMiddlePerpendicularBackwardsRowUpdate(boxScope, modifier, supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    public static final Unit parkingScenarioMiddlePerpendicularBackwardsRowUpdate(BoxWithConstraintsScope boxScope, Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, int i, Composer composer, int i2) {
        parkingScenarioMiddlePerpendicularBackwardsRowContent(boxScope, dVar, set, set2, z, maneuver, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Top row of forward maneuvers: left perpendicular, straight forward and right perpendicular,
     * with no placeholder, because all three columns are real buttons.
     */
    public static final void parkingScenarioTopRowContent(Modifier modifier, Set supportedScenarios, Set enabledScenarios, boolean authorized, Maneuver currentSelectedScenario, Function1 requestChangeScenario, Composer composer, int i) {
        Composer composerP = composer.startRestartGroup(-1670579368);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerP.changed(modifier) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changedInstance(supportedScenarios) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changedInstance(enabledScenarios) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changed(authorized) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changed(currentSelectedScenario) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerP.changedInstance(requestChangeScenario) ? 131072 : 65536;
        }
        if ((i2 & 74899) != 74898 || !composerP.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1670579368, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.ParkingScenarioButtonsContentRowTop (ScenarioSelectionScreen.kt:218)");
            }
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            composerP.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(arrangement, alignmentCompanion.getCenterVertically(), composerP, 6);
            composerP.startReplaceableGroup(-1323940314);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 clickActionA = composeNodeCompanion.getConstructor();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerP, modifier);
            if (composerP.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(clickActionA);
            } else {
                composerP.useNode();
            }
            Composer composerA = Updater.constructor(composerP);
            Updater.set(composerA, measurePolicyB, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(composerA, compositionLocalMapD, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 functionB = composeNodeCompanion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), functionB);
            }
            Updater.set(composerA, materialized, composeNodeCompanion.getSetModifier());
            composerP.startReplaceableGroup(2058660585);
            RowScopeInstance weightedLayoutScope = RowScopeInstance.INSTANCE;
            Modifier.Companion aVar = Modifier.Companion;
            Maneuver maneuver = Maneuver.FORWARDS_LEFT_PERPENDICULAR;
            boolean zContains = supportedScenarios.contains(maneuver);
            boolean z = authorized && enabledScenarios.contains(maneuver);
            // Same shift as in the parallel row. It is computed once and shared by all three
            // buttons, since they all receive the same selection.
            int i4 = (i2 >> 6) & 896;
            // For each button, authorization needs both the overlay flag and membership in the
            // enabled set, while visibility needs membership in the supported set only.
            parkingScenarioButton(aVar, maneuver, currentSelectedScenario, z, zContains, requestChangeScenario, composerP, 54 | i4 | (458752 & i2));
            Maneuver maneuver2 = Maneuver.FORWARDS;
            boolean zContains2 = supportedScenarios.contains(maneuver2);
            parkingScenarioButton(aVar, maneuver2, currentSelectedScenario, authorized && enabledScenarios.contains(maneuver2), zContains2, requestChangeScenario, composerP, 54 | i4 | (458752 & i2));
            Maneuver maneuver3 = Maneuver.FORWARDS_RIGHT_PERPENDICULAR;
            boolean zContains3 = supportedScenarios.contains(maneuver3);
            parkingScenarioButton(aVar, maneuver3, currentSelectedScenario, authorized && enabledScenarios.contains(maneuver3), zContains3, requestChangeScenario, composerP, 54 | i4 | (458752 & i2));
            composerP.endReplaceableGroup();
            composerP.endNode();
            composerP.endReplaceableGroup();
            composerP.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerP.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((nextComposer, nextChanged) -> parkingScenarioTopRowUpdate(modifier, supportedScenarios, enabledScenarios, authorized, currentSelectedScenario, requestChangeScenario, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Restart helper for the top row. It replays the caller's original flags with bit 0 set, so
     * the rerun draws.
     */
    public static final Unit parkingScenarioTopRowUpdate(Modifier dVar, Set set, Set set2, boolean z, Maneuver maneuver, Function1 function1, int i, Composer composer, int i2) {
        parkingScenarioTopRowContent(dVar, set, set2, z, maneuver, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
