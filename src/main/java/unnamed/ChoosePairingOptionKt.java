/*
 * Renders a vehicle pairing screen with Jetpack Compose: a scrollable list of selectable vehicle
 * types, and below it a centered button that starts pairing with the selected type.
 * ChoosePairingOption lays out a column holding PairingOptionsBody and the button.
 * PairingOptionsBody draws a header with RequirementsButton, then one PairingOption card per entry
 * of pairingOptions. Selection state is not stored here: the caller passes the current vehicleType
 * in and gets choices back through updateSelectedVehicleType. The button calls exactly one of
 * three callbacks, chosen by the selected type's pairing method. Each composable ends by
 * registering a *WithFlags restart function, which the runtime uses to recompose that function
 * alone.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import com.vw.remote.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the pairing screen's composables and the two shared values they read: the list of offered
 * vehicle types and the card shape.
 */
public abstract class ChoosePairingOptionKt {
    /**
     * Vehicle types shown as option cards, in the order VehicleType.getEntries returns them,
     * without VW_COLLECTION_2. It is filled once in the static initializer and read by
     * PairingOptionsBody on every composition.
     */
    public static final List pairingOptions;
    /**
     * Rounded shape with small corners. PairingOption uses it for the selected fill, the
     * unselected border and the clip, so all three follow the same outline.
     */
    public static final Shape optionCardBorder;

    static {
        // Copies every enum entry except VW_COLLECTION_2 into a new list. For example, entries A,
        // VW_COLLECTION_2, B give [A, B].
        Iterable iterable = VehicleType.getEntries();
        Collection collection = new ArrayList();
        for (Object entry : iterable) {
            Object current;
            Object candidate = current = entry;
            if ((VehicleType) current == VehicleType.VW_COLLECTION_2) {
                continue;
            }
            collection.add(candidate);
        }
        // Converted to a Kotlin read-only list so the stored value is not the mutable ArrayList
        // built above.
        pairingOptions = CollectionsKt.toList(collection);
        optionCardBorder = RoundedCornerShapeKt.RoundedCornerShape(AppResources.Sizes.INSTANCE.getSmall());
    }

