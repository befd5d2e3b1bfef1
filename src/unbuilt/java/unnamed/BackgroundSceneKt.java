package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Background of the scene: the grid or the maneuver layer, then the drive layer, then the
 * foreground, stacked in one box.
 */
public abstract class BackgroundSceneKt {

    /**
     * Draws the grid on a canvas that fills a Box laid out with the given modifier.
     */
    public static final void BackgroundGrid(Modifier modifier, Composer composer, final int changed) {
        Composer $composer;
        final Modifier modifier2 = modifier;

        Composer $composer3 = composer.p(865136068);
        int $dirty = changed;
        // When the caller left the modifier's two bits unset, compare it here: 4 marks it changed,
        // 2 unchanged.
        if ((changed & 6) == 0) {
            $dirty |= $composer3.Q(modifier2) ? 4 : 2;
        }
        // The body is skipped only when the modifier is marked unchanged (low bits equal 2).
        if ((($dirty & 3) == 2) && $composer3.s()) {
            $composer3.z();
            $composer = $composer3;
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(865136068, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundGrid (BackgroundScene.kt:100)");
            }
            $composer3.e(733328855);
            MeasurePolicy measurePolicy = BoxLayout.j(Alignment.Companion.o(), false, $composer3, 0);
            $composer3.e(-1323940314);
            int compoundKeyHash = CompositionHash.a($composer3, 0);
            tF currentCompositionLocalMap = $composer3.D();
            ComposeNodeRef.ComposeNodeCompanion composeNodeCompanion = ComposeNodeRef.ComposeNode;
            Function0 constructor = composeNodeCompanion.a();
            Function3 materializerOf = ComposableLayoutFactory.a(modifier2);
            if ($composer3.t() == null) {
                CompositionHash.c();
            }
            $composer3.r();
            if ($composer3.m()) {
                $composer3.l(constructor);
            } else {
                $composer3.F();
            }
            Composer updaterComposer = Updater.a($composer3);
            Updater.b(updaterComposer, measurePolicy, composeNodeCompanion.c());
            Updater.b(updaterComposer, currentCompositionLocalMap, composeNodeCompanion.e());
            Function2 setCompositeKeyHash = composeNodeCompanion.b();
            if (updaterComposer.m() || !Intrinsics.c(updaterComposer.f(), Integer.valueOf(compoundKeyHash))) {
                updaterComposer.H(Integer.valueOf(compoundKeyHash));
                updaterComposer.S(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(ApplierInvoke.a(ApplierInvoke.b($composer3)), $composer3, 0);
            $composer3.e(2058660585);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.d(Modifier.Companion, 0.0f, 1, null);
            $composer3.R(1972080458);
            // The draw lambda is built only while the slot holds the empty marker, then stored, so
            // later recompositions reuse one instance.
            Object it$iv = $composer3.f();
            if (it$iv == Composer.Companion.a()) {
                it$iv = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return BackgroundSceneKt.drawGridLines((DrawScope) obj);
                    }
                };
                $composer3.H(it$iv);
            }
            Function1 onDraw$iv = (Function1) it$iv;
            $composer3.G();
            zv.a(fillModifier, onDraw$iv, $composer3, 54);
            $composer3.M();
            $composer3.O();
            $composer3.M();
            $composer3.M();
            $composer = $composer3;
            if (ComposerKt.H()) {
                ComposerKt.P();
                $composer = $composer3;
            }
        }
        // The restart lambda passes the caller's original changed value, not $dirty, with bit 1
        // forced on.
        sI1 restartScope = $composer.w();
        if (restartScope != null) {
            restartScope.a((composer2, changed1) -> backgroundGridRestart(modifier2, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    /**
     * Section size is the width split into 7, rounded down; for a 1000 px width that is 142, so
     * the 8 vertical lines fall at 0, 142, ... 994.
     */
    public static final Unit drawGridLines(DrawScope $this$Canvas) {
        Intrinsics.h($this$Canvas, "$this$Canvas");
        float sectionSize = (float) Math.floor(SizeUtils.i($this$Canvas.c()) / 7);
        float lineWidth = DpUtils.s(1);
        float stroke = $this$Canvas.L0(lineWidth);
        float lineOffset = 0.0f;
        for (int i = 8; i > 0; i--) {
            DrawScope.n1($this$Canvas, ColorKt.j(SceneColors.INSTANCE.getGridLine()), PointPacking.a(lineOffset, 0.0f), PointPacking.a(lineOffset, SizeUtils.g($this$Canvas.c())), stroke, 0, null, 0.0f, null, 0, 496, null);
            lineOffset += sectionSize;
        }
        // Ratio of height to section size; for a 600 px height and 142 px sections it is about
        // 4.23.
        float sectionSize2 = SizeUtils.g($this$Canvas.c()) / sectionSize;

        float lineOffset2 = 0.0f;
        // The loop runs while j stays above zero, so it draws one line more than the ratio rounded
        // up: 4.23 gives 6 lines at 0 to 710, past the 600 px bottom, while an exact 4.0 gives 5.
        for (float j = sectionSize2 + 1; j > 0.0f; j--) {
            DrawScope.n1($this$Canvas, ColorKt.j(SceneColors.INSTANCE.getGridLine()), PointPacking.a(0.0f, lineOffset2), PointPacking.a(SizeUtils.i($this$Canvas.c()), lineOffset2), stroke, 0, null, 0.0f, null, 0, 496, null);
            lineOffset2 += sectionSize;
        }
        return Unit.INSTANCE;
    }

    public static final Unit backgroundGridRestart(Modifier modifier, int i, Composer composer, int i2) {
        BackgroundGrid(modifier, composer, ChangedFlags.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The three scene flows are read only when the view model is a ScenarioSelectionViewModel;
     * otherwise the states keep their initial values: null background, Maneuver.INIT and false,
     * which shows the grid.
     */
    public static final void BackgroundScene(Modifier modifier, final ViewModelState viewModel, Composer composer, final int changed) {
        Composer $composer;
        Intrinsics.h(modifier, "modifier");
        Composer $composer2 = composer.p(-2093877041);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.Q(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? $composer2.Q(viewModel) : $composer2.k(viewModel)) ? 32 : 16;
        }
        // Mask 19 covers the modifier and view model bits; 18 means both are marked unchanged.
        if ((($dirty & 19) == 18) && $composer2.s()) {
            $composer2.z();
            $composer = $composer2;
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-2093877041, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene (BackgroundScene.kt:44)");
            }
            ScenarioSelectionViewModel scenarioViewModel = viewModel instanceof ScenarioSelectionViewModel ? (ScenarioSelectionViewModel) viewModel : null;
            State sceneBackground = FlowComposeUtil.a(scenarioViewModel != null ? scenarioViewModel.sceneBackgroundFlow() : null, null, $composer2, 48);
            State sceneStatus = FlowComposeUtil.a(scenarioViewModel != null ? scenarioViewModel.sceneStatusFlow() : null, Maneuver.INIT, $composer2, 48);
            State sceneFlag = FlowComposeUtil.a(scenarioViewModel != null ? scenarioViewModel.sceneFlagFlow() : null, false, $composer2, 48);
            // Only the modifier's bits are passed on; the other three arguments are fresh values
            // read from state.
            BackgroundSceneContent(modifier, getSceneStatus(sceneStatus), getSceneBackground(sceneBackground), getSceneFlag(sceneFlag), $composer2, $dirty & 14);
            $composer = $composer2;
            if (ComposerKt.H()) {
                ComposerKt.P();
                $composer = $composer2;
            }
        }
        sI1 restartScope = $composer.w();
        if (restartScope != null) {
            restartScope.a((composer2, changed1) -> backgroundSceneRestart(modifier, viewModel, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    /**
     * The four parameters use bit pairs 2/4, 16/32, 128/256 and 1024/2048; 1170 in mask 1171 means
     * all four are unchanged.
     */
    public static final void BackgroundSceneContent(Modifier modifier, final Maneuver sceneStatus, final Interruptions.Interruption sceneBackground, final boolean sceneFlag, Composer composer, final int changed) {
        Composer $composer;
        Modifier modifier2 = modifier;
        Composer $composer2 = composer.p(-1948015320);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.Q(modifier2) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer2.Q(sceneStatus) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer2.k(sceneBackground) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer2.c(sceneFlag) ? 2048 : 1024;
        }
        if ((($dirty & 1171) == 1170) && $composer2.s()) {
            $composer2.z();
            $composer = $composer2;
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1948015320, $dirty, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene (BackgroundScene.kt:73)");
            }
            Modifier bgColor = androidx.compose.foundation.BackgroundKt.b(modifier2, SceneColors.INSTANCE.getBackground(), null, 2, null);
            BoxWithConstraintsKt.a(bgColor, null, false, ComposableLambdas.e(58466322, true, new Function3() {
                public final void content(CaptureMetadata $this$BoxWithConstraints, Composer composer2, int changed2) {
                    Intrinsics.h($this$BoxWithConstraints, "$this$BoxWithConstraints");
                    if ((changed2 & 6) == 0) {
                        changed2 |= composer2.Q($this$BoxWithConstraints) ? 4 : 2;
                    }
                    if (((changed2 & 19) == 18) && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (ComposerKt.H()) {
                        ComposerKt.Q(58466322, changed2, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.BackgroundScene.<anonymous> (BackgroundScene.kt:75)");
                    }
                    // One dp scaled by the zoom ratio; it sizes the maneuver and drive layers and
                    // sets the foreground width.
                    float minSize = DpUtils.s(1.0f * $this$BoxWithConstraints.getZoomRatio());
                    // The grid is only drawn while no maneuver status is known yet
                    if (!Collections2.h(new Maneuver[]{Maneuver.INIT, null}).contains(sceneStatus)) {
                        composer2.R(-529198260);
                        ManeuverSceneKt.ManeuverScene(sceneStatus, minSize, composer2, 0);
                        composer2.G();
                    } else {
                        composer2.R(-529068959);
                        BackgroundSceneKt.showBackgroundGrid(androidx.compose.foundation.layout.SizeKt.d(Modifier.Companion, 0.0f, 1, null), composer2, 6);
                        composer2.G();
                    }
                    // Box children are drawn in order, so the drive layer covers the grid or
                    // maneuver layer and the foreground, added last, sits on top.
                    DriveBackgroundSceneKt.DriveBackgroundScene(androidx.compose.foundation.layout.SizeKt.d(Modifier.Companion, 0.0f, 1, null), minSize, sceneBackground, sceneFlag, composer2, 6, 0);
                    Modifier widthModifier = androidx.compose.foundation.layout.SizeKt.l(Modifier.Companion, minSize);
                    Alignment alignment = Alignment.Companion.e();
                    SceneForegroundKt.SceneForeground($this$BoxWithConstraints.a(widthModifier, alignment), composer2, 0, 0);
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    content((CaptureMetadata) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 3072, 6);
            $composer = $composer2;
            if (ComposerKt.H()) {
                ComposerKt.P();
                $composer = $composer2;
            }
        }
        sI1 restartScope = $composer.w();
        if (restartScope != null) {
            restartScope.a((composer2, changed1) -> backgroundSceneContentRestart(modifier2, sceneStatus, sceneBackground, sceneFlag, changed, (Composer) composer2, (Integer) changed1));
        }
    }

    public static final Interruptions.Interruption getSceneBackground(State<Interruptions.Interruption> state) {
        return (Interruptions.Interruption) state.getValue();
    }

    public static final Maneuver getSceneStatus(State<? extends Maneuver> state) {
        return (Maneuver) state.getValue();
    }

    /**
     * Unboxes the flag, so the state must hold a non-null Boolean; its initial value is false.
     */
    public static final boolean getSceneFlag(State<Boolean> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final Unit backgroundSceneRestart(Modifier modifier, ViewModelState viewModelState, int i, Composer composer, int i2) {
        BackgroundScene(modifier, viewModelState, composer, ChangedFlags.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final Unit backgroundSceneContentRestart(Modifier modifier, Maneuver maneuver, Interruptions.Interruption interruption, boolean z, int i, Composer composer, int i2) {
        BackgroundSceneContent(modifier, maneuver, interruption, z, composer, ChangedFlags.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to BackgroundGrid with the same changed bits.
     */
    public static final void showBackgroundGrid(Modifier modifier, Composer composer, int i) {
        BackgroundGrid(modifier, composer, i);
    }
}
