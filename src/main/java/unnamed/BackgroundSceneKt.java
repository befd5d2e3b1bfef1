/*
 * Draws the background scene with Compose. BackgroundScene reads three flows from the view model,
 * but only when it is a ScenarioSelectionViewModel. It hands their current values to
 * BackgroundSceneContent. That function paints the background colour and, inside a
 * BoxWithConstraints, shows either ManeuverScene or the line grid from BackgroundGrid and
 * drawGridLines, then layers DriveBackgroundScene and a centred SceneForeground on top. Each
 * composable records which arguments changed in a $dirty bitmask, skips its body when all are
 * reported unchanged and the composer allows skipping, and registers a restart lambda that calls
 * it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public abstract class BackgroundSceneKt {

    /**
     * Emits a Box layout node around a full-size Canvas that draws the grid; the Box uses
     * top-start alignment and the given modifier.
     */
    public static final void BackgroundGrid(Modifier modifier, Composer composer, final int changed) {
        Composer $composer;
        final Modifier modifier2 = modifier;

        Composer $composer3 = composer.startRestartGroup(865136068);
        int $dirty = changed;
        // Bits 1–3 describe the modifier; when the caller left them unset, the composer is asked
        // and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            $dirty |= $composer3.changed(modifier2) ? 4 : 2;
        }
        // Skips only when the modifier is reported unchanged and bit 0 is clear; the restart
        // helper sets bit 0 with i | 1 before calling back in.
        if ((($dirty & 3) == 2) && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            $composer = $composer3;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(865136068, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundGrid (BackgroundScene.kt:100)");
            }
            $composer3.startReplaceableGroup(733328855);
            // The Box measure policy is keyed by its alignment and a false flag for propagating
            // minimum constraints, so it is remembered rather than rebuilt each pass.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer3, 0);
            $composer3.startReplaceableGroup(-1323940314);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer3.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = composeNodeCompanion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(modifier2);
            // A layout node can only be emitted when an applier is attached to the composer.
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // On first composition the node is constructed; on later passes the existing node is
            // reused and only updated.
            if ($composer3.getInserting()) {
                $composer3.createNode(constructor);
            } else {
                $composer3.useNode();
            }
            Composer updaterComposer = Updater.constructor($composer3);
            Updater.set(updaterComposer, measurePolicy, composeNodeCompanion.getSetMeasurePolicy());
            Updater.set(updaterComposer, currentCompositionLocalMap, composeNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = composeNodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered hash, which avoids redundant node updates.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                updaterComposer.updateRememberedValue(Integer.valueOf(compoundKeyHash));
                updaterComposer.apply(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.of($composer3)), $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 0.0f, 1, null);
            $composer3.startReplaceGroup(1972080458);
            // The draw lambda is remembered once, so Canvas receives the same instance on every
            // recomposition and does not see a new callback.
            Object it$iv = $composer3.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return BackgroundSceneKt.drawGridLines((DrawScope) obj);
                    }
                };
                $composer3.updateRememberedValue(it$iv);
            }
            Function1 onDraw$iv = (Function1) it$iv;
            $composer3.endReplaceGroup();
            CanvasKt.Canvas(fillModifier, onDraw$iv, $composer3, 54);
            // Groups are closed in reverse order of opening: the inner group, then the node, then
            // the two outer groups; a different order would corrupt the slot table.
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            $composer = $composer3;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                $composer = $composer3;
            }
        }
        // The scope is null when nothing in the body can trigger a restart; otherwise the lambda
        // replays the call with the original modifier and flags.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((composer2, changed1) -> backgroundGridRestart(modifier2, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    /**
     * Splits the width into seven equal sections, floored to whole pixels, and uses that section
     * size for both axes. With a width of 700 and a height of 400, the size is 100: vertical lines
     * fall at x = 0 to 700 and horizontal lines at y = 0 to 400.
     */
    public static final Unit drawGridLines(DrawScope $this$Canvas) {
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        float sectionSize = (float) Math.floor(SizeUtils.width(DrawingScope.getSize($this$Canvas)) / 7);
        float lineWidth = DpUnits.dp(1);
        // The stroke is 1 dp converted to pixels, so line thickness follows screen density.
        float stroke = DrawingScope.toPx($this$Canvas, lineWidth);
        float lineOffset = 0.0f;
        // Draws eight vertical lines, which bound the seven sections; the last one lands at 7 ×
        // sectionSize, which never exceeds the width because of the floor.
        for (int i = 8; i > 0; i--) {
            DrawingScope.drawLine($this$Canvas, ColorValues.toColor(SceneColors.INSTANCE.getGridLine()), OffsetKt.Offset(lineOffset, 0.0f), OffsetKt.Offset(lineOffset, SizeUtils.height(DrawingScope.getSize($this$Canvas))), stroke, 0, null, 0.0f, null, 0, 496, null);
            lineOffset += sectionSize;
        }
        // This is the number of whole or partial sections that fit vertically. It can be
        // fractional: a height of 450 gives 4.5.
        float sectionSize2 = SizeUtils.height(DrawingScope.getSize($this$Canvas)) / sectionSize;

        float lineOffset2 = 0.0f;
        // The loop runs ceil(sectionSize2 + 1) times. For 4.5 that is j = 5.5 down to 0.5, so six
        // lines at y = 0 to 500, one past the height.
        for (float j = sectionSize2 + 1; j > 0.0f; j--) {
            DrawingScope.drawLine($this$Canvas, ColorValues.toColor(SceneColors.INSTANCE.getGridLine()), OffsetKt.Offset(0.0f, lineOffset2), OffsetKt.Offset(SizeUtils.width(DrawingScope.getSize($this$Canvas)), lineOffset2), stroke, 0, null, 0.0f, null, 0, 496, null);
            lineOffset2 += sectionSize;
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for BackgroundGrid; it ORs bit 0 into the saved flags so the replayed call
     * does not skip.
     */
    public static final Unit backgroundGridRestart(Modifier modifier, int i, Composer composer, int i2) {
        BackgroundGrid(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bits 1–3 track the modifier and bits 4–6 the view model. A view model of any other type, or
     * null, leads to null flows with fixed initial values.
     */
    public static final void BackgroundScene(Modifier modifier, final ViewModelState viewModel, Composer composer, final int changed) {
        Composer $composer;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer $composer2 = composer.startRestartGroup(-2093877041);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // Bit 64 picks the comparison for the view model: changed when it is clear,
            // changedInstance when it is set.
            $dirty |= ((changed & 64) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel)) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the "unchanged" bits of both arguments; 18 means both are
        // unchanged and the call was not restarted.
        if ((($dirty & 19) == 18) && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2093877041, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene (BackgroundScene.kt:44)");
            }
            ScenarioSelectionViewModel scenarioViewModel = viewModel instanceof ScenarioSelectionViewModel ? (ScenarioSelectionViewModel) viewModel : null;
            // Initial values are null for the background, Maneuver.INIT for the status and false
            // for the flag; these also apply when no scenario view model is present.
            State sceneBackground = FlowComposeUtil.collectAsState(scenarioViewModel != null ? scenarioViewModel.sceneBackgroundFlow() : null, null, $composer2, 48);
            State sceneStatus = FlowComposeUtil.collectAsState(scenarioViewModel != null ? scenarioViewModel.sceneStatusFlow() : null, Maneuver.INIT, $composer2, 48);
            State sceneFlag = FlowComposeUtil.collectAsState(scenarioViewModel != null ? scenarioViewModel.sceneFlagFlow() : null, false, $composer2, 48);
            // Only the modifier's bits ($dirty & 14) are forwarded, because the other three
            // arguments are freshly read state values.
            BackgroundSceneContent(modifier, getSceneStatus(sceneStatus), getSceneBackground(sceneBackground), getSceneFlag(sceneFlag), $composer2, $dirty & 14);
            $composer = $composer2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                $composer = $composer2;
            }
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((composer2, changed1) -> backgroundSceneRestart(modifier, viewModel, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    /**
     * Tracks its four arguments in bit pairs at offsets 1, 4, 7 and 10. It skips only when $dirty
     * & 1171 equals 1170, meaning all four are unchanged and bit 0 is clear.
     */
    public static final void BackgroundSceneContent(Modifier modifier, final Maneuver sceneStatus, final Interruptions.Interruption sceneBackground, final boolean sceneFlag, Composer composer, final int changed) {
        Composer $composer;
        Modifier modifier2 = modifier;
        Composer $composer2 = composer.startRestartGroup(-1948015320);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.changed(modifier2) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer2.changed(sceneStatus) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The interruption is compared with changedInstance rather than changed.
            $dirty |= $composer2.changedInstance(sceneBackground) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer2.changed(sceneFlag) ? 2048 : 1024;
        }
        if ((($dirty & 1171) == 1170) && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1948015320, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene (BackgroundScene.kt:73)");
            }
            // The scene background colour is applied on top of the caller's modifier before the
            // constraints box is laid out.
            Modifier bgColor = BackgroundKt.background(modifier2, SceneColors.INSTANCE.getBackground(), null, 2, null);
            BoxWithConstraintsKt.BoxWithConstraints(bgColor, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(58466322, true, new Function3() {
                public final void content(BoxWithConstraintsScope $this$BoxWithConstraints, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
                    if ((changed2 & 6) == 0) {
                        changed2 |= composer2.changed($this$BoxWithConstraints) ? 4 : 2;
                    }
                    if (((changed2 & 19) == 18) && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(58466322, changed2, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene.<anonymous> (BackgroundScene.kt:75)");
                    }
                    // minSize is 1 dp scaled by the box's zoom ratio; it sizes both the foreground
                    // and the maneuver and drive scenes.
                    float minSize = DpUnits.dp(1.0f * BoxConstraintsForms.getZoomRatio($this$BoxWithConstraints));
                    // The grid is only drawn while no maneuver status is known yet
                    if (!CollectionsKt.listOf(new Maneuver[]{Maneuver.INIT, null}).contains(sceneStatus)) {
                        // The two branches use different group keys, so switching between the
                        // maneuver scene and the grid replaces the slot content instead of mixing
                        // state.
                        composer2.startReplaceGroup(-529198260);
                        ManeuverSceneKt.ManeuverScene(sceneStatus, minSize, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-529068959);
                        BackgroundSceneKt.showBackgroundGrid(SizeKt.fillMaxSize(Modifier.Companion, 0.0f, 1, null), composer2, 6);
                        composer2.endReplaceGroup();
                    }
                    // Added after the branch, so it is drawn above the maneuver scene or the grid;
                    // it always receives the current interruption and flag.
                    DriveBackgroundSceneKt.DriveBackgroundScene(SizeKt.fillMaxSize(Modifier.Companion, 0.0f, 1, null), minSize, sceneBackground, sceneFlag, composer2, 6, 0);
                    Modifier widthModifier = SizeKt.size(Modifier.Companion, minSize);
                    Alignment alignment = Alignment.Companion.getCenter();
                    // The foreground is a minSize square centred in the constraints box, and is
                    // drawn last, on top.
                    SceneForegroundKt.SceneForeground($this$BoxWithConstraints.align(widthModifier, alignment), composer2, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    content((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 3072, 6);
            $composer = $composer2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                $composer = $composer2;
            }
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((composer2, changed1) -> backgroundSceneContentRestart(modifier2, sceneStatus, sceneBackground, sceneFlag, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    public static final Interruptions.Interruption getSceneBackground(State<Interruptions.Interruption> state) {
        // Unwraps the collected interruption; it can be null, and is null initially.
        return (Interruptions.Interruption) state.getValue();
    }

    public static final Maneuver getSceneStatus(State<? extends Maneuver> state) {
        // Unwraps the collected maneuver status; null and INIT both select the grid.
        return (Maneuver) state.getValue();
    }

    public static final boolean getSceneFlag(State<Boolean> state) {
        // Unboxes the value, so the state must hold a non-null Boolean.
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final Unit backgroundSceneRestart(Modifier modifier, ViewModelState viewModelState, int i, Composer composer, int i2) {
        BackgroundScene(modifier, viewModelState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Replays BackgroundSceneContent with its captured arguments and sets bit 0 so that call is
     * not skipped.
     */
    public static final Unit backgroundSceneContentRestart(Modifier modifier, Maneuver maneuver, Interruptions.Interruption interruption, boolean z, int i, Composer composer, int i2) {
        BackgroundSceneContent(modifier, maneuver, interruption, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to BackgroundGrid with unchanged flags; the content lambda passes 6 here.
     */
    public static final void showBackgroundGrid(Modifier modifier, Composer composer, int i) {
        BackgroundGrid(modifier, composer, i);
    }
}