    /**
     * Lays out the screen as a full-height column: the option body, weighted to take the free
     * height and scroll, then a full-width box holding the button. vehicleType may be null,
     * meaning nothing is selected yet. All callbacks are checked for null up front.
     */
    public static final void ChoosePairingOption(Modifier modifier, VehicleType vehicleType, Function1 updateSelectedVehicleType, Function0 onClickLoginAndAdd, Function0 onClickConnectManually, Function0 onClickQrCodePairing, Function0 onClickOpenRequirementsHelp, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(updateSelectedVehicleType, "updateSelectedVehicleType");
        Intrinsics.checkNotNullParameter(onClickLoginAndAdd, "onClickLoginAndAdd");
        Intrinsics.checkNotNullParameter(onClickConnectManually, "onClickConnectManually");
        Intrinsics.checkNotNullParameter(onClickQrCodePairing, "onClickQrCodePairing");
        Intrinsics.checkNotNullParameter(onClickOpenRequirementsHelp, "onClickOpenRequirementsHelp");
        // The restart group opened here is closed at endRestartGroup below. The scope it returns
        // is how the runtime re-runs only this function when its inputs change.
        Composer composer1 = composer.startRestartGroup(-1654072868);
        // Compose's change flags use three bits per parameter, starting at bit 1. Per parameter, 2
        // shifted means "same", 4 shifted means "changed" and 6 shifted means "static". When the
        // caller left a slot unknown (zero), the composer compares the argument with the previous
        // one and fills in 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changed(vehicleType) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changedInstance(updateSelectedVehicleType) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changedInstance(onClickLoginAndAdd) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer1.changedInstance(onClickConnectManually) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer1.changedInstance(onClickQrCodePairing) ? 131072 : 65536;
        }
        // Last parameter slot, bits 19–21: 524288 means same and 1048576 means changed.
        int dirtyFlags = (1572864 & changed) == 0 ? dirty | (composer1.changedInstance(onClickOpenRequirementsHelp) ? 1048576 : 524288) : dirty;
        // Skips the whole body only if every one of the seven slots is "same" and the force bit 0
        // is clear. The mask 599187 is the sum of the seven "same" values plus bit 0, and 599186 =
        // 2+16+128+1024+8192+65536+524288 is those seven values alone.
        if ((599187 & dirtyFlags) == 599186 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1654072868, dirtyFlags, -1, "com.example.remote.pairing.tabs.choosepairingoption.ChoosePairingOption (ChoosePairingOption.kt:67)");
            }
            Arrangement.Vertical top = AlignmentHolder.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // Column children are stacked from the top and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer1, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap columnLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            // Nodes can only be emitted when an applier exists; otherwise the runtime's
            // invalidApplier error is raised.
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            // On first composition a new layout node is created with the factory. On later passes
            // the existing node at this position is reused, and only its properties are updated
            // below.
            if (composer1.getInserting()) {
                composer1.createNode(columnFactory);
            } else {
                composer1.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer1);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when the node is new or the hash
            // differs from the remembered one, so unchanged passes skip that write.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.set(columnUpdater, materializedColumn, uiNode.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 gives the body all height left over by the button box. Vertical scrolling
            // then lets a long option list move while the button stays pinned below it. The scroll
            // state is remembered across recompositions.
            Modifier bodyModifier = ScrollKt.verticalScroll(WeightedRowScope.weight(columnScope, SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, false, 2, null), ScrollKt.rememberScrollState(0, composer1, 0, 1), false, null, false, 14, null);
            // The vehicleType slot (bits 4–6) is kept apart because it is one of the keys for the
            // remembered click lambda below.
            int vehicleTypeDirty = dirtyFlags & 112;
            // Forwards the vehicleType and updateSelectedVehicleType slots unchanged (mask 1008
            // covers bits 4–9). It also shifts the requirements-help slot from bits 19–21 down by
            // 9 into bits 10–12, which is that parameter's position in PairingOptionsBody. The
            // modifier slot is left as zero because bodyModifier is built fresh here.
            PairingOptionsBody(bodyModifier, vehicleType, updateSelectedVehicleType, onClickOpenRequirementsHelp, composer1, dirtyFlags & 1008 | dirtyFlags >> 9 & 7168);
            Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Alignment boxAlignment = alignment.getCenter();
            int noChange = 0;
            // A box centered within the full width, used only to place the button.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap boxLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composer1, boxModifier);
            Function0 boxFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(boxFactory);
            } else {
                composer1.useNode();
            }
            Composer boxUpdater = Updater.constructor(composer1);
            Updater.set(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            Updater.set(boxUpdater, materializedBox, uiNode.getSetModifier());
            Modifier alignedModifier = BoxScopeInstance.INSTANCE.align(companion, alignment.getTopCenter());
            AppResources.Sizes sizes = AppResources.Sizes.INSTANCE;
            // Mask 3 leaves start and top at their defaults, so the button gets lgPlus padding at
            // the end and xxl padding at the bottom.
            Modifier buttonModifier = PaddingKt.padding(alignedModifier, 0.0F, 0.0F, sizes.getLgPlus(), sizes.getXxl(), 3, null);
            // The button is disabled until some vehicle type is selected. A null selection also
            // makes the click handler do nothing.
            boolean enabled = vehicleType != null;
            composer1.startReplaceableGroup(1888626369);
            // The click lambda is rebuilt when vehicleType or any of the three pairing callbacks
            // is flagged "changed". Those are the values 32, 2048, 16384 and 131072 in their
            // slots. Otherwise the lambda stored in the slot table is reused, so the button sees
            // the same instance.
            int invalid = (vehicleTypeDirty == 32 ? 1 : 0) | ((dirtyFlags & 7168) == 2048 ? 1 : 0) | ((57344 & dirtyFlags) == 16384 ? 1 : 0)
                    | ((dirtyFlags & 458752) == 131072 ? 1 : noChange);
            Object remembered = composer1.rememberedValue();
            // The empty marker means this slot has never been written, which happens on first
            // composition.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> dispatchPairingClick(vehicleType, onClickLoginAndAdd, onClickConnectManually, onClickQrCodePairing);
                composer1.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer1.endReplaceableGroup();
            ButtonKt.TextButton(buttonModifier, enabled, onClick, composer1, 0, 0);
            // The first endNode closes the button box and the second closes the outer column, in
            // reverse order of opening.
            composer1.endNode();
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // On invalidation the runtime calls back with a new composer. The original changed
            // flags are passed so the restart re-checks the arguments.
            scope.updateScope((nextComposer, force) -> ChoosePairingOptionWithFlags(modifier, vehicleType, updateSelectedVehicleType, onClickLoginAndAdd, onClickConnectManually, onClickQrCodePairing, onClickOpenRequirementsHelp, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Routes a button press by the selected type's pairing method. ONLINE_PAIRING calls
     * onClickLoginAndAdd, BLUETOOTH_PAIRING calls onClickConnectManually and QR_CODE_PAIRING calls
     * onClickQrCodePairing. A null type, a null method or any other method value calls nothing. It
     * always returns Unit so it can serve as a Function0 body.
     */
    public static final Unit dispatchPairingClick(VehicleType vehicleType, Function0 onClickLoginAndAdd, Function0 onClickConnectManually, Function0 onClickQrCodePairing) {
        PairingMethod pairingMethod;
        if (vehicleType != null) {
            pairingMethod = vehicleType.getPairingMethod();
        } else {
            pairingMethod = null;
        }
        if (pairingMethod != null) {
            switch (pairingMethod) {
                case ONLINE_PAIRING:
                    onClickLoginAndAdd.invoke();
                    break;
                case BLUETOOTH_PAIRING:
                    onClickConnectManually.invoke();
                    break;
                case QR_CODE_PAIRING:
                    onClickQrCodePairing.invoke();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ChoosePairingOption. Setting bit 0 marks the call as forced, so the skip
     * test fails: for example, 599187 masked over flags with bit 0 set can never equal 599186. The
     * body is therefore recomposed.
     */
    public static final Unit ChoosePairingOptionWithFlags(Modifier modifier, VehicleType vehicleType, Function1 updateSelectedVehicleType, Function0 onClickLoginAndAdd, Function0 onClickConnectManually, Function0 onClickQrCodePairing, Function0 onClickOpenRequirementsHelp, int changed, Composer composer, int force) {
        ChoosePairingOption(modifier, vehicleType, updateSelectedVehicleType, onClickLoginAndAdd, onClickConnectManually, onClickQrCodePairing, onClickOpenRequirementsHelp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one selectable card: a clickable box clipped to optionCardBorder, holding a padded
     * column with the title and an optional subtitle. The selected flag switches both the card's
     * look and the text styles.
     */
    public static final void PairingOption(Modifier modifier, String title, String subtitle, boolean selected, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        Composer composer1 = composer.startRestartGroup(1933992658);
        // Same per-parameter flag scheme as ChoosePairingOption. There are five slots here, and
        // there are no null checks, because subtitle is allowed to be null.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changed(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer1.changedInstance(onClick) ? 16384 : 8192;
        }
        // 9362 = 2+16+128+1024+8192 is all five slots "same". Including bit 0 in the mask means a
        // forced call is never skipped.
        if ((dirty & 9363) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1933992658, dirty, -1, "com.example.remote.pairing.tabs.choosepairingoption.PairingOption (ChoosePairingOption.kt:178)");
            }
            // A selected card is filled dark green in the card shape. An unselected card gets a
            // tiny-width border in the link-pressed color instead. Either way the result is
            // clipped to the same shape before clickable is applied, so the touch feedback stays
            // inside the rounded outline. The whole chain is appended after the caller's modifier.
            Modifier cardModifier = modifier.then(ClickableKt.clickable(ClipKt.clip(selected ? BackgroundKt.background(Modifier.Companion, AppResources.ColorPalette.INSTANCE.getDarkGreen(), optionCardBorder) : BorderModifiersKt.drawBorder(Modifier.Companion, AppResources.Sizes.INSTANCE.getTiny(), AppResources.ColorPalette.INSTANCE.getLinkPressed(), optionCardBorder), optionCardBorder), false, null, null, onClick, 7, null));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap boxLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedCard = ComposedModifierKt.materializeModifier(composer1, cardModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(boxFactory);
            } else {
                composer1.useNode();
            }
            Composer boxUpdater = Updater.constructor(composer1);
            Updater.set(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            Updater.set(boxUpdater, materializedCard, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The text column fills the card's width with lgPlus padding on every side.
            Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F), AppResources.Sizes.INSTANCE.getLgPlus());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.INSTANCE.getTop(), alignment.getStart(), composer1, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap columnLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer1, columnModifier);
            Function0 columnFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(columnFactory);
            } else {
                composer1.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer1);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.set(columnUpdater, materializedColumn, uiNode.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Passes the title's slot (bits 4–6) down to bits 1–3 for Text's first parameter. The
            // value 48 marks the freshly built width modifier as static. Selected cards use the
            // label style, others use the overline style.
            TextKt.Text(title, SizeKt.fillMaxWidth(companion, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, selected ? AppResources.TextStyles.INSTANCE.getLabel() : AppResources.TextStyles.INSTANCE.getOverline(), composer1, dirty >> 3 & 14 | 48, 0, 65532);
            // The subtitle Text exists only when a subtitle is given. The replaceable group keeps
            // slot positions stable when that presence changes between recompositions.
            composer1.startReplaceableGroup(-1036669663);
            if (subtitle != null) {
                // The subtitle's slot moves from bits 7–9 down to bits 1–3. Selected cards use
                // titleMedium, others use titleSmall.
                TextKt.Text(subtitle, SizeKt.fillMaxWidth(companion, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, selected ? AppResources.TextStyles.INSTANCE.getTitleMedium() : AppResources.TextStyles.INSTANCE.getTitleSmall(), composer1, dirty >> 6 & 14 | 48, 0, 65532);
            }
            composer1.endReplaceableGroup();
            // Closes the inner column first, then the card box.
            composer1.endNode();
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PairingOptionWithFlags(modifier, title, subtitle, selected, onClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry for PairingOption. It sets the force bit the same way as
     * ChoosePairingOptionWithFlags.
     */
    public static final Unit PairingOptionWithFlags(Modifier modifier, String title, String subtitle, boolean selected, Function0 onClick, int changed, Composer composer, int force) {
        PairingOption(modifier, title, subtitle, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the scrollable body. A header column holds a two-part headline, a description and the
     * requirements link. A spacer follows, then a column with one PairingOption per entry in
     * pairingOptions. Tapping a card reports that card's type through updateSelectedVehicleType.
     * The card is highlighted only while the caller passes the same type back as vehicleType.
     */
    public static final void PairingOptionsBody(Modifier modifier, VehicleType vehicleType, Function1 updateSelectedVehicleType, Function0 onClickOpenRequirementsHelp, Composer composer, int changed) {
        int dirty = changed;
        Composer composer1 = composer.startRestartGroup(-547917974);
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changed(vehicleType) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changedInstance(updateSelectedVehicleType) ? 256 : 128;
        }
        // Four slots: modifier, vehicleType, updateSelectedVehicleType and
        // onClickOpenRequirementsHelp. 1170 = 2+16+128+1024 is all four "same".
        int dirtyFlags = (changed & 3072) == 0 ? dirty | (composer1.changedInstance(onClickOpenRequirementsHelp) ? 2048 : 1024) : dirty;
        if ((dirtyFlags & 1171) == 1170 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-547917974, dirtyFlags, -1, "com.example.remote.pairing.tabs.choosepairingoption.PairingOptionsBody (ChoosePairingOption.kt:104)");
            }
            // The Android Context is read from the composition so the headline strings can be
            // loaded with getString inside the remember block.
            Context context = (Context) composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AlignmentHolder arrangement = AlignmentHolder.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer1, 0);
            int outerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap outerLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedOuter = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 outerFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(outerFactory);
            } else {
                composer1.useNode();
            }
            Composer outerUpdater = Updater.constructor(composer1);
            Updater.set(outerUpdater, outerPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(outerUpdater, outerLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 outerSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerKeyHash)) {
                outerUpdater.updateRememberedValue(outerKeyHash);
                outerUpdater.apply(outerKeyHash, outerSetKeyHash);
            }
            Updater.set(outerUpdater, materializedOuter, uiNode.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            AppResources.Sizes sizes = AppResources.Sizes.INSTANCE;
            // Mask 13 leaves start, end and bottom at their defaults, so the inner call adds only
            // lgPlus top padding. The outer call adds lgPlus on both horizontal sides, with
            // vertical left at its default.
            Modifier headerModifier = PaddingKt.padding(PaddingKt.padding(fullWidth, 0.0F, sizes.getLgPlus(), 0.0F, 0.0F, 13, null), sizes.getLgPlus(), 0.0F, 2, null);
            // Headline, description and requirements link are separated by md spacing.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(sizes.getMd()), alignment.getStart(), composer1, 6);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap headerLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedHeader = ComposedModifierKt.materializeModifier(composer1, headerModifier);
            Function0 headerFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(headerFactory);
            } else {
                composer1.useNode();
            }
            Composer headerUpdater = Updater.constructor(composer1);
            Updater.set(headerUpdater, headerPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(headerUpdater, headerLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 headerSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerSetKeyHash);
            }
            Updater.set(headerUpdater, materializedHeader, uiNode.getSetModifier());
            composer1.startReplaceableGroup(1213017844);
            Object remembered = composer1.rememberedValue();
            // The headline is built only while the slot is empty, so only on first composition.
            // Later passes reuse the stored AnnotatedString without reading the resources again.
            if (remembered == Composer.Companion.getEmpty()) {
                String headline = context.getString(ResourceIds3.pairing_options_headline);
                Intrinsics.checkNotNullExpressionValue(headline, "getString(...)");
                String headlinePrefix = context.getString(ResourceIds3.pairing_options_headline_prefix);
                Intrinsics.checkNotNullExpressionValue(headlinePrefix, "getString(...)");
                FontWeight.Companion weights;
                // Two styled parts are passed to StyledText.build: the prefix string with bold
                // weight, and a list holding the headline string with normal weight. Both
                // TextStyleSpec calls set only the font weight; the 65531 mask keeps every other
                // field at its default.
                remembered = StyledText.build(new StyledText.Part(headlinePrefix, new TextStyleSpec(0L, 0L, (weights = FontWeight.Companion).getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null)), CollectionsKt.listOf(new StyledText.Part(headline, new TextStyleSpec(0L, 0L, weights.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null))));
                composer1.updateRememberedValue(remembered);
            }
            AnnotatedString headlineText = (AnnotatedString) remembered;
            composer1.endReplaceableGroup();
            Modifier headlineModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            AppResources.TextStyles textStyles = AppResources.TextStyles.INSTANCE;
            TextKt.Text(headlineText, headlineModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyles.getTitleLarge(), composer1, 54, 12582912, 131068);
            Modifier descriptionModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // The description is read with stringResource, unlike the remembered headline, so it
            // is looked up on each composition of this body.
            TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.pairing_options_description, composer1, 0), descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.getBody(), composer1, 48, 1572864, 65532);
            // The requirements-help slot moves from bits 10–12 down by 3 to bits 7–9, which is
            // RequirementsButton's third parameter. The value 6 marks the new modifier as static.
            RequirementsButton(SizeKt.fillMaxWidth(companion, 1.0F), StringResources_androidKt.stringResource(ResourceIds3.pairing_options_requirements, composer1, 0), onClickOpenRequirementsHelp, composer1, dirtyFlags >> 3 & 896 | 6);
            // Closes the header column only. The outer column stays open for the spacer and the
            // options list.
            composer1.endNode();
            SpacerKt.Spacer(SizeKt.height(companion, sizes.getLgPlus()), composer1, 6);
            Modifier optionsModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // Option cards are separated by lgPlus spacing.
            MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(sizes.getLgPlus()), alignment.getStart(), composer1, 6);
            int optionsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap optionsLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedOptions = ComposedModifierKt.materializeModifier(composer1, optionsModifier);
            Function0 optionsFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(optionsFactory);
            } else {
                composer1.useNode();
            }
            Composer optionsUpdater = Updater.constructor(composer1);
            Updater.set(optionsUpdater, optionsPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(optionsUpdater, optionsLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 optionsSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (optionsUpdater.getInserting() || !Intrinsics.areEqual(optionsUpdater.rememberedValue(), optionsKeyHash)) {
                optionsUpdater.updateRememberedValue(optionsKeyHash);
                optionsUpdater.apply(optionsKeyHash, optionsSetKeyHash);
            }
            Updater.set(optionsUpdater, materializedOptions, uiNode.getSetModifier());
            composer1.startReplaceableGroup(1213064507);
            // One card per offered type, in list order. The surrounding replaceable group holds
            // the loop's slots together.
            for (VehicleType option : (List<VehicleType>) ChoosePairingOptionKt.pairingOptions) {
                Modifier optionModifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), AppResources.Sizes.INSTANCE.getLgPlus(), 0.0F, 2, null);
                String optionTitle = StringResources_androidKt.stringResource(option.getTitleRes(), composer1, 0);
                // This group wraps the conditional stringResource call, because a type without a
                // subtitle makes one call fewer than a type with one.
                composer1.startReplaceableGroup(1213073781);
                String optionSubtitle = option.getSubtitleRes() != null ? StringResources_androidKt.stringResource(option.getSubtitleRes().intValue(), composer1, 0) : null;
                composer1.endReplaceableGroup();
                // Compared by reference, as enum constants are. With a null vehicleType no card is
                // selected.
                boolean isSelected = vehicleType == option;
                composer1.startReplaceableGroup(-1456045239);
                // A new select lambda is made for this card when updateSelectedVehicleType is
                // flagged "changed" (256 in bits 7–9) or the option at this position differs from
                // last time. Otherwise the stored lambda is reused.
                boolean invalid = (dirtyFlags & 896) == 256 | composer1.changed(option);
                Object rememberedClick = composer1.rememberedValue();
                if (invalid || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = (Function0) () -> selectPairingOption(updateSelectedVehicleType, option);
                    composer1.updateRememberedValue(rememberedClick);
                }
                Function0 onSelect = (Function0) rememberedClick;
                composer1.endReplaceableGroup();
                PairingOption(optionModifier, optionTitle, optionSubtitle, isSelected, onSelect, composer1, 6);
            }
            composer1.endReplaceableGroup();
            // Closes the options column first, then the outer column opened at the top of this
            // body.
            composer1.endNode();
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PairingOptionsBodyWithFlags(modifier, vehicleType, updateSelectedVehicleType, onClickOpenRequirementsHelp, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Passes the tapped type to the caller's callback and returns Unit so it fits a Function0
     * lambda.
     */
    public static final Unit selectPairingOption(Function1 updateSelectedVehicleType, VehicleType vehicleType) {
        updateSelectedVehicleType.invoke(vehicleType);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for PairingOptionsBody. It sets the force bit the same way as the other
     * *WithFlags functions.
     */
    public static final Unit PairingOptionsBodyWithFlags(Modifier modifier, VehicleType vehicleType, Function1 updateSelectedVehicleType, Function0 onClickOpenRequirementsHelp, int changed, Composer composer, int force) {
        PairingOptionsBody(modifier, vehicleType, updateSelectedVehicleType, onClickOpenRequirementsHelp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a clickable row with the teal text followed by a teal link icon, both vertically
     * centered and separated by small spacing. Because clickable is applied to the incoming
     * modifier, the whole row responds to a tap and calls onClick.
     */
    public static final void RequirementsButton(Modifier modifier, String text, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer1 = composer.startRestartGroup(-1870115980);
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changed(text) ? 32 : 16;
        }
        int dirtyFlags = (changed & 384) == 0 ? dirty | (composer1.changedInstance(onClick) ? 256 : 128) : dirty;
        // 146 = 2+16+128 is all three slots "same".
        if ((dirtyFlags & 147) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1870115980, dirtyFlags, -1, "com.example.remote.pairing.tabs.choosepairingoption.RequirementsButton (ChoosePairingOption.kt:229)");
            }
            Modifier clickableModifier = ClickableKt.clickable(modifier, false, null, null, onClick, 7, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getSmall()), Alignment.Companion.getCenterVertically(), composer1, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap rowLocals = composer1.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer1, clickableModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 rowFactory = uiNode.getConstructor();
            if (!(composer1.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(rowFactory);
            } else {
                composer1.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer1);
            Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            Updater.set(rowUpdater, materializedRow, uiNode.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            TextStyle bodyStyle = AppResources.TextStyles.INSTANCE.getBody();
            AppResources.ColorPalette colors = AppResources.ColorPalette.INSTANCE;
            // The text's slot moves from bits 4–6 down to bits 1–3. The other flag constants
            // describe the literal arguments passed here, such as the color and the explicit
            // no-decoration value.
            TextKt.Text(text, null, colors.getTeal(), 0L, null, null, null, 0L, TextDecoration.Companion.getNone(), null, 0L, /* TextAlign.Center */ 3, false, 0, 0, null, bodyStyle, composer1, (dirtyFlags >> 3 & 14) | 100663680, 1572912, 63226);
            // The icon is passed a null content description and the same teal tint as the text.
            IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_requirements_link, composer1, 0), null, null, colors.getTeal(), composer1, 3120, 4);
            // Closes the row, the only node this function opens.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> RequirementsButtonWithFlags(modifier, text, onClick, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restart entry for RequirementsButton. It sets the force bit so the body runs rather than
     * being skipped.
     */
    public static final Unit RequirementsButtonWithFlags(Modifier modifier, String text, Function0 onClick, int changed, Composer composer, int force) {
        RequirementsButton(modifier, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
