/*
 * Builds the screens that walk a user through removing a stored vehicle from the app, choosing the
 * flow from the vehicle's session type. DeleteVehicleScreen collects the view model's UI state,
 * shows a top bar and sends back presses to navigate-up. It then shows a one-page guideline, a
 * two-page QR flow or a three-page Bluetooth flow. Both paged flows run through
 * PagedDeleteVehicleScreenContent, which owns a remembered page index and gives every page a
 * callback that sets it. The pages' back and next actions use that callback, and the final
 * confirmation reaches viewModel.deleteVehicle with onDeletedVehicle. Every composable with a
 * restart group registers a *Unit wrapper that re-invokes it with bit 0 of its flags set.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class DeleteVehicleScreenKt {

    /**
     * Four info-step items, one per deleteInfoStep resource in step order, read through
     * getStringItems.
     */
    public static final List stringItems = CollectionsKt.listOf(new StringItem[]{new StringItem(ResourceIds2.deleteInfoStep1, null, 2, null), new StringItem(ResourceIds2.deleteInfoStep2, null, 2, null), new StringItem(ResourceIds2.deleteInfoStep3, null, 2, null), new StringItem(ResourceIds2.deleteInfoStep4, null, 2, null)});
    /**
     * Five QR unpairing steps with explicit numbers 1 to 5. Only step 2 carries the
     * qrUnpairStepImage drawable. They are shown on page 0 of the QR flow.
     */
    public static final List pageItems;
    /**
     * Seven Bluetooth unpairing steps, numbered by their list position, shown on page 0 of the
     * Bluetooth flow.
     */
    public static final List indexedIndexedItems;

    static{
        pageItems = CollectionsKt.listOf(new IndexedItem[]{new IndexedItem(ResourceIds2.qrUnpairStep1, 1, null, 4, null), new IndexedItem(ResourceIds2.qrUnpairStep2, 2, Integer.valueOf(DrawableResources2.qrUnpairStepImage)), new IndexedItem(ResourceIds2.qrUnpairStep3, 3, null, 4, null), new IndexedItem(ResourceIds2.qrUnpairStep4, 4, null, 4, null), new IndexedItem(ResourceIds2.qrUnpairStep5, 5, null, 4, null)});
        // Numbering is 1-based because each id is paired with index + 1. bluetoothUnpairStep1 gets
        // 1 and bluetoothUnpairStep7 gets 7.
        Iterable ids = CollectionsKt.listOf(new Integer[]{ResourceIds2.bluetoothUnpairStep1, ResourceIds2.bluetoothUnpairStep2, ResourceIds2.bluetoothUnpairStep3, ResourceIds2.bluetoothUnpairStep4, ResourceIds2.bluetoothUnpairStep5, ResourceIds2.bluetoothUnpairStep6, ResourceIds2.bluetoothUnpairStep7});
        // collectionSizeOrDefault returns the list's own size, 7, because ids is a Collection. The
        // default of 10 applies only to other iterables.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        int index = 0;
        for(Object id : ids) {
            int nextIndex = index + 1;
            // Guards against the running int index wrapping negative. With seven ids it cannot
            // trigger.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int value = ((Number) id).intValue();
            items.add(new IndexedItem(value, nextIndex, null, 4, null));
            index = nextIndex;
        }
        indexedIndexedItems = items;
    }

    /**
     * Writing the int state makes Compose recompose whatever read it during composition. Here that
     * is PagedDeleteVehicleScreenContent, through getPage.
     */
    public static final void setPageIndex(MutableIntState page, int index) {
        setPageValue(page, index);
    }

    public static final List getIndexedIndexedItems() {
        return indexedIndexedItems;
    }

    public static final List getStringItems() {
        return stringItems;
    }

    public static final List getIndexedItems() {
        return pageItems;
    }

    public static final void openBluetoothSettings(Context context) {
        startBluetoothSettings(context);
    }

    /**
     * Starts the system Bluetooth settings screen through the android.settings.BLUETOOTH_SETTINGS
     * action. startActivity throws ActivityNotFoundException when no activity handles the action,
     * and nothing here catches it.
     */
    public static final void startBluetoothSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * Hosts a flow of count pages. It keeps the current page index, hands it to PagedContent and
     * renders pageContent for the page PagedContent asks for, inside a full-width Box with
     * horizontal padding Lg. pageContent receives the page number and a callback that sets the
     * index, so a page moves the flow by calling that callback with a target page.
     */
    public static final void PagedDeleteVehicleScreenContent(Modifier modifier, final int count, final Function4 pageContent, Composer parent, final int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(-709073056);
        // Each parameter owns three bits of changed: modifier 0x6, count 0x30, pageContent 0x180.
        // When the caller left a slot at 0, the composer compares the value itself and records 4,
        // 32 or 256 for changed, or 2, 16 or 128 for unchanged.
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(count) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(pageContent) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and the low "unchanged" bit of each slot. Since 146 = 2 + 16 +
        // 128, skipping needs all three parameters unchanged, no forced restart, and
        // composer.getSkipping().
        if((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709073056, dirty, -1, "com.vw.remote.unpairing.PagedDeleteVehicleScreenContent (DeleteVehicleScreen.kt:309)");
            }
            composer.startReplaceGroup(-981089253);
            // The page index lives in a remembered MutableIntState that starts at 0. It survives
            // recomposition of this group but returns to page 0 whenever the group is newly
            // inserted.
            Object value = composer.rememberedValue();
            if(value == Composer.Companion.getEmpty()) {
                value = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(value);
            }
            final MutableIntState page = (MutableIntState) value;
            composer.endReplaceGroup();
            // PagedContent gets the current index and the index plus one, so on page 0 it receives
            // 0 and 1. Both come from getPage, so setting the index recomposes this function.
            PagedContentKt.PagedContent(modifier, count, getPage(page), getPage(page) + 1, null, 0L, ComposableLambdas.remember(-917985117, true, new Function3() {
                @Override
                public Object invoke(Object pageArg, Object composerArg, Object changedArg) {
                    this.content(((Number) pageArg).intValue(), (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                // Composes one page. The page number is compared by the composer when its bits are
                // unset. The page is skipped only when mask 0x13 reads 18 (2 + 16), meaning the
                // number is unchanged, bit 4 is set and bit 0 is clear.
                public final void content(final int it, Composer composer2, int changed2) {
                    if((changed2 & 6) == 0) {
                        changed2 |= composer2.changed(it) ? 4 : 2;
                    }
                    if((changed2 & 0x13) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    }
                    else {
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-917985117, changed2, -1, "com.vw.remote.unpairing.PagedDeleteVehicleScreenContent.<anonymous> (DeleteVehicleScreen.kt:318)");
                        }
                        Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null), AppResources.Sizes.INSTANCE.getLg(), 0.0F, 2, null);
                        final Function4 buttonContent = pageContent;
                        final MutableIntState intState = page;
                        // Emits one Box layout node with a top-start policy. createNode builds it
                        // on first insertion and useNode reuses it afterwards. Measure policy,
                        // composition locals, key hash and modifier are written onto it before the
                        // page content runs inside, and endNode closes it.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                        ComposeUiNode.Companion composeUiNode = ComposeUiNode.Companion;
                        Function0 factory = composeUiNode.getConstructor();
                        if(composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if(composer2.getInserting()) {
                            composer2.createNode(factory);
                        }
                        else {
                            composer2.useNode();
                        }
                        Composer updater = Updater.create(composer2);
                        Updater.set(updater, measurePolicy, composeUiNode.getSetMeasurePolicy());
                        Updater.set(updater, localMap, composeUiNode.getSetResolvedCompositionLocals());
                        Function2 block = composeUiNode.getSetCompositeKeyHash();
                        // The composite key hash is written only on insertion or when it differs
                        // from the hash last remembered for this node.
                        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                            updater.updateRememberedValue(keyHash);
                            updater.apply(keyHash, block);
                        }
                        Updater.set(updater, materialized, composeUiNode.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        Integer number = it;
                        composer2.startReplaceGroup(764323468);
                        Object rememberedValue = composer2.rememberedValue();
                        // The page setter is remembered with no key, because intState is the same
                        // remembered object for the life of the group, so one lambda serves every
                        // pass.
                        if(rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = (Function1) index -> invoke$lambda$1$0$0$0(intState, (Integer) index);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        Function1 block2 = (Function1) rememberedValue;
                        composer2.endReplaceGroup();
                        // Passes the page number's bits through and sets 0x30 in the setter's
                        // slot. With those bits non-zero, the page functions skip their own
                        // changedInstance check on updatePage. Their (dirty2 & 0x70) == 32 tests
                        // then read 0x30 (48), so the back and next lambdas they remember are
                        // created once and kept.
                        buttonContent.invoke(number, block2, composer2, changed2 & 0xe | 0x30);
                        composer2.endNode();
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public static final Unit invoke$lambda$1$0$0$0(MutableIntState state, int index) {
                    DeleteVehicleScreenKt.setPageIndex(state, index);
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, dirty & 0xe | 0x180000 | dirty & 0x70, 48);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A scope is returned when this group has to be able to recompose alone, as after the page
        // index changes. The registered lambda re-enters with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> PagedDeleteVehicleScreenContentUnit(modifier, count, pageContent, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    /**
     * Reading getIntValue during composition subscribes the caller to later setIntValue writes.
     */
    public static final int getPage(MutableIntState state) {
        return state.getIntValue();
    }

    public static final void setPageValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    public static final Unit PagedDeleteVehicleScreenContentUnit(Modifier modifier, int count, Function4 pageContent, int changed, Composer composer, int force) {
        // updateChangedFlags(changed | 1) sets bit 0, so the re-entered call cannot take the skip
        // branch.
        PagedDeleteVehicleScreenContent(modifier, count, pageContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Three-page Bluetooth flow. Page 0 lists the seven Bluetooth steps. Page 1 is an instruction
     * tab titled bluetoothUnpairTitle whose body is BluetoothListTab over infoText. Page 2 is the
     * delete-from-app tab. Back and next actions move only to a neighbouring page, 0 to 1 to 2 and
     * back, and only page 2 can call onConfirm.
     */
    public static final void DeleteBluetoothPairedVehicleScreenContent(Modifier modifier, final String vehicleName, final String infoText, final Function0 onConfirm, Composer parent, final int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(-1876355852);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(vehicleName) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changed(infoText) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 and each of the four unchanged bits. 1170 = 2 + 16 + 128 + 1024.
        if((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1876355852, dirty, -1, "com.vw.remote.unpairing.DeleteBluetoothPairedVehicleScreenContent (DeleteVehicleScreen.kt:238)");
            }
            // Flags 0x1b0 fill the count and pageContent slots, so PagedDeleteVehicleScreenContent
            // compares only the modifier, whose bits dirty & 0xe forwards.
            PagedDeleteVehicleScreenContent(modifier, 3, ComposableLambdas.remember(-810142514, true, new Function4() {
                // Each helper moves the flow to a fixed page: $2$0 and $2$4 to page 1, $2$1 to
                // page 0, $2$2 to page 2.
                public static final Unit invoke$lambda$2$0(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(1));
                    return Unit.INSTANCE;
                }

                public static final Unit invoke$lambda$2$1(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(0));
                    return Unit.INSTANCE;
                }

                private static final Unit invoke$lambda$2$2(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(2));
                    return Unit.INSTANCE;
                }

                private static final Unit invoke$lambda$2$4(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(1));
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object pageArg, Object updatePageArg, Object composerArg, Object changedArg) {
                    this.content(((Number)pageArg).intValue(), (Function1)updatePageArg, (Composer)composerArg, ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(int it, final Function1 updatePage, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(updatePage, "updatePage");
                    int dirty2;
                    if((changed2 & 6) == 0) {
                        dirty2 = changed2 | (composer2.changed(it) ? 4 : 2);
                    }
                    else {
                        dirty2 = changed2;
                    }
                    if((changed2 & 0x30) == 0) {
                        dirty2 |= composer2.changedInstance(updatePage) ? 32 : 16;
                    }
                    if((dirty2 & 0x93) == 146 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    }
                    else {
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-810142514, dirty2, -1, "com.vw.remote.unpairing.DeleteBluetoothPairedVehicleScreenContent.<anonymous> (DeleteVehicleScreen.kt:243)");
                        }
                        // Each page number gets its own replace group. Any number other than 0, 1
                        // or 2 emits an empty group and shows nothing.
                        if(it != 0) {
                            if(it != 1) {
                                if(it != 2) {
                                    composer2.startReplaceGroup(1882370701);
                                    composer2.endReplaceGroup();
                                }
                                else {
                                    composer2.startReplaceGroup(1881818777);
                                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                                    String name = vehicleName;
                                    String header = StringResources_androidKt.stringResource(ResourceIds2.bluetoothDeleteHeader, composer2, 0);
                                    // The delete button's label is passed as the format argument
                                    // of the guideline string.
                                    String guideline = StringResources_androidKt.stringResource(ResourceIds2.bluetoothDeleteGuideline, new Object[]{StringResources_androidKt.stringResource(ResourceIds2.deleteVehicleButton, composer2, 0)}, composer2, 0);
                                    composer2.startReplaceGroup(1723285542);
                                    // The back lambda is rebuilt only when updatePage's slot reads
                                    // 32 (changed). Otherwise the one remembered on an earlier
                                    // pass is reused.
                                    boolean invalidated = (dirty2 & 0x70) == 32;
                                    Object rememberedValue = composer2.rememberedValue();
                                    if(invalidated || rememberedValue == Composer.Companion.getEmpty()) {
                                        rememberedValue = (Function0) () -> invoke$lambda$2$4(updatePage);
                                        composer2.updateRememberedValue(rememberedValue);
                                    }
                                    Function0 onBack = (Function0) rememberedValue;
                                    composer2.endReplaceGroup();
                                    // Back returns to page 1. Confirm calls onConfirm, which
                                    // DeleteVehicleScreen wires to viewModel.deleteVehicle.
                                    DeleteVehicleScreenKt.DeleteVehicleFromAppTabContent(fillModifier, name, header, guideline, onBack, onConfirm, composer2, 6);
                                    composer2.endReplaceGroup();
                                }
                            }
                            else {
                                composer2.startReplaceGroup(1879971921);
                                Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                                String title = StringResources_androidKt.stringResource(ResourceIds2.bluetoothUnpairTitle, composer2, 0);
                                String name = vehicleName;
                                composer2.startReplaceGroup(1723220326);
                                // Both remembered lambdas on this page use the same updatePage
                                // test, so they are rebuilt together.
                                int pageFlags = dirty2 & 0x70;
                                boolean invalidated = pageFlags == 32;
                                Object rememberedValue = composer2.rememberedValue();
                                if(invalidated || rememberedValue == Composer.Companion.getEmpty()) {
                                    rememberedValue = (Function0) () -> invoke$lambda$2$1(updatePage);
                                    composer2.updateRememberedValue(rememberedValue);
                                }
                                Function0 onBack = (Function0) rememberedValue;
                                composer2.endReplaceGroup();
                                composer2.startReplaceGroup(1723222214);
                                boolean invalidated2 = pageFlags == 32;
                                Object rememberedValue2 = composer2.rememberedValue();
                                if(invalidated2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                                    rememberedValue2 = (Function0) () -> invoke$lambda$2$2(updatePage);
                                    composer2.updateRememberedValue(rememberedValue2);
                                }
                                Function0 onNext = (Function0) rememberedValue2;
                                composer2.endReplaceGroup();
                                // Back goes to page 0 and next to page 2. The body is a
                                // BluetoothListTab built from infoText and wrapped by
                                // ComposableLambdas.remember.
                                GeneralUserInstructionTabKt.GeneralUserInstructionTabContent(fillModifier, title, name, onBack, onNext, null, ComposableLambdas.remember(-1738762607, true, new BluetoothListTab(infoText), composer2, 54), composer2, 1572870, 32);
                                composer2.endReplaceGroup();
                            }
                        }
                        else {
                            composer2.startReplaceGroup(1879399754);
                            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                            String title = StringResources_androidKt.stringResource(ResourceIds2.unpairStepsTitle, composer2, 0);
                            String subtitle = StringResources_androidKt.stringResource(ResourceIds2.unpairStepsSubtitle, composer2, 0);
                            List indexedIndexedItems = DeleteVehicleScreenKt.getIndexedIndexedItems();
                            composer2.startReplaceGroup(1723208198);
                            boolean invalidated = (dirty2 & 0x70) == 32;
                            Object rememberedValue = composer2.rememberedValue();
                            if(invalidated || rememberedValue == Composer.Companion.getEmpty()) {
                                // Next moves from the step list to page 1.
                                rememberedValue = (Function0) () -> invoke$lambda$2$0(updatePage);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            Function0 onNext = (Function0) rememberedValue;
                            composer2.endReplaceGroup();
                            GeneralUserInstructionTabKt.GeneralUserStepsTabContent(fillModifier, title, subtitle, indexedIndexedItems, null, onNext, composer2, 6, 16);
                            composer2.endReplaceGroup();
                        }
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }, composer, 54), composer, dirty & 0xe | 0x1b0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> DeleteVehicleScreenKt.DeleteBluetoothPairedVehicleScreenContentUnit(modifier, vehicleName, infoText, onConfirm, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    public static final Unit DeleteBluetoothPairedVehicleScreenContentUnit(Modifier modifier, String vehicleName, String infoText, Function0 onConfirm, int changed, Composer composer, int force) {
        DeleteVehicleScreenKt.DeleteBluetoothPairedVehicleScreenContent(modifier, vehicleName, infoText, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Single-page content for GenXOnlineSession vehicles. A column holds a scrollable guideline
     * (idk delete title and text, horizontal padding Lg) and, below it, a full-width primary
     * button labelled deleteVehicleButton that calls onConfirm.
     */
    public static final void DeleteIdkVehicleScreenContent(Modifier modifier, final Function0 onConfirm, Composer parent, final int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(1620282813);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 32 : 16;
        }
        // Two slots: mask 0x13 covers bit 0 and the unchanged bits of modifier and onConfirm, and
        // 18 = 2 + 16.
        if((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1620282813, dirty, -1, "com.vw.remote.unpairing.DeleteIdkVehicleScreenContent (DeleteVehicleScreen.kt:167)");
            }
            // Same node-emission sequence as the Box in PagedDeleteVehicleScreenContent, here with
            // a column policy aligned top and start.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion composeUiNode = ComposeUiNode.Companion;
            Function0 factory = composeUiNode.getConstructor();
            if(composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = Updater.create(composer);
            Updater.set(updater, measurePolicy, composeUiNode.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNode.getSetResolvedCompositionLocals());
            Function2 block = composeUiNode.getSetCompositeKeyHash();
            if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, block);
            }
            Updater.set(updater, materialized, composeUiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 gives the scrolling area whatever height the button leaves.
            // rememberScrollState keeps its position across recompositions.
            Modifier scrollModifier = ScrollKt.verticalScroll(WeightedRowScope.weight(columnScope, SizeKt.fillMaxWidth(companion, 0.0F, 1, null), 1.0F, false, 2, null), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
            AppResources.Sizes dimensions = AppResources.Sizes.INSTANCE;
            GeneralUserGuidelineKt.GeneralUserGuidelineComponent(PaddingKt.padding(scrollModifier, dimensions.getLg(), 0.0F, 2, null), StringResources_androidKt.stringResource(ResourceIds2.idkDeleteTitle, composer, 0), StringResources_androidKt.stringResource(ResourceIds2.idkDeleteText, composer, 0), DeleteVehicleScreenComposables.INSTANCE.getLambda2(), composer, 3072);
            // The button has horizontal padding LgPlus and bottom padding Xxl. dirty << 9 & 0xe000
            // moves onConfirm's bits from slot 2 (0x70) to slot 5 (0xe000), matching its place as
            // the fifth argument; 6 fills the modifier slot.
            ButtonComponent.PrimaryButton(PaddingKt.padding(PaddingKt.padding(SizeKt.fillMaxWidth(companion, 0.0F, 1, null), dimensions.getLgPlus(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, dimensions.getXxl(), 7, null), false, StringResources_androidKt.stringResource(ResourceIds2.deleteVehicleButton, composer, 0), null, onConfirm, composer, dirty << 9 & 0xe000 | 6, 10);
            composer.endNode();
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> DeleteVehicleScreenKt.DeleteIdkVehicleScreenContentUnit(modifier, onConfirm, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    public static final Unit DeleteIdkVehicleScreenContentUnit(Modifier modifier, Function0 onConfirm, int changed, Composer composer, int force) {
        DeleteVehicleScreenKt.DeleteIdkVehicleScreenContent(modifier, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Two-page QR flow. Page 0 lists the five QR steps and its next action goes to page 1. Page 1
     * is the delete-from-app tab, whose back returns to page 0 and whose confirm calls onConfirm.
     * Any other page number renders an empty group.
     */
    public static final void DeleteQrPairedVehicleScreenContent(Modifier modifier, final String vehicleName, final Function0 onConfirm, Composer parent, final int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(-1724192750);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(vehicleName) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        // Three slots, as in PagedDeleteVehicleScreenContent: skipping needs modifier, vehicleName
        // and onConfirm all unchanged and no forced restart.
        if((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1724192750, dirty, -1, "com.vw.remote.unpairing.DeleteQrPairedVehicleScreenContent (DeleteVehicleScreen.kt:200)");
            }
            // The count of 2 matches the two page bodies handled below. Flags 0x1b0 again spare
            // the host from comparing count and pageContent.
            PagedDeleteVehicleScreenContent(modifier, 2, ComposableLambdas.remember(-1175360148, true, new Function4() {
                private static final Unit invoke$lambda$2$0(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(1));
                    return Unit.INSTANCE;
                }

                private static final Unit invoke$lambda$2$1(Function1 updatePage) {
                    updatePage.invoke(Integer.valueOf(0));
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object pageArg, Object updatePageArg, Object composerArg, Object changedArg) {
                    this.content(((Number)pageArg).intValue(), (Function1)updatePageArg, (Composer)composerArg, ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(int it, final Function1 updatePage, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(updatePage, "updatePage");
                    int dirty2;
                    if((changed2 & 6) == 0) {
                        dirty2 = changed2 | (composer2.changed(it) ? 4 : 2);
                    }
                    else {
                        dirty2 = changed2;
                    }
                    if((changed2 & 0x30) == 0) {
                        dirty2 |= composer2.changedInstance(updatePage) ? 32 : 16;
                    }
                    if((dirty2 & 0x93) == 146 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    }
                    else {
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1175360148, dirty2, -1, "com.vw.remote.unpairing.DeleteQrPairedVehicleScreenContent.<anonymous> (DeleteVehicleScreen.kt:205)");
                        }
                        if(it != 0) {
                            if(it != 1) {
                                composer2.startReplaceGroup(199699062);
                                composer2.endReplaceGroup();
                            }
                            else {
                                composer2.startReplaceGroup(199131762);
                                Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                                String header = StringResources_androidKt.stringResource(ResourceIds2.qrDeleteHeader, composer2, 0);
                                // As on the Bluetooth confirm page, the guideline is formatted
                                // with the delete button's label.
                                String guideline = StringResources_androidKt.stringResource(ResourceIds2.qrDeleteGuideline, new Object[]{StringResources_androidKt.stringResource(ResourceIds2.deleteVehicleButton, composer2, 0)}, composer2, 0);
                                String name = vehicleName;
                                composer2.startReplaceGroup(-1240488163);
                                boolean invalidated = (dirty2 & 0x70) == 32;
                                Object rememberedValue = composer2.rememberedValue();
                                if(invalidated || rememberedValue == Composer.Companion.getEmpty()) {
                                    rememberedValue = (Function0) () -> invoke$lambda$2$1(updatePage);
                                    composer2.updateRememberedValue(rememberedValue);
                                }
                                Function0 onBack = (Function0) rememberedValue;
                                composer2.endReplaceGroup();
                                DeleteVehicleScreenKt.DeleteVehicleFromAppTabContent(fillModifier, name, header, guideline, onBack, onConfirm, composer2, 6);
                                composer2.endReplaceGroup();
                            }
                        }
                        else {
                            composer2.startReplaceGroup(198600019);
                            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.0F, 1, null);
                            String title = StringResources_androidKt.stringResource(ResourceIds2.unpairStepsTitle, composer2, 0);
                            String subtitle = StringResources_androidKt.stringResource(ResourceIds2.unpairStepsSubtitle, composer2, 0);
                            List pageItems = DeleteVehicleScreenKt.getIndexedItems();
                            composer2.startReplaceGroup(-1240505123);
                            boolean invalidated = (dirty2 & 0x70) == 32;
                            Object rememberedValue = composer2.rememberedValue();
                            if(invalidated || rememberedValue == Composer.Companion.getEmpty()) {
                                // Next moves from the QR step list to page 1.
                                rememberedValue = (Function0) () -> invoke$lambda$2$0(updatePage);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            Function0 onNext = (Function0) rememberedValue;
                            composer2.endReplaceGroup();
                            GeneralUserInstructionTabKt.GeneralUserStepsTabContent(fillModifier, title, subtitle, pageItems, null, onNext, composer2, 6, 16);
                            composer2.endReplaceGroup();
                        }
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }, composer, 54), composer, dirty & 0xe | 0x1b0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> DeleteVehicleScreenKt.DeleteQrPairedVehicleScreenContentUnit(modifier, vehicleName, onConfirm, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    public static final Unit DeleteQrPairedVehicleScreenContentUnit(Modifier modifier, String vehicleName, Function0 onConfirm, int changed, Composer composer, int force) {
        DeleteVehicleScreenKt.DeleteQrPairedVehicleScreenContent(modifier, vehicleName, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Confirmation tab used as the last page of both paged flows. It is an instruction tab with
     * guidelineHeader as title, the vehicle name, cancel and confirm actions, a button labelled
     * deleteVehicleButton, and a body showing guideline in bodyMedium. guideline reaches the body
     * only through the captured lambda, not as a direct argument.
     */
    public static final void DeleteVehicleFromAppTab(Modifier modifier, final String vehicleName, final String guidelineHeader, final String guideline, final Function0 onCancel, final Function0 onConfirm, Composer parent, final int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(-358393271);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(vehicleName) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changed(guidelineHeader) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.changed(guideline) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 16384 : 8192;
        }
        if((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 131072 : 65536;
        }
        // Six slots: mask 0x12493 keeps bit 0 and each unchanged bit. 74898 = 2 + 16 + 128 + 1024
        // + 8192 + 65536.
        if((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-358393271, dirty, -1, "com.vw.remote.unpairing.DeleteVehicleFromAppTab (DeleteVehicleScreen.kt:337)");
            }
            UiText.Resource buttonText = new UiText.Resource(ResourceIds2.deleteVehicleButton);
            Function3 composable = ComposableLambdas.remember(-1277539545, true, new Function3() {
                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    this.content(((ColumnScope)scopeArg), (Composer)composerArg, ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(ColumnScope $this$GeneralUserInstructionTabContent, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter($this$GeneralUserInstructionTabContent, "$this$GeneralUserInstructionTabContent");
                    if((changed2 & 0x11) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    }
                    else {
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1277539545, changed2, -1, "com.vw.remote.unpairing.DeleteVehicleFromAppTab.<anonymous> (DeleteVehicleScreen.kt:345)");
                        }
                        // Shows the guideline string in bodyMedium inside the tab's column body.
                        TextKt.Text(guideline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppResources.TextStyles.INSTANCE.getBodyMedium(), composer2, 0, 1572864, 65534);
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }, composer, 54);
            int shifted = dirty >> 3;
            // Remaps slots to the callee's argument order. Modifier stays (0xe). vehicleName moves
            // from slot 2 to slot 3 (<< 3, into 0x380). guidelineHeader, onCancel and onConfirm
            // each move down one slot (>> 3, into 0x70, 0x1c00 and 0xe000). 0x180000 fills slot 7,
            // the body lambda.
            GeneralUserInstructionTabKt.GeneralUserInstructionTabContent(modifier, guidelineHeader, vehicleName, onCancel, onConfirm, buttonText, composable, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x180000 | shifted & 0x70) | shifted & 0x1c00 | 0xe000 & shifted, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> DeleteVehicleScreenKt.DeleteVehicleFromAppTabUnit(modifier, vehicleName, guidelineHeader, guideline, onCancel, onConfirm, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    public static final Unit DeleteVehicleFromAppTabUnit(Modifier $modifier, String $vehicleName, String $guidelineHeader, String $guideline, Function0 $onCancel, Function0 $onConfirm, int changed, Composer composer, int force) {
        DeleteVehicleScreenKt.DeleteVehicleFromAppTab($modifier, $vehicleName, $guidelineHeader, $guideline, $onCancel, $onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out a column spaced by Lg, with the top bar first and the type-specific content below,
     * weighted 1 to fill the remaining height. The vehicle is read from the collected state twice,
     * once for its name and once to choose the branch.
     */
    public static final void DeleteVehicleScreen(Modifier modifier, final DeleteVehicleViewModel viewModel, final Function0 onRequestNavigateUp, final Function0 onDeletedVehicle, final Function0 onRequestOpenLegal, Composer parent, final int changed) {
        int dirty = changed;
        // Each null argument throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onRequestNavigateUp, "onRequestNavigateUp");
        Intrinsics.checkNotNullParameter(onDeletedVehicle, "onDeletedVehicle");
        Intrinsics.checkNotNullParameter(onRequestOpenLegal, "onRequestOpenLegal");
        Composer composer = parent.startRestartGroup(-1831131203);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(viewModel) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onRequestNavigateUp) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDeletedVehicle) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRequestOpenLegal) ? 16384 : 8192;
        }
        // Five slots: mask 0x2493 keeps bit 0 and the unchanged bits, and 9362 = 2 + 16 + 128 +
        // 1024 + 8192. Skipping therefore needs every parameter unchanged and no forced restart.
        if((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1831131203, dirty, -1, "com.vw.remote.unpairing.DeleteVehicleScreen (DeleteVehicleScreen.kt:61)");
            }
            // collectAsState subscribes to the view model's UI state. getVehicleEntity reads its
            // value during composition, so each new value recomposes this function.
            State vehicleEntity = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composer, 0, 1);
            composer.startReplaceGroup(-1234189717);
            // Rebuilt only when onRequestNavigateUp's slot reads 256 (changed).
            boolean hasChanged = (dirty & 0x380) == 256;
            Object rememberedValue = composer.rememberedValue();
            if(hasChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> DeleteVehicleScreen$lambda$0(onRequestNavigateUp);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // System back presses call onBack, which forwards to onRequestNavigateUp.
            BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getLg()), Alignment.Companion.getStart(), composer, 6);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion composeUiNode = ComposeUiNode.Companion;
            Function0 constructor = composeUiNode.getConstructor();
            if(composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Composer updater = Updater.create(composer);
            Updater.set(updater, columnMeasurePolicy, composeUiNode.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNode.getSetResolvedCompositionLocals());
            Function2 block = composeUiNode.getSetCompositeKeyHash();
            if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, block);
            }
            Updater.set(updater, materialized, composeUiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // dirty << 6 & 0xe000 moves onRequestNavigateUp from slot 3 to the TopBar's fifth
            // argument. dirty << 3 & 0x70000 moves onRequestOpenLegal from slot 5 to its sixth.
            // 0xc06 fills the first and fourth argument slots.
            TopBarKt.TopBar(SizeKt.fillMaxWidth(companion, 0.0F, 1, null), 0L, 0L, DeleteVehicleScreenComposables.INSTANCE.getLambda1(), onRequestNavigateUp, onRequestOpenLegal, composer, dirty << 6 & 0xe000 | 0xc06 | dirty << 3 & 0x70000, 6);
            Modifier contentModifier = WeightedRowScope.weight(columnScope, SizeKt.fillMaxWidth(companion, 0.0F, 1, null), 1.0F, false, 2, null);
            composer.startReplaceGroup(68112838);
            // `|` rather than `||` makes changedInstance(viewModel) run on every pass. The lambda
            // is rebuilt when the view model instance changes or onDeletedVehicle's slot reads
            // 2048 (changed).
            boolean hasChanged2 = composer.changedInstance(viewModel) | (dirty & 0x1c00) == 2048;
            Object rememberedValue2 = composer.rememberedValue();
            if(hasChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> DeleteVehicleScreen$lambda$3$0$0(viewModel, onDeletedVehicle);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onDelete = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            StoredVehicle vehicleEntity2 = DeleteVehicleScreenKt.getVehicleEntity(vehicleEntity);
            String name;
            if(vehicleEntity2 != null) {
                name = vehicleEntity2.getName();
            }
            else {
                name = null;
            }
            // A missing vehicle and a null name both become an empty string, so the flows below
            // always receive a non-null name.
            if(name == null) {
                name = "";
            }
            StoredVehicle vehicleEntity3 = DeleteVehicleScreenKt.getVehicleEntity(vehicleEntity);
            // GenXOnlineSession gets the single-page content. The QR and Gen1 cases get their paged
            // flows, each with the vehicle name.
            if(vehicleEntity3 instanceof StoredVehicle.GenXOnlineSession) {
                composer.startReplaceGroup(2111696659);
                DeleteVehicleScreenKt.DeleteIdkVehicleScreenContent(contentModifier, onDelete, composer, 0);
                composer.endReplaceGroup();
            }
            else if(vehicleEntity3 instanceof StoredVehicle.QrPairedSession) {
                composer.startReplaceGroup(2111942303);
                DeleteVehicleScreenKt.DeleteQrPairedVehicleScreenContent(contentModifier, name, onDelete, composer, 0);
                composer.endReplaceGroup();
            }
            else if(vehicleEntity3 instanceof StoredVehicle.Gen1Session) {
                composer.startReplaceGroup(2112236214);
                // A Gen1 vehicle supplies its Bluetooth name as the info text shown on page 1 of
                // the Bluetooth flow.
                DeleteVehicleScreenKt.DeleteBluetoothPairedVehicleScreenContent(contentModifier, name, ((StoredVehicle.Gen1Session)vehicleEntity3).getGen1Data().getBluetoothName(), onDelete, composer, 0);
                composer.endReplaceGroup();
            }
            else {
                // A non-null vehicle of any other subtype closes its group and throws
                // NoWhenBranchMatchedException. A null vehicle only emits an empty group, leaving
                // the area below the top bar blank.
                if(vehicleEntity3 != null) {
                    composer.startReplaceGroup(68117808);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(2112574300);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((innerComposer, flags) -> DeleteVehicleScreenKt.DeleteVehicleScreenUnit(modifier, viewModel, onRequestNavigateUp, onDeletedVehicle, onRequestOpenLegal, changed, (Composer) innerComposer, (Integer) flags));
        }
    }

    public static final StoredVehicle getVehicleEntity(State state) {
        // Returns null when the state holds null.
        return (StoredVehicle)state.getValue();
    }

    public static final Unit DeleteVehicleScreen$lambda$0(Function0 $onRequestNavigateUp) {
        $onRequestNavigateUp.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit DeleteVehicleScreen$lambda$3$0$0(DeleteVehicleViewModel $viewModel, Function0 $onDeletedVehicle) {
        // Hands onDeletedVehicle to the view model. When that callback runs is decided inside
        // deleteVehicle.
        $viewModel.deleteVehicle($onDeletedVehicle);
        return Unit.INSTANCE;
    }

    public static final Unit DeleteVehicleScreenUnit(Modifier $modifier, DeleteVehicleViewModel $viewModel, Function0 $onRequestNavigateUp, Function0 $onDeletedVehicle, Function0 $onRequestOpenLegal, int changed, Composer composer, int force) {
        DeleteVehicleScreenKt.DeleteVehicleScreen($modifier, $viewModel, $onRequestNavigateUp, $onDeletedVehicle, $onRequestOpenLegal, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void DeleteVehicleFromAppTabContent(Modifier modifier, String vehicleName, String guidelineHeader, String guideline, Function0 onCancel, Function0 onConfirm, Composer composer, int changed) {
        // Forwards the caller's flags unchanged. Both paged flows pass 6, which fills only the
        // modifier slot, so the composer compares every other parameter.
        DeleteVehicleScreenKt.DeleteVehicleFromAppTab(modifier, vehicleName, guidelineHeader, guideline, onCancel, onConfirm, composer, changed);
    }
}
