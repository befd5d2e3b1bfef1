/*
 * Draws a thin red horizontal bar inside a Compose row. Divider works out which arguments changed
 * from the bit masks and skips the body when nothing did. Otherwise it emits the row node with its
 * measure policy, locals, key hash and modifier, then adds the children. When isVerticalAligned is
 * false, a weight-1 spacer comes before a weight-4 bar; when true, the bar spans the full width.
 * updateDivider is the restart entry that the runtime calls to recompose the same call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DividerKt {
    /**
     * Re-runs Divider with the arguments captured at the first call; OR-ing bit 1 into changed
     * marks the restart as forced, so the skip test in Divider cannot pass.
     */
    public static final Unit updateDivider(Modifier modifier, boolean isVerticalAligned, int changed, int defaults, Composer composer, int nextDefaults) {
        Divider(modifier, isVerticalAligned, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void Divider(Modifier modifier, boolean isVerticalAligned, Composer composer, int changed, int defaults) {
        int mask = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer restartComposer = composer.startRestartGroup(-1937240588);
        // Bit flags record which arguments changed or fall back to their defaults.
        if ((defaults & 1) != 0) {
            // Bit 1 of defaults sets the modifier's slot to 6, which the skip test reads as
            // unchanged, since 6 & 19 is 2.
            mask = changed | 6;
        } else if ((changed & 6) == 0) {
            // The composer compares the modifier only when the caller left its state unknown (bits
            // 2 and 4 clear): 4 means changed, 2 means same; the boolean below does the same with
            // 32 and 16.
            mask = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int alignedDefault = defaults & 2;
        if (alignedDefault != 0) {
            mask |= 48;
        } else if ((changed & 48) == 0) {
            mask |= restartComposer.changed(isVerticalAligned) ? 32 : 16;
        }
        // Example: modifier same (2) plus flag same (16) gives 18, so with the force bit clear a
        // skipping composer jumps past the whole group; a set force bit makes mask & 19 equal 19
        // and the body runs.
        if ((mask & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (alignedDefault != 0) {
                // A defaulted flag falls back to false, which gives the spacer-plus-weighted-bar
                // layout.
                isVerticalAligned = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1937240588, mask, -1, "com.example.remote.composeui.generic.Divider (Divider.kt:30)");
            }
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), restartComposer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The existing layout node is reused on recomposition and a new one is created only
            // while inserting; everything emitted before endNode becomes its content.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer composer2 = Updater.create(restartComposer);
            Updater.set(composer2, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(composer2, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 function2 = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only on first insert or when it differs from the remembered
            // one, so an unchanged hash costs no node update.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                composer2.updateRememberedValue(compositeKeyHash);
                composer2.apply(compositeKeyHash, function2);
            }
            Updater.set(composer2, composed, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The conditional spacer has its own replace group, so the slot table stays aligned
            // whether or not the spacer is emitted.
            restartComposer.startReplaceGroup(2092183170);
            if (!isVerticalAligned) {
                SpacerKt.Spacer(WeightedRowScope.weight(rowScope, Modifier.Companion, 1.0F, false, 2, null), restartComposer, 0);
            }
            restartComposer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // Example: with the flag false, weights 1 and 4 split the row 1:4, so the bar takes
            // the right 80% of the width.
            Modifier modifier2 = companion.then(isVerticalAligned
                    ? SizeKt.fillMaxWidth(companion, 0.0F, 1, null)
                    : WeightedRowScope.weight(rowScope, companion, 4.0F, false, 2, null));
            float fLayer = AppResources.Dimens.INSTANCE.getThin();
            BoxKt.Box(BackgroundKt.background(SizeKt.height(modifier2, fLayer), AppResources.ColorPalette.INSTANCE.getRed(), RectangleShapeKt.getRectangleShape()), restartComposer, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is null when the runtime does not need to restart this group; otherwise it
        // gets the lambda that calls this function again.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Copied into a local because the parameter is reassigned above, and a lambda may only
            // capture effectively final variables.
            boolean aligned = isVerticalAligned;
            scope.updateScope((nextComposer, force) -> updateDivider(modifier, aligned, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }
}
