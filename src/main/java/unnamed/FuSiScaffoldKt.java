/*
 * Lays out two caller-supplied slots, a top one and a bottom one, each sized to the part of a
 * screen-height guide region that overlaps where this layout sits in the window. Scaffold works
 * out a screen size once and keeps the layout's window bounds in remembered state, which an
 * onGloballyPositioned callback refreshes. From both it derives the two heights in dp. It then
 * emits a box holding a full-width column and stacks a top box and a bottom box in it, each only
 * when its height is above zero. scaffoldUpdate re-enters Scaffold when its scope is invalidated.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class FuSiScaffoldKt {
   /**
    * changed carries 3 comparison bits per parameter: modifier at 0x6, top at 0x70 and bottom at
    * 0x380, with bit 0 as a force flag. In defaults, bits 1, 2 and 4 mark modifier, top and bottom
    * as defaulted.
    */
   public static final void Scaffold(final Modifier modifier, Function3 topContent, Function3 bottomContent, Composer composer, final int changed, final int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Composer composer1 = composer.startRestartGroup(536767425);
      // A defaulted modifier is marked 6 and treated as static. Otherwise, when the caller left
      // both of its bits clear, the composer compares it and sets 4 for changed or 2 for same.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
      }

      // Top and bottom follow the same scheme one and two slots higher: 0x10 or 0x20 for top, and
      // 0x80 or 0x100 for bottom. They are compared with changedInstance, which compares the
      // lambdas by identity.
      int topDefault = defaults & 2;
      Function3 top;
      if (topDefault != 0) {
         dirty |= 0x30;
         top = topContent;
      } else if ((changed & 0x30) == 0) {
         top = topContent;
         dirty |= composer1.changedInstance(topContent) ? 32 : 16;
      } else {
         top = topContent;
      }

      int bottomDefault = defaults & 4;
      Function3 bottom;
      if (bottomDefault != 0) {
         dirty |= 0x180;
         bottom = bottomContent;
      } else if ((changed & 0x180) == 0) {
         bottom = bottomContent;
         dirty |= composer1.changedInstance(bottomContent) ? 256 : 128;
      } else {
         bottom = bottomContent;
      }

      // Skip when nothing changed and the composer allows skipping
      if ((dirty & 0x93) == 146 && composer1.getSkipping()) {
         composer1.skipToGroupEnd();
      } else {
         // Defaulted slots are resolved only after the skip check. The restart lambda receives
         // these resolved values, and because defaults is passed again they are replaced again on
         // the next run.
         if (topDefault != 0) {
            top = FuSiScaffoldSingletons.INSTANCE.defaultTopContent();
         }

         if (bottomDefault != 0) {
            bottom = FuSiScaffoldSingletons.INSTANCE.defaultBottomContent();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(536767425, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.FuSiScaffold (FuSiScaffold.kt:49)");
         }

         Context context0 = (Context)composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // isLandscape holds the LocalInspectionMode value, which is true when the layout is
         // composed in inspection mode. That value chooses between the two size sources and the
         // two initial bounds below.
         boolean isLandscape = (Boolean)composer1.consume(InspectionModeKt.getLocalInspectionMode());
         Configuration configuration = (Configuration)composer1.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
         Density displayDensity = (Density)composer1.consume(CompositionLocalsKt.getLocalDensity());
         composer1.startReplaceGroup(-1329184908);
         Object sizeSlot = composer1.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         // The size is remembered with no key, so it is computed on the first composition of this
         // call and reused on later recompositions, even if the configuration changes.
         if (sizeSlot == composerCompanion.getEmpty()) {
            long size;
            // In inspection mode the size comes from the configuration's dp screen size converted
            // to pixels with the current density. Otherwise it comes from ScreenMetrics for the
            // context. Both paths pack the size with FuSiUnits.size into the long that width and
            // height later read.
            if (isLandscape) {
               size = FuSiUnits.size(
                     (int)FuSiUnits.toPx(displayDensity, configuration.screenWidthDp), (int)FuSiUnits.toPx(displayDensity, configuration.screenHeightDp)
               );
            } else {
               ScreenMetrics metrics = ScreenMetrics.Companion.fromContext(context0);
               size = FuSiUnits.size(metrics.getWidth(), metrics.getHeight());
            }

            sizeSlot = size;
            composer1.updateRememberedValue(sizeSlot);
         }

         long screenWidthAndHeight = (Long)sizeSlot;
         composer1.endReplaceGroup();
         composer1.startReplaceGroup(-1329172331);
         Object stateSlot = composer1.rememberedValue();
         // Bounds start as the whole screen in inspection mode. Otherwise they start as an
         // all-zero rect, which makes both heights zero until the first positioning update
         // arrives.
         if (stateSlot == composerCompanion.getEmpty()) {
            Rect bounds;
            if (isLandscape) {
               bounds = new Rect(0.0F, 0.0F, FuSiUnits.width(screenWidthAndHeight), FuSiUnits.height(screenWidthAndHeight));
            } else {
               bounds = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
            }

            // structuralEqualityPolicy makes a write of an equal Rect leave readers valid, so
            // repeated positioning at the same bounds does not recompose Scaffold again.
            stateSlot = SnapshotStateKt.mutableStateOf(bounds, SnapshotStateKt.structuralEqualityPolicy());
            composer1.updateRememberedValue(stateSlot);
         }

         MutableState boundsState = (MutableState)stateSlot;
         composer1.endReplaceGroup();
         Density displayDensity1 = (Density)composer1.consume(CompositionLocalsKt.getLocalDensity());
         ScreenGuides.Companion guides = ScreenGuides.Companion;
         // Each height is the overlap of a guide region with the layout's window bounds: both
         // region edges are clamped into the bounds' top and bottom, subtracted, and turned into
         // dp. Example: bounds 200..1800 and region 100..600 give 600 - 200 = 400 px. With bounds
         // 700..1800, both edges clamp to 700, so the height is 0 and the slot is hidden. Reading
         // the state here also subscribes this composition to later bounds changes.
         float bottomHeight = FuSiUnits.toDp(displayDensity1,
            RangesKt.coerceIn(guides.bottomRegionEnd(FuSiUnits.height(screenWidthAndHeight)), getState(boundsState).getTop(), getState(boundsState).getBottom())
               - RangesKt.coerceIn(guides.bottomRegionStart(FuSiUnits.height(screenWidthAndHeight)), getState(boundsState).getTop(), getState(boundsState).getBottom())
         );
         // topHeight is derived the same way from the top region, with the density read again.
         float topHeight = FuSiUnits.toDp((Density)composer1.consume(CompositionLocalsKt.getLocalDensity()),
            RangesKt.coerceIn(guides.topRegionEnd(FuSiUnits.height(screenWidthAndHeight)), getState(boundsState).getTop(), getState(boundsState).getBottom())
               - RangesKt.coerceIn(guides.topRegionStart(FuSiUnits.height(screenWidthAndHeight)), getState(boundsState).getTop(), getState(boundsState).getBottom())
         );
         composer1.startReplaceGroup(-1329115463);
         Object callbackSlot = composer1.rememberedValue();
         // The callback is remembered, so onGloballyPositioned gets the same instance on every
         // recomposition. It writes the layout's window bounds into boundsState.
         if (callbackSlot == composerCompanion.getEmpty()) {
            callbackSlot = (Function1)(layoutCoordinates -> updateState$lambda$4$lambda$3(boundsState, (LayoutCoordinates)layoutCoordinates));
            composer1.updateRememberedValue(callbackSlot);
         }

         Function1 onPositioned = (Function1)callbackSlot;
         composer1.endReplaceGroup();
         // The callback is attached to the caller's modifier, so the bounds measured are those of
         // the outer box holding the whole scaffold.
         Modifier boxModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
         composer1.startReplaceableGroup(733328855);
         Alignment.Companion alignment = Alignment.Companion;
         // The outer box places children at top-start and, with false, does not pass its minimum
         // constraints on to them.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
         composer1.startReplaceableGroup(-1323940314);
         int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
         CompositionLocalMap boxLocals = composer1.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Modifier boxContent = ComposedModifierKt.materializeModifier(composer1, boxModifier);
         // invalidApplier throws, so a node is emitted only when the composer has an applier.
         if (composer1.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // When inserting, a new layout node is created from the factory. Otherwise the node
         // already at this position is reused and only updated.
         composer1.startReusableNode();
         if (composer1.getInserting()) {
            composer1.createNode(boxFactory);
         } else {
            composer1.useNode();
         }

         Composer boxUpdater = Updater.constructor(composer1);
         Updater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         Updater.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         Function2 boxSetHash = node.getSetCompositeKeyHash();
         // The composite key hash is pushed to the node only on insert or when it differs from the
         // remembered value, so an unchanged node skips this update.
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, boxSetHash);
         }

         Updater.set(boxUpdater, boxContent, node.getSetModifier());
         composer1.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The column spans the full width of the outer box and is aligned top-center within it.
         Modifier columnModifier = boxScope.align(SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null), alignment.getTopCenter());
         composer1.startReplaceableGroup(-483455358);
         // The column lays out children in order, so the bottom box sits directly under the top
         // box, or at the top when the top box is absent, rather than at its region's own
         // position.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.INSTANCE.getTop(), alignment.getStart(), composer1, 0);
         composer1.startReplaceableGroup(-1323940314);
         int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
         CompositionLocalMap columnLocals = composer1.getCurrentCompositionLocalMap();
         Function0 columnFactory = node.getConstructor();
         Modifier columnContent = ComposedModifierKt.materializeModifier(composer1, columnModifier);
         if (composer1.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer1.startReusableNode();
         if (composer1.getInserting()) {
            composer1.createNode(columnFactory);
         } else {
            composer1.useNode();
         }

         Composer columnUpdater = Updater.constructor(composer1);
         Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
         Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
         Function2 columnSetHash = node.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, columnSetHash);
         }

         Updater.set(columnUpdater, columnContent, node.getSetModifier());
         composer1.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Each optional box sits in its own replace group, so adding or dropping it when its
         // height crosses zero does not shift the slots of what follows.
         composer1.startReplaceGroup(1343429530);
         float zero = 0;
         // Only a strictly positive height shows the slot. A height of exactly zero, as before the
         // first positioning outside inspection mode, emits nothing.
         if (Float.compare(topHeight, zero) > 0) {
            Modifier topModifier = SizeKt.height(
               SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null), RangesKt.coerceAtLeast(topHeight, zero)
            );
            // topChanged moves the top slot's bits from 0x70 of dirty up to 0x1c00, and the invoke
            // shifts them back to 0x70 and ORs in 6 for the scope argument. Example: a changed top
            // gives 0x20, then 0x800, then 0x20 | 6 = 0x26.
            int topChanged = dirty << 6 & 0x1c00;
            composer1.startReplaceableGroup(733328855);
            MeasurePolicy topPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            composer1.startReplaceableGroup(-1323940314);
            int topHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap topLocals = composer1.getCurrentCompositionLocalMap();
            Function0 topFactory = node.getConstructor();
            Modifier topBoxContent = ComposedModifierKt.materializeModifier(composer1, topModifier);
            if (composer1.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            composer1.startReusableNode();
            if (composer1.getInserting()) {
               composer1.createNode(topFactory);
            } else {
               composer1.useNode();
            }

            Composer topUpdater = Updater.constructor(composer1);
            Updater.set(topUpdater, topPolicy, node.getSetMeasurePolicy());
            Updater.set(topUpdater, topLocals, node.getSetResolvedCompositionLocals());
            Function2 topSetHash = node.getSetCompositeKeyHash();
            if (topUpdater.getInserting() || !Intrinsics.areEqual(topUpdater.rememberedValue(), topHash)) {
               topUpdater.updateRememberedValue(topHash);
               topUpdater.apply(topHash, topSetHash);
            }

            Updater.set(topUpdater, topBoxContent, node.getSetModifier());
            composer1.startReplaceableGroup(2058660585);
            // The slot is called inside this fixed-height box's content group, so everything it
            // emits becomes children of that box.
            top.invoke(boxScope, composer1, topChanged >> 6 & 0x70 | 6);
            composer1.endReplaceableGroup();
            composer1.endNode();
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
         }

         composer1.endReplaceGroup();
         composer1.startReplaceGroup(1343439793);
         if (Float.compare(bottomHeight, zero) > 0) {
            Modifier bottomModifier = SizeKt.height(
               SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null), RangesKt.coerceAtLeast(bottomHeight, zero)
            );
            // For bottom, dirty << 3 moves its bits (0x80 same, 0x100 changed) into 0x1c00, and >>
            // 6 lands them at 0x10 or 0x20, the same position the top slot uses. Example: 0x100 <<
            // 3 = 0x800, then >> 6 gives 0x20, then | 6 gives 0x26.
            int bottomChanged = dirty << 3 & 0x1c00;
            composer1.startReplaceableGroup(733328855);
            MeasurePolicy bottomPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            composer1.startReplaceableGroup(-1323940314);
            int bottomHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap bottomLocals = composer1.getCurrentCompositionLocalMap();
            Function0 bottomFactory = node.getConstructor();
            Modifier bottomBoxContent = ComposedModifierKt.materializeModifier(composer1, bottomModifier);
            if (composer1.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            composer1.startReusableNode();
            if (composer1.getInserting()) {
               composer1.createNode(bottomFactory);
            } else {
               composer1.useNode();
            }

            Composer bottomUpdater = Updater.constructor(composer1);
            Updater.set(bottomUpdater, bottomPolicy, node.getSetMeasurePolicy());
            Updater.set(bottomUpdater, bottomLocals, node.getSetResolvedCompositionLocals());
            Function2 bottomSetHash = node.getSetCompositeKeyHash();
            if (bottomUpdater.getInserting() || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomHash)) {
               bottomUpdater.updateRememberedValue(bottomHash);
               bottomUpdater.apply(bottomHash, bottomSetHash);
            }

            Updater.set(bottomUpdater, bottomBoxContent, node.getSetModifier());
            composer1.startReplaceableGroup(2058660585);
            bottom.invoke(boxScope, composer1, bottomChanged >> 6 & 0x70 | 6);
            composer1.endReplaceableGroup();
            composer1.endNode();
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
         }

         // From here the groups and nodes opened above close in reverse order. First come the
         // bottom group, the column's content group, the column node and its two layout groups.
         // Then come the box's content group, the box node and its two layout groups. Each end
         // must match its start.
         composer1.endReplaceGroup();
         composer1.endReplaceableGroup();
         composer1.endNode();
         composer1.endReplaceableGroup();
         composer1.endReplaceableGroup();
         composer1.endReplaceableGroup();
         composer1.endNode();
         composer1.endReplaceableGroup();
         composer1.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // When endRestartGroup returns a scope, the lambda registered here lets the runtime re-run
      // Scaffold on its own with the same arguments and the resolved slots.
      ScopeUpdateScope scopeUpdateScope0 = composer1.endRestartGroup();
      if (scopeUpdateScope0 != null) {
         Function3 finalTop = top;
         Function3 finalBottom = bottom;
         scopeUpdateScope0.updateScope((updateComposer, force) -> scaffoldUpdate$lambda$8(modifier, finalTop, finalBottom, changed, defaults, (Composer)updateComposer, (Integer)force));
      }
   }

   /**
    * changed | 1 sets bit 0, which the skip test in Scaffold requires to be clear, so the re-run
    * recomposes instead of skipping.
    */
   public static final Unit scaffoldUpdate$lambda$8(Modifier modifier, Function3 topContent, Function3 bottomContent, int changed, int defaults, Composer composer, int force) {
      Scaffold(modifier, topContent, bottomContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Reading through getValue during composition records a dependency on boundsState, which is why
    * a later setState recomposes Scaffold.
    */
   public static final Rect getState(MutableState boundsState) {
      return (Rect)boundsState.getValue();
   }

   public static final void setState(MutableState boundsState, Rect bounds) {
      boundsState.setValue(bounds);
   }

   /**
    * boundsInWindow gives the node's bounds in window coordinates. Storing them recomposes
    * Scaffold with new heights unless the Rect equals the previous one.
    */
   public static final Unit updateState$lambda$4$lambda$3(MutableState boundsState, LayoutCoordinates layoutCoordinates) {
      Intrinsics.checkNotNullParameter(layoutCoordinates, "");
      setState(boundsState, LayoutCoordinatesKt.boundsInWindow(layoutCoordinates));
      return Unit.INSTANCE;
   }
}
