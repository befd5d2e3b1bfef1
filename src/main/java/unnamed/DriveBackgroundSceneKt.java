/*
 * Compose UI that chooses and draws the drive-screen background. DriveBackgroundScene lays out a
 * centered Box and fills it according to the current interruption: an obstacle or key-out-of-range
 * image through DriveInterruptsBackground, or the lane frame from CarDrivingBackground when
 * nothing interrupts and the scene is enabled, or nothing at all. Each composable opens a restart
 * group and builds a dirty bitmask recording which arguments changed. It skips its body when none
 * did, and on exit registers a lambda that re-enters it through its recompose helper.
 * drawEdgeLines is the draw callback that CarDrivingBackground remembers and hands to Canvas.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class DriveBackgroundSceneKt {
    /**
     * Argument changes are tracked in dirty as 3-bit slots, one per argument, sitting above a
     * lowest force bit: modifier uses mask 6, parentSize 0x30, interruption 0x180 and enabled
     * 0xc00. Within a slot, 2 means unchanged, 4 means changed and 6 marks an argument left at its
     * default.
     */
    public static final void DriveBackgroundScene(final Modifier modifier, final float parentSize, final Interruptions.Interruption interruption, final boolean enabled, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        // Each start call below is paired with an end call in nested order on every path; the
        // restart group is closed by endRestartGroup even when the body is skipped.
        Composer restartComposer = composer.startRestartGroup(-1033951091);
        // Only bit 0 of defaults leads to a substituted value (Modifier.Companion); the other
        // default bits just mark their slots as 6, and the passed value is used as is.
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(parentSize) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(interruption) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enabled) ? 2048 : 1024;
        }
        // 0x493 selects the force bit plus the low bit of each of the four slots. Equality with
        // 1170 means every slot is 2 or 6 and force is clear, so the previous output is kept if
        // the composer allows skipping. Example: dirty 0x492 skips, while 0x494 (modifier changed)
        // runs the body.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default modifier is substituted only after the skip test, so a skipped call
            // leaves resolvedModifier as passed.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1033951091, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.DriveBackgroundScene (DriveBackgroundScene.kt:45)");
            }
            Alignment contentAlignment = Alignment.Companion.getCenter();
            restartComposer.startReplaceableGroup(733328855);
            // Inline Box with centered content; the false argument keeps the Box from passing
            // minimum constraints on to its children.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restartComposer, 6);
            restartComposer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(resolvedModifier);
            // Emitting a node needs an applier, and invalidApplier throws when the composer has
            // none.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the node already at this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            // The measure policy and CompositionLocals are pushed to the node through Updater.set;
            // the composite key hash is handled separately below.
            Composer updater = Updater.constructor(restartComposer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when the node is new or the stored hash
            // differs, keeping the remembered slot and the node in step.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            // The modifier chain is applied to the open node before any child content is composed.
            materializer.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.of(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // An interruption takes precedence over enabled. The lane frame appears only when
            // interruption is neither ObstacleDetected nor KeyOutOfRange, and that includes null,
            // since instanceof is false for null.
            if (interruption instanceof Interruptions.Interruption.ObstacleDetected) {
                restartComposer.startReplaceGroup(725626845);
                ObstaclePosition position = ((Interruptions.Interruption.ObstacleDetected) interruption).getObstaclePosition();
                // Each handled obstacle position maps to one drawable; any other position opens
                // and closes an empty group, so the group structure has the same shape in every
                // case.
                switch (position) {
                    case IN_FRONT_OF_THE_CAR:
                        restartComposer.startReplaceGroup(725722790);
                        // dirty & 0x70 forwards parentSize's change state unshifted because
                        // parentSize is also slot 1 in the child; defaults 1 leaves the child's
                        // modifier at its default.
                        DriveInterruptsBackground(null, parentSize, DriveImages.FRONT_OF_CAR, restartComposer, dirty & 0x70, 1);
                        restartComposer.endReplaceGroup();
                        break;
                    case BEHIND_THE_CAR:
                        restartComposer.startReplaceGroup(726003619);
                        DriveInterruptsBackground(null, parentSize, DriveImages.BEHIND_CAR, restartComposer, dirty & 0x70, 1);
                        restartComposer.endReplaceGroup();
                        break;
                    case IN_FRONT_OF_THE_CAR_AND_BEHIND:
                        restartComposer.startReplaceGroup(726303327);
                        DriveInterruptsBackground(null, parentSize, DriveImages.FRONT_AND_BEHIND, restartComposer, dirty & 0x70, 1);
                        restartComposer.endReplaceGroup();
                        break;
                    default:
                        restartComposer.startReplaceGroup(726558984);
                        restartComposer.endReplaceGroup();
                        break;
                }
                restartComposer.endReplaceGroup();
            } else if (interruption instanceof Interruptions.Interruption.KeyOutOfRange) {
                restartComposer.startReplaceGroup(726682922);
                DriveInterruptsBackground(null, parentSize, DriveImages.KEY_OUT_OF_RANGE, restartComposer, dirty & 0x70, 1);
                restartComposer.endReplaceGroup();
            } else if (enabled) {
                restartComposer.startReplaceGroup(726896977);
                CarDrivingBackground(null, parentSize, restartComposer, dirty & 0x70, 1);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(726992426);
                restartComposer.endReplaceGroup();
            }
            // Groups close in reverse order of opening: content group, node, node group, then the
            // Box group.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Modifier finalModifier = resolvedModifier;
        // A returned scope lets this call restart on its own; the lambda captures the resolved
        // modifier and the original flags so a restart replays the same call.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((nextComposer, force) -> recomposeDriveBackgroundScene(finalModifier, parentSize, interruption, enabled, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry point. changed | 1 sets the force bit that the skip test requires to be clear,
     * so a restarted call always runs its body.
     */
    public static final Unit recomposeDriveBackgroundScene(Modifier modifier, float parentSize, Interruptions.Interruption interruption, boolean enabled, int changed, int defaults, Composer composer, int force) {
        DriveBackgroundScene(modifier, parentSize, interruption, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Fills the available space with a Box and shows imageRes in it as a parentSize square,
     * centered and scaled with ContentScale.Fit. Slots are modifier 6, parentSize 0x30 and
     * imageRes 0x180.
     */
    public static final void DriveInterruptsBackground(Modifier modifier, float parentSize, int imageRes, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(386734801);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(parentSize) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(imageRes) ? 256 : 128;
        }
        // 0x93 covers the force bit and the low bit of the three slots; 146 means all three slots
        // are unchanged or defaulted.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(386734801, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.DriveInterruptsBackground (DriveBackgroundScene.kt:140)");
            }
            Modifier fillModifier = SizeKt.fillMaxSize(resolvedModifier, 0.0F, 1, null);
            restartComposer.startReplaceableGroup(733328855);
            Alignment.Companion alignments = Alignment.Companion;
            // The Box's own alignment is top-start, but its only child overrides this with
            // align(center) below.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(fillModifier);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor(restartComposer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializer.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.of(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // The image gets the same width and height, parentSize, and is centered inside the
            // full-size Box.
            Modifier imageModifier = BoxScopeInstance.INSTANCE.align(SizeKt.size(Modifier.Companion,
                    parentSize), alignments.getCenter());
            // dirty >> 6 & 0xe moves imageRes's slot (bits 7 to 9) down to slot 0, which is where
            // painterResource expects it.
            ImageKt.Image(PainterResources_androidKt.painterResource(imageRes, restartComposer, dirty >> 6 & 0xe), "Drive interrupts image", imageModifier, null, ContentScale.Companion.getFit(), 0.0F, null, restartComposer, 24624,
                    104);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            Modifier finalModifier = resolvedModifier;
            restartScope.updateScope((nextComposer, force) -> recomposeDriveInterruptsBackground(finalModifier, parentSize, imageRes, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit recomposeDriveInterruptsBackground(Modifier modifier, float parentSize, int imageRes, int changed, int defaults, Composer composer, int force) {
        DriveInterruptsBackground(modifier, parentSize, imageRes, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the lane frame: a box filled with the line color, 0.7 × size tall and half that wide,
     * with drawEdgeLines painting over it. It tracks two slots, modifier (mask 6) and size (mask
     * 0x30).
     */
    public static final void CarDrivingBackground(Modifier modifier, float size, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(1417686467);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(size) ? 32 : 16;
        }
        // 0x13 is the force bit plus the low bits of the two slots; 18 means both slots are
        // unchanged or defaulted.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1417686467, dirty, -1,
                        "technology.cariad.cat.remoteparkassist.plugin.internal.compose.background.CarDrivingBackground (DriveBackgroundScene.kt:96)");
            }
            // Example: size 200 gives a height of 140 dp and, through translation / 2, a width of
            // 70 dp.
            float translation = DpUnits.dp(0.7F * size);
            // The background is applied to the caller's modifier first, then width and height
            // bound the area that Canvas receives and draws in.
            Modifier frameModifier = SizeKt.height(SizeKt.width(BackgroundKt.background(modifier,
                    Palette.INSTANCE.getLineColor(), null, 2, null), DpUnits.dp(translation / 2)), translation);
            restartComposer.startReplaceGroup(2012794952);
            // The draw lambda captures nothing, so it is created once when the slot is still empty
            // and stored; later recompositions hand Canvas the same instance.
            Object remembered = restartComposer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1) drawScope -> drawEdgeLines((DrawScope) drawScope);
                restartComposer.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            restartComposer.endReplaceGroup();
            CanvasKt.Canvas(frameModifier, onDraw, restartComposer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            Modifier finalModifier = modifier;
            restartScope.updateScope((nextComposer, force) -> recomposeCarDrivingBackground(finalModifier, size, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit recomposeCarDrivingBackground(Modifier modifier, float size, int changed, int defaults, Composer composer, int force) {
        CarDrivingBackground(modifier, size, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Paints three lines in the current draw area, all with the stroke width from
     * getInterruptStrokeSize converted to pixels: a vertical line near each side in the line
     * color, and a horizontal line in the edge color.
     */
    public static final Unit drawEdgeLines(DrawScope drawScope) {
        float interruptStrokeSize = DrawingScope.toPx(drawScope, Dimens.INSTANCE.getInterruptStrokeSize());
        // Half the stroke insets the vertical lines so their whole stroke falls inside the width;
        // adding 0 leaves the left offset equal to that half.
        float pathSize = interruptStrokeSize / 2;
        float cornerlineOffset = pathSize + 0.0F;
        float rightLineOffset = SizeUtils.width(DrawingScope.getSize(drawScope)) - pathSize;
        // The horizontal line sits 1.5 strokes below the area's bottom. Example: stroke 4 px on a
        // 70 × 140 px area puts the verticals at x 2 and 68 and the horizontal at y 146.
        float obstacleLineOffset = SizeUtils.height(DrawingScope.getSize(drawScope)) + 1.5F * interruptStrokeSize;
        Palette palette = Palette.INSTANCE;
        // The left and right lines both run the full height, from y 0 down to the area's height.
        DrawingScope.drawLine(drawScope, ColorValues.toColor(palette.getLineColor()), OffsetKt.Offset(cornerlineOffset, 0.0F), OffsetKt.Offset(cornerlineOffset, SizeUtils.height(DrawingScope.getSize(drawScope))), interruptStrokeSize, 0, null, 0.0F, null,
                0, 496, null);
        DrawingScope.drawLine(drawScope, ColorValues.toColor(palette.getLineColor()), OffsetKt.Offset(rightLineOffset, 0.0F), OffsetKt.Offset(rightLineOffset, SizeUtils.height(DrawingScope.getSize(drawScope))), interruptStrokeSize, 0, null, 0.0F, null,
                0, 496, null);
        DrawingScope.drawLine(drawScope, ColorValues.toColor(palette.getEdgeColor()), OffsetKt.Offset(0.0F, obstacleLineOffset), OffsetKt.Offset(SizeUtils.width(DrawingScope.getSize(drawScope)), obstacleLineOffset), interruptStrokeSize, 0, null, 0.0F, null,
                0, 496, null);
        return Unit.INSTANCE;
    }
}
