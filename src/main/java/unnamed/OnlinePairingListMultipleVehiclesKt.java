/*
 * Builds a Compose screen that lists vehicles for online pairing. VehicleList filters its input to
 * vehicles that are both online and pairing, remembers that list and whether any input vehicle was
 * dropped, and lays out a column with a title, a weighted LazyColumn, a logout button and a
 * progress footer. buildVehicleList fills the LazyColumn: VehicleItemContent renders each row
 * through PairableVehicle, and a trailing UnpairableVehicleText item is added when vehicles were
 * dropped. Each composable opens a restart group, reads its change flags to decide whether to
 * skip, emits its layout nodes in start/end pairs and registers an update method that reruns it
 * with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class OnlinePairingListMultipleVehiclesKt {

    // ==========================================================================
    // VEHICLE LIST SCREEN
    // ==========================================================================
    
    public static final void VehicleList(
        Modifier modifier,
        List idkVehicles,
        Function1 onClickVehicle,
        Function0 onClickBack,
        Function0 onClickLogout,
        Composer composer,
        int $changed
    ) {
        // Working copy of the change flags. Each parameter owns a three-bit slot starting at bit
        // 1: modifier bits 1–3, idkVehicles 4–6, onClickVehicle 7–9, onClickBack 10–12,
        // onClickLogout 13–15. updateVehicleList sets bit 0 before a rerun.
        int changed = $changed;
        // These null checks fail before any group is opened, so a null argument cannot leave a
        // restart group unbalanced.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(idkVehicles, "idkVehicles");
        Intrinsics.checkNotNullParameter(onClickVehicle, "onClickVehicle");
        Intrinsics.checkNotNullParameter(onClickBack, "onClickBack");
        Intrinsics.checkNotNullParameter(onClickLogout, "onClickLogout");
        // The group key is the same number passed to traceEventStart. Whichever branch runs, the
        // group is closed by endRestartGroup at the end of the method.
        Composer startRestartGroup = composer.startRestartGroup(-533652932);
        // A slot is filled in only when the caller left its two low bits clear. The composer then
        // compares the argument with the previous one and records 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            changed |= startRestartGroup.changed(modifier) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            // changedInstance compares by reference, so a new list object counts as changed even
            // when its contents are equal. A new list sets 32 and the same object sets 16.
            changed |= startRestartGroup.changedInstance(idkVehicles) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            changed |= startRestartGroup.changedInstance(onClickVehicle) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            changed |= startRestartGroup.changedInstance(onClickBack) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            changed |= startRestartGroup.changedInstance(onClickLogout) ? 16384 : 8192;
        }

        // The mask 9363 selects bit 0 plus the low bit of all five slots, and 9362 is that pattern
        // without bit 0. The body is therefore skipped only when every argument reports unchanged,
        // bit 0 is clear and the composer allows skipping.
        if ((changed & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -533652932,
                    changed,
                    -1,
                    "com.vw.remote.pairing.tabs.idkvehiclelist.OnlinePairingListMultipleVehicles (OnlinePairingListMultipleVehicles.kt:49)"
                );
            }

            // Remembers the filtered list across recompositions. It is rebuilt only when
            // idkVehicles compares unequal to the last value or when nothing has been stored yet.
            startRestartGroup.startReplaceableGroup(1541165462);
            boolean vehiclesChanged = startRestartGroup.changed(idkVehicles);
            Object rememberedVehicles = startRestartGroup.rememberedValue();
            if (vehiclesChanged || rememberedVehicles == Composer.Companion.getEmpty()) {
                ArrayList filteredVehicles = new ArrayList<>();
                rememberedVehicles = filteredVehicles;
                Iterator iterator = idkVehicles.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    IdkVehicleViewModel.IdkVehicleData it = (IdkVehicleViewModel.IdkVehicleData) item;
                    // Keeps a vehicle only if it is both online and pairing. A vehicle that is
                    // online but not pairing is dropped, as is one that is pairing but offline.
                    // Input order is preserved.
                    if (it.getOnlineData().isOnline()) {
                        if (it.getOnlineData().isPairing()) {
                            filteredVehicles.add(item);
                        }
                    }
                }

                startRestartGroup.updateRememberedValue(rememberedVehicles);
            }

            // This is the stored list object, so later checks against it see a stable instance
            // until the input list changes.
            List onlineVehicles = (List) rememberedVehicles;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(1541170710);
            // The flag depends on both lists, so a change in either recomputes it. The single |
            // makes both changed calls run; each call consumes a remembered slot, so
            // short-circuiting one would misalign later reads.
            boolean sizesChanged = startRestartGroup.changed(onlineVehicles) | startRestartGroup.changed(idkVehicles);
            Object rememberedFlag = startRestartGroup.rememberedValue();
            if (sizesChanged || rememberedFlag == Composer.Companion.getEmpty()) {
                // True when the filter dropped anything. With 5 input vehicles of which 3 are
                // online and pairing, 3 < 5 gives true. If all 5 qualify, or the input is empty (0
                // < 0), it is false.
                rememberedFlag = onlineVehicles.size() < idkVehicles.size();
                startRestartGroup.updateRememberedValue(rememberedFlag);
            }

            boolean hasUnpairableVehicles = (Boolean) rememberedFlag;
            startRestartGroup.endReplaceableGroup();

            // Children of the root column are spaced by the Lg size and aligned to the start edge.
            Arrangement.Vertical contentAlignment = AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getLg());
            Alignment.Companion alignment = Alignment.Companion;

            MeasurePolicy rootMeasurePolicy = ColumnKt.columnMeasurePolicy(
                contentAlignment,
                alignment.getStart(),
                startRestartGroup, 6
            );

            // The composite key hash and the composition locals are captured before startNode so
            // they can be written onto the column node below.
            int hash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);

            CompositionLocalMap rootCompositionLocals = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();

            // Node emission needs an applier. Without one, invalidApplier reports the error before
            // any node is started.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // This startNode is paired with the endNode after the footer. On first composition
            // createNode builds the node from the constructor; after that, useNode reuses the
            // existing node.
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer updater = Updater.constructor(startRestartGroup);

            // The measure policy and composition locals are pushed onto the node through the
            // updater on every pass.
            Updater.set(updater, rootMeasurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, rootCompositionLocals, node.getSetResolvedCompositionLocals());

            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();

            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids redundant updates on recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash)) {
                updater.updateRememberedValue(hash);
                updater.apply(hash, setCompositeKeyHash);
            }

            // The modifier is set last. Every node in this method and in PairableVehicle sets
            // policy, locals, hash and modifier in this same order.
            Updater.set(updater, materializedModifier, node.getSetModifier());

            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;

            // Title
            Modifier.Companion companion = Modifier.Companion;
            Modifier titleModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // The flags value 6 sets both low bits of the first slot for the full-width modifier
            // built from constants.
            IdkVehicleListKt.SelectVehicleToConnectTitle(titleModifier, startRestartGroup, 6);

            // Scrollable vehicle list
            Modifier listModifier = WeightedRowScope.weight(
                column,
                SizeKt.fillMaxWidth(companion, 1.0f),
                1.0f,
                false,
                2,
                null
            );

            // listModifier gives the list weight 1.0 in the column, so the LazyColumn takes the
            // height left over by the title, logout button and footer. Its items use the same Lg
            // spacing as the outer column.
            Arrangement.Vertical contentAlignmentLg = AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getLg());
            startRestartGroup.startReplaceableGroup(1880983281);
            // (changed & 896) == 256 is true when the onClickVehicle slot reports different, so a
            // new callback rebuilds the lambda. The filtered list instance and the unpairable flag
            // are also keys, so the stored lambda never captures stale values.
            boolean contentChanged = startRestartGroup.changedInstance(onlineVehicles) | ((changed & 896) == 256) | startRestartGroup.changed(hasUnpairableVehicles);

            Object rememberedContent = startRestartGroup.rememberedValue();
            // The lambda only declares items; buildVehicleList runs each time the LazyColumn
            // invokes it with its LazyListScope.
            if (contentChanged || rememberedContent == Composer.Companion.getEmpty()) {
                // LazyColumn content
                rememberedContent = (Function1) (lazyListScope) -> buildVehicleList(
                    onlineVehicles,
                    hasUnpairableVehicles,
                    onClickVehicle,
                    (LazyListScope) lazyListScope
                );
                startRestartGroup.updateRememberedValue(rememberedContent);
            }

            Function1 content = (Function1) rememberedContent;

            startRestartGroup.endReplaceableGroup();

            // The LazyColumn receives the remembered content lambda and the Lg spacing built
            // above.
            LazyDslKt.LazyColumn(
                listModifier,
                null,
                null,
                false,
                contentAlignmentLg,
                null,
                null,
                false,
                content,
                startRestartGroup,
                24576,
                238
            );

            // Logout button
            Modifier logoutModifier = PaddingKt.padding(
                column.align(companion, alignment.getCenterHorizontally()),
                AppResources.Sizes.INSTANCE.getLgPlus()
            );
            // changed >> 9 & 112 moves onClickLogout's slot (bits 13–15) into bits 4–6, the slot
            // of the button's second parameter, where the callback is passed. The footer below
            // does the same with changed >> 6 & 112 to move onClickBack's slot (bits 10–12), and
            // ORs in 6 for its constant modifier.
            IdkLogoutButtonKt.IdkLogoutButton(
                SizeKt.fillMaxWidth(logoutModifier, 1.0f),
                onClickLogout,
                startRestartGroup,
                changed >> 9 & 112
            );

            // Progress footer
            ProgressComponent.Progress(
                SizeKt.fillMaxWidth(companion, 1.0f),
                onClickBack,
                null,
                null,
                startRestartGroup,
                changed >> 6 & 112 | 6,
                12
            );

            // Closes the column node opened by startNode; the title, list, button and footer were
            // emitted as its children.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // When the composer returns a scope, the stored lambda lets recomposition rerun
        // VehicleList with the original arguments and flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((recomposer, changedFlags) -> updateVehicleList(
                modifier,
                idkVehicles,
                onClickVehicle,
                onClickBack,
                onClickLogout,
                $changed,
                (Composer) recomposer,
                ((Integer) changedFlags).intValue()
            ));
        }
    }

    /**
     * Builds the LazyList content for vehicle items.
     * After all items, appends "Unpairable vehicle" text if hasUnpairableVehicles is true.
     */
    public static final Unit buildVehicleList(
        List onlineVehicles,
        boolean hasUnpairableVehicles,
        Function1 onClickVehicle,
        LazyListScope lazyListScope
    ) {
        // The string names the LazyColumn receiver in the exception raised if it is null.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");

        // Maps every vehicle to a null content type. IndexedItemMapper wraps it into the
        // index-based function that items expects.
        Function1 contentType = item -> null;
        // Registers one item per filtered vehicle with a null key, so items are identified by
        // position. VehicleItemContent reads each vehicle by index from the same list whose size
        // is given here.
        lazyListScope.items(
            onlineVehicles.size(),
            null,
            new IndexedItemMapper(contentType, onlineVehicles),
            (Function4) ComposableLambdaKt.composableLambdaInstance(
                -632812321,
                true,
                new VehicleItemContent(onlineVehicles, onClickVehicle)
            )
        );

        // Unpairable vehicle text at the end if needed
        if (hasUnpairableVehicles) {
            // A single trailing item is added after all vehicles, but only when the filter dropped
            // something. The flags value 6 marks its constant Modifier.Companion argument.
            lazyListScope.item(
                null,
                null,
                (Function3) (scope, composer, changed) -> {
                    UnpairableVehicleTextInternal(Modifier.Companion, (Composer) composer, 6);
                    return Unit.INSTANCE;
                }
            );
        }

        // Returning Unit lets this method serve directly as the body of the Function1 content
        // lambda stored in VehicleList.
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it reruns VehicleList with the captured arguments and original flags.
     * The composer comes from the recomposer, and changedFlags is not read.
     */
    public static final Unit updateVehicleList(
        Modifier modifier,
        List idkVehicles,
        Function1 onClickVehicle,
        Function0 onClickBack,
        Function0 onClickLogout,
        int $changed,
        Composer composer,
        int changedFlags
    ) {
        // $changed | 1 sets bit 0, the bit the skip test requires to be clear, before
        // updateChangedFlags adjusts the flags.
        VehicleList(modifier, idkVehicles, onClickVehicle, onClickBack, onClickLogout, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // ==========================================================================
    // INDIVIDUAL VEHICLE ITEM
    // ==========================================================================
    
    public static final void PairableVehicle(
        Modifier modifier,
        String title,
        String subtitle,
        boolean pairing,
        boolean connected,
        Function0 onClick,
        Composer composer,
        int $changed
    ) {
        // Slots for PairableVehicle: modifier bits 1–3, title 4–6, subtitle 7–9, pairing 10–12,
        // connected 13–15, onClick 16–18.
        int changed = $changed;
        Composer startRestartGroup = composer.startRestartGroup(-746263633);
        if ((changed & 6) == 0) {
            changed |= startRestartGroup.changed(modifier) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= startRestartGroup.changed(title) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            changed |= startRestartGroup.changed(subtitle) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            changed |= startRestartGroup.changed(pairing) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            changed |= startRestartGroup.changed(connected) ? 16384 : 8192;
        }

        if ((196608 & changed) == 0) {
            // onClick is compared by reference. VehicleItemContent remembers its handler so that
            // this check reports unchanged across recompositions.
            changed |= startRestartGroup.changedInstance(onClick) ? 131072 : 65536;
        }

        // 74899 selects bit 0 plus the low bit of all six slots, and 74898 is that pattern without
        // bit 0. The body is skipped only when all six arguments report unchanged and no forced
        // rerun is pending.
        if ((changed & 74899) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -746263633,
                    changed,
                    -1,
                    "com.vw.remote.pairing.tabs.idkvehiclelist.PairableVehicle (OnlinePairingListMultipleVehicles.kt:114)"
                );
            }

            String pairingStatusText;
            // connected takes priority over pairing. With connected true and pairing true the
            // connected text is shown; with both false the pairable text is shown.
            if (connected) {
                pairingStatusText = StringResources_androidKt.stringResource(ResourceIds3.vehicleConnected, startRestartGroup, 0);
            } else if (pairing) {
                pairingStatusText = StringResources_androidKt.stringResource(ResourceIds3.vehiclePairing, startRestartGroup, 0);
            } else {
                pairingStatusText = StringResources_androidKt.stringResource(ResourceIds3.vehiclePairable, startRestartGroup, 0);
            }

            Modifier borderModifierParams = modifier;
            Modifier borderModifierEnd;
            // A connected vehicle gets no border and no click handler, so tapping its row does
            // nothing.
            if (connected) {
                borderModifierEnd = Modifier.Companion;
            } else {
                // One shape instance is used for both the border and the clip, so the outline and
                // the clipped area match.
                Shape cornerShape = RoundedCornerShapeKt.RoundedCornerShape(5);
                Modifier border = BorderModifiersKt.drawBorder(
                    Modifier.Companion,
                    AppResources.Sizes.INSTANCE.getHairlineSize(),
                    AppResources.ColorPalette.INSTANCE.getPrimary(),
                    cornerShape
                );

                Modifier clip = ClipKt.clip(border, cornerShape);
                // Click handling is chained after the border and the clip, so it wraps the
                // bordered, clipped modifier. The caller's onClick runs on tap.
                borderModifierEnd = ClickableKt.clickable(
                    clip,
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
                );
            }

            // The caller's modifier comes first, and the border, clip and click chain is appended
            // after it.
            Modifier it = borderModifierParams.then(borderModifierEnd);

            Alignment.Companion alignment = Alignment.Companion;
            // The outer box aligns its child to the top start.
            MeasurePolicy rootMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                alignment.getTopStart(),
                false
            );

            int hash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);

            CompositionLocalMap compositionLocals = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier boxModifier = ComposedModifierKt.materializeModifier(startRestartGroup, it);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxConstructor = node.getConstructor();

            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The box node is the outermost of the three nodes opened here; the last of the three
            // endNode calls closes it.
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(boxConstructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer boxUpdater = Updater.constructor(startRestartGroup);

            Updater.set(boxUpdater, rootMeasurePolicy, node.getSetMeasurePolicy());
            Updater.set(boxUpdater, compositionLocals, node.getSetResolvedCompositionLocals());

            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();

            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), hash)) {
                boxUpdater.updateRememberedValue(hash);
                boxUpdater.apply(hash, setCompositeKeyHash);
            }

            Updater.set(boxUpdater, boxModifier, node.getSetModifier());

            BoxScope box = BoxScopeInstance.INSTANCE;

            // Horizontal Row with vehicle icon, text, and pairing status
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            Modifier paddedRowModifier = PaddingKt.padding(
                rowModifier,
                AppResources.Sizes.INSTANCE.getMd(),
                DpUnits.dp(24),
                0,
                null
            );

            // Icon and text are spaced by the Md size inside the row and centred vertically.
            Arrangement.Horizontal rowArrangement = AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getMd());

            MeasurePolicy horizontalMeasurePolicy = RowKt.rowMeasurePolicy(
                rowArrangement,
                alignment.getCenterVertically(),
                startRestartGroup,
                6
            );

            int rowLayoutHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);

            CompositionLocalMap rowLayoutLocals = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier paddedRowModifierParams = ComposedModifierKt.materializeModifier(startRestartGroup, paddedRowModifier);

            Function0 rowLayoutConstructor = node.getConstructor();

            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The row node is opened inside the box and closed by the second endNode.
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(rowLayoutConstructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer rowUpdater = Updater.constructor(startRestartGroup);

            Updater.set(rowUpdater, horizontalMeasurePolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLayoutLocals, node.getSetResolvedCompositionLocals());

            Function2 setRowHash = node.getSetCompositeKeyHash();

            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowLayoutHash)) {
                rowUpdater.updateRememberedValue(rowLayoutHash);
                rowUpdater.apply(rowLayoutHash, setRowHash);
            }

            Updater.set(rowUpdater, paddedRowModifierParams, node.getSetModifier());

            RowScopeInstance weightedRow = RowScopeInstance.INSTANCE;

            // Vehicle icon
            Modifier iconModifier = PaddingKt.padding(
                companion,
                0.0f,
                DpUnits.dp(8),
                0.0f,
                0.0f,
                13,
                null
            );
            // The icon is tinted green when connected and grey otherwise. Its content description
            // is null.
            IconKt.Icon(
                PainterResources_androidKt.painterResource(DrawableResources2.vehicleIcon, startRestartGroup, 0),
                null,
                iconModifier,
                connected ? AppResources.ColorPalette.INSTANCE.getGreen() : AppResources.ColorPalette.INSTANCE.getGray(),
                startRestartGroup,
                432,
                0
            );

            // Title, subtitle and pairing status in a column
            Modifier textModifier = WeightedRowScope.weight(weightedRow, companion, 1.0f, false, 2, null);
            // The text column stacks title, subtitle and status from the top. The weight in
            // textModifier makes it fill the row width left after the icon.
            MeasurePolicy verticalMeasurePolicy = ColumnKt.columnMeasurePolicy(
                AlignmentHolder.INSTANCE.getTop(),
                alignment.getStart(),
                startRestartGroup,
                0
            );

            int textLayoutHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);

            CompositionLocalMap textLocals = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier textModifierParams = ComposedModifierKt.materializeModifier(startRestartGroup, textModifier);

            Function0 textConstructor = node.getConstructor();

            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The innermost node, closed by the first endNode.
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(textConstructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer textUpdater = Updater.constructor(startRestartGroup);

            Updater.set(textUpdater, verticalMeasurePolicy, node.getSetMeasurePolicy());
            Updater.set(textUpdater, textLocals, node.getSetResolvedCompositionLocals());

            Function2 setTextHash = node.getSetCompositeKeyHash();

            if (textUpdater.getInserting() || !Intrinsics.areEqual(textUpdater.rememberedValue(), textLayoutHash)) {
                textUpdater.updateRememberedValue(textLayoutHash);
                textUpdater.apply(textLayoutHash, setTextHash);
            }

            Updater.set(textUpdater, textModifierParams, node.getSetModifier());

            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;

            // This modifier is shared by the title, the subtitle and the base of the status
            // padding. For the title Text, changed >> 3 & 14 moves the title slot (bits 4–6) into
            // Text's first slot (bits 1–3); the subtitle uses >> 6 for bits 7–9. The | 48 sets
            // both low bits of the modifier slot.
            Modifier fullWidthModifier = SizeKt.fillMaxWidth(companion, 1.0f);

            // Title
            TextKt.Text(
                title,
                fullWidthModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                connected ? AppResources.TextStyles.INSTANCE.getStrong() : AppResources.TextStyles.INSTANCE.getBodyMedium(),
                startRestartGroup,
                changed >> 3 & 14 | 48,
                0,
                65532
            );

            // Subtitle
            TextKt.Text(
                subtitle,
                fullWidthModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                connected ? AppResources.TextStyles.INSTANCE.getStrong() : AppResources.TextStyles.INSTANCE.getBodySmall(),
                startRestartGroup,
                changed >> 6 & 14 | 48,
                0,
                65532
            );

            // Pairing status
            Modifier statusModifier = PaddingKt.padding(
                fullWidthModifier,
                0.0f,
                DpUnits.dp(16),
                0.0f,
                0.0f,
                13,
                null
            );
            // The status string is computed in this call, so its flag slot is left at 0 and Text
            // compares the string itself. Its style is BodySmall when connected and ButtonLabel
            // otherwise.
            TextKt.Text(
                pairingStatusText,
                statusModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                connected ? AppResources.TextStyles.INSTANCE.getBodySmall() : AppResources.TextStyles.INSTANCE.getButtonLabel(),
                startRestartGroup,
                48,
                0,
                65532
            );

            // The three endNode calls close the column, then the row, then the box, in reverse
            // order of opening. A missing or extra call would misnest the nodes.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Registers the rerun lambda with the original arguments and flags when the composer
        // returns a scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((recomposer, changedFlags) -> updatePairableVehicle(
                modifier,
                title,
                subtitle,
                pairing,
                connected,
                onClick,
                $changed,
                (Composer) recomposer,
                ((Integer) changedFlags).intValue()
            ));
        }
    }

    public static final Unit updatePairableVehicle(
        Modifier modifier,
        String title,
        String subtitle,
        boolean pairing,
        boolean connected,
        Function0 onClick,
        int $changed,
        Composer composer,
        int changedFlags
    ) {
        // Setting bit 0 with $changed | 1 keeps the skip test from matching on the rerun.
        // changedFlags from the recomposer is not used.
        PairableVehicle(modifier, title, subtitle, pairing, connected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // ==========================================================================
    // SUPPORTING COMPOSABLES
    // ==========================================================================
    
    public static final void UnpairableVehicleText(
        Modifier modifier,
        Composer composer,
        int $changed
    ) {
        // There is a single slot, for modifier, in bits 1–3.
        int changed = $changed;
        Composer startRestartGroup = composer.startRestartGroup(-1541473689);
        if ((changed & 6) == 0) {
            changed |= startRestartGroup.changed(modifier) ? 4 : 2;
        }

        // The test requires bit 1 set (modifier unchanged) and bit 0 clear (no forced rerun)
        // before the body is skipped.
        if ((changed & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1541473689,
                    changed,
                    -1,
                    "com.vw.remote.pairing.tabs.idkvehiclelist.UnpairableVehicleText (OnlinePairingListMultipleVehicles.kt:187)"
                );
            }

            // changed << 3 & 112 moves the modifier slot from bits 1–3 into Text's second slot,
            // bits 4–6, because modifier is Text's second argument.
            TextKt.Text(
                StringResources_androidKt.stringResource(ResourceIds3.vehicleUnpairable, startRestartGroup, 0),
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppResources.TextStyles.INSTANCE.getButtonLabel(),
                startRestartGroup,
                changed << 3 & 112,
                1572864,
                65532
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((recomposer, changedFlags) -> updateUnpairableVehicleText(
                modifier,
                $changed,
                (Composer) recomposer,
                ((Integer) changedFlags).intValue()
            ));
        }
    }

    public static final Unit updateUnpairableVehicleText(
        Modifier modifier,
        int $changed,
        Composer composer,
        int changedFlags
    ) {
        // Reruns the text with the low bit set, as the other update methods do.
        UnpairableVehicleText(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // ==========================================================================
    // INTERNAL ALIASES
    // ==========================================================================
    
    public static final void PairableVehicleInternal(Modifier modifier, String title, String subtitle, boolean pairing, boolean connected, Function0 onClick, Composer composer, int changed) {
        // This passes every argument through unchanged, flags included. VehicleItemContent calls
        // it for each row.
        PairableVehicle(modifier, title, subtitle, pairing, connected, onClick, composer, changed);
    }

    public static final void UnpairableVehicleTextInternal(Modifier modifier, Composer composer, int changed) {
        // Called from the trailing item added in buildVehicleList.
        UnpairableVehicleText(modifier, composer, changed);
    }
}
