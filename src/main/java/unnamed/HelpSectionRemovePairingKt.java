/*
 * Builds the Compose help section on removing a vehicle pairing. HelpSectionRemovePairing hands a
 * title, online and offline texts and a content lambda to HelpSectionContentOnlineOffline. That
 * lambda lays out a column with a VehicleTypeChooser and a note. The chooser renders through
 * VehicleTypeSection, which calls the Preview wrappers to show either the 2024 step list or the
 * 2023 vehicle steps plus phone steps. Both static step lists are built once at class load and
 * shared by every composition. Each composable computes changed flags, skips when its inputs are
 * unchanged, and registers an invoke* function so the runtime can rerun it with the same
 * arguments.
 */
package unnamed;

import androidx.compose.animation.*;
import androidx.compose.animation.core.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class HelpSectionRemovePairingKt {
    /**
     * Six steps numbered 1 to 6; only the third (index 2) carries the QR image drawable.
     */
    public static final List<IndexedItem> startingSteps2024;
    /**
     * Seven steps numbered 1 to 7, none with an image.
     */
    public static final List<IndexedItem> untilSteps2023;

    /**
     * vehicleName and openBluetoothSettings are passed down only to the until-2023 branch of the
     * chooser, while expanded goes to the online/offline container.
     */
    public static final void HelpSectionRemovePairing(String vehicleName, boolean expanded, Function0 openBluetoothSettings, Composer $composer, int $changed) {
        int i;
        Composer $composer2;
        Intrinsics.checkNotNullParameter(vehicleName, "vehicleName");
        Intrinsics.checkNotNullParameter(openBluetoothSettings, "openBluetoothSettings");
        Composer startRestartGroup = $composer.startRestartGroup(2135079350);
        // $changed packs three bits per parameter, and mask 6 (bits 1-2) is vehicleName's slot.
        // When the caller gave no verdict (0), the composer is asked and the slot records 4 for
        // different or 2 for same.
        if (($changed & 6) == 0) {
            i = (startRestartGroup.changed(vehicleName) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // Same check for expanded in the second slot: 32 means different, 16 means same.
        if (($changed & 48) == 0) {
            i |= startRestartGroup.changed(expanded) ? 32 : 16;
        }
        // Third slot for openBluetoothSettings, compared by instance: 256 means different, 128
        // means same.
        if (($changed & 384) == 0) {
            i |= startRestartGroup.changedInstance(openBluetoothSettings) ? 256 : 128;
        }
        // 147 keeps the force bit and the low state bit of each slot. The body is skipped only
        // when the result is exactly 146 (2|16|128), meaning all three parameters report same and
        // no force, and the composer also allows skipping.
        if ((i & 147) != 146 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135079350, i, -1, "com.example.remote.help.HelpSectionRemovePairing (HelpSectionRemovePairing.kt:39)");
            }
            HelpTopic helpTopic = HelpTopic.Help5;
            String stringResource = StringResources_androidKt.stringResource(ResourceIds3.helpRemovePairingTitle, startRestartGroup, 0);
            String stringResource2 = StringResources_androidKt.stringResource(ResourceIds3.helpRemovePairingOnline, startRestartGroup, 0);
            String stringResource3 = StringResources_androidKt.stringResource(ResourceIds3.helpRemovePairingOffline, startRestartGroup, 0);
            // The content lambda captures vehicleName and openBluetoothSettings for the column
            // body below, under a fixed key.
            Function2 composableLambda = ComposableLambdas.remember(-420793523, true, new Function2() {
                public final void invoke(Composer composer, int i2) {
                    // Only the value 2 (nothing changed and no force bit) together with skipping
                    // allowed short-circuits to skipToGroupEnd.
                    if ((i2 & 3) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-420793523, i2, -1, "com.example.remote.help.HelpSectionRemovePairing.<anonymous> (HelpSectionRemovePairing.kt:50)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
                        Arrangement.HorizontalOrVertical spacedBy = AlignmentHolder.Companion.spacedBy(AppResources.Sizes.INSTANCE.getXl());
                        Function0 clickAction = openBluetoothSettings;
                        String str = vehicleName;
                        // Inline column: the measure policy spaces children by the Xl size and
                        // aligns them to the start.
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composer, 6);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0 constructor = companion.getConstructor();
                        // A null applier means there is no UI tree to attach to; invalidApplier
                        // throws rather than build a node.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // The first composition inserts a new layout node; later passes reuse the
                        // existing node.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer nodeComposer = Updater.create(composer);
                        Updater.set(nodeComposer, columnMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.set(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                        Function2 block = companion.getSetCompositeKeyHash();
                        // The composite key hash is written only on insert or when it differs from
                        // the remembered value, so an unchanged hash causes no node update.
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                            nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                            nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), block);
                        }
                        Updater.set(nodeComposer, materialized, companion.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        Modifier fillWidth2 = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
                        String stringResource4 = StringResources_androidKt.stringResource(ResourceIds3.helpVehicleStarting2024, composer, 0);
                        String stringResource5 = StringResources_androidKt.stringResource(ResourceIds3.helpVehicleUntil2023, composer, 0);
                        // VehicleTypeSection gets the captured click action and vehicle name so
                        // the until-2023 branch can link to Bluetooth settings and name the
                        // vehicle.
                        Function3 composableLambda2 = ComposableLambdas.remember(1926379255, true, new VehicleTypeSection(clickAction, str), composer, 54);
                        // The labels go in until-2023, starting-2024 order. 3078 (6 plus 3072)
                        // marks the modifier slot and the content slot as static.
                        InstructionSectionsKt.VehicleTypeChooser(fillWidth2, stringResource5, stringResource4, composableLambda2, composer, 3078);
                        TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.helpRemovePairingNote, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppResources.TextStyles.INSTANCE.getPlaceholder(), composer, 0, 1572864, 65534);
                        // endNode closes the node opened by startReusableNode; the two must stay
                        // paired so the composer's node nesting matches.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54);
            // Moves expanded's flags from its slot here (bits 4-6) to the fourth parameter slot of
            // HelpSectionContentOnlineOffline (bits 10-12). For example, a same flag of 16 becomes
            // 16<<6 = 1024, which lies inside the mask 7168.
            int i3 = (i << 6) & 7168;
            // 0xd80180 adds static flags for the parameter slots at indices 2, 6 and 7: the topic,
            // the shared composable and the content lambda.
            int i4 = i3 | 0xd80180;
            $composer2 = startRestartGroup;
            // Arguments in order are no modifier, title, topic, expanded, online text, offline
            // text, the shared composable and the content. The trailing 1 is the defaults mask, so
            // the null first argument takes its default.
            HelpSectionContentOnlineOfflineKt.HelpSectionContentOnlineOffline(null, stringResource, helpTopic, expanded, stringResource2, stringResource3, HelpSectionComposables.instance.getComposable(), composableLambda, startRestartGroup, i4, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2 = startRestartGroup;
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup yields null when nothing read in the body can trigger a rerun; otherwise
        // the lambda reruns this function with the original arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return HelpSectionRemovePairingKt.invokeHelpSectionRemovePairing(vehicleName, expanded, openBluetoothSettings, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry: ORs in bit 0, the force flag, so the rerun executes instead of skipping, and
     * passes the result through the runtime's updateChangedFlags.
     */
    public static final Unit invokeHelpSectionRemovePairing(String str, boolean z, Function0 clickAction, int i, Composer composer, int i2) {
        HelpSectionRemovePairing(str, z, clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    static {
        // Resource ids of the 2024 steps, in display order.
        List characterToList = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ResourceIds3.helpUnpair2024Step1), Integer.valueOf(ResourceIds3.helpUnpair2024Step2), Integer.valueOf(ResourceIds3.helpUnpair2024Step3), Integer.valueOf(ResourceIds3.helpUnpair2024Step4), Integer.valueOf(ResourceIds3.helpUnpair2024Step5), Integer.valueOf(ResourceIds3.helpUnpair2024Step6)});
        // Presized to the source list's size; 10 is only the fallback for iterables that are not
        // collections.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(characterToList, 10));
        int i = 0;
        for (Object obj : characterToList) {
            int i2 = i + 1;
            // Fires only if the index counter wraps negative, which six or seven entries cannot
            // reach.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) obj).intValue();
            // The step number is index+1, so the third step gets number 3 and is the only one with
            // the QR image (index 2).
            arrayList.add(new IndexedItem(intValue, i2, i == 2 ? Integer.valueOf(DrawableResources2.qrUnpairStepImage) : null));
            i = i2;
        }
        startingSteps2024 = (List) arrayList;
        Iterable listOf = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ResourceIds3.helpUnpair2023Step1), Integer.valueOf(ResourceIds3.helpUnpair2023Step2), Integer.valueOf(ResourceIds3.helpUnpair2023Step3), Integer.valueOf(ResourceIds3.helpUnpair2023Step4), Integer.valueOf(ResourceIds3.helpUnpair2023Step5), Integer.valueOf(ResourceIds3.helpUnpair2023Step6), Integer.valueOf(ResourceIds3.helpUnpair2023Step7)});
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOf, 10));
        int i3 = 0;
        for (Object obj2 : listOf) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Under Kotlin's default-argument convention, mask 4 makes the third argument, the
            // image, take IndexedItem's default.
            arrayList2.add(new IndexedItem(((Number) obj2).intValue(), i4, (Integer) null, 4, (DefaultConstructorMarker) null));
            i3 = i4;
        }
        untilSteps2023 = (List) arrayList2;
    }

    /**
     * Shows a single text; with no parameters, it is skipped whenever $changed is 0 and the
     * composer allows skipping.
     */
    public static final void SectionRemoveAccount(Composer $composer, int $changed) {
        Composer startRestartGroup = $composer.startRestartGroup(1021983091);
        if ($changed != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1021983091, $changed, -1, "com.example.remote.help.SectionRemoveAccount (HelpSectionRemovePairing.kt:77)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(ResourceIds3.helpRemoveAccount, startRestartGroup, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return HelpSectionRemovePairingKt.invokeSectionRemoveAccount($changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry for SectionRemoveAccount, forcing the rerun through bit 0.
     */
    public static final Unit invokeSectionRemoveAccount(int i, Composer composer, int i2) {
        SectionRemoveAccount(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders the shared 2024 step list under its header with the caller's modifier.
     */
    public static final void UnpairingInstructionsModelStarting2024(Modifier modifier, Composer $composer, int $changed) {
        int i;
        Composer startRestartGroup = $composer.startRestartGroup(-770349683);
        if (($changed & 6) == 0) {
            i = (startRestartGroup.changed(modifier) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if ((i & 3) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-770349683, i, -1, "com.example.remote.help.UnpairingInstructionsModelStarting2024 (HelpSectionRemovePairing.kt:85)");
            }
            // i & 14 forwards only the modifier's slot flags, since the modifier is also
            // StepsSection's first parameter.
            InstructionSectionsKt.StepsSection(modifier, StringResources_androidKt.stringResource(ResourceIds3.helpUnpair2024Header, startRestartGroup, 0), startingSteps2024, startRestartGroup, i & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return HelpSectionRemovePairingKt.invokeUnpairingInstructionsModelStarting2024(modifier, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit invokeUnpairingInstructionsModelStarting2024(Modifier modifier, int i, Composer composer, int i2) {
        UnpairingInstructionsModelStarting2024(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a column with two step sections: the seven vehicle-side steps up to 2023, and three
     * phone-side steps where step 2 has a tappable link and step 3 names the vehicle.
     */
    public static final void UnpairingInstructionsModelUntil2023(Modifier modifier, Function0 clickAction, String str, Composer $composer, int $changed) {
        Composer startRestartGroup;
        int changedFlags = $changed;
        startRestartGroup = $composer.startRestartGroup(-68588291);

        if (($changed & 6) == 0) {
            changedFlags = (startRestartGroup.changed(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            changedFlags |= startRestartGroup.changedInstance(clickAction) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            changedFlags |= startRestartGroup.changed(str) ? 256 : 128;
        }
        // Skips only when modifier, clickAction and str all report same (2|16|128), no force bit
        // is set and skipping is allowed.
        if ((changedFlags & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-68588291, changedFlags, -1, "com.example.remote.help.UnpairingInstructionsModelUntil2023 (HelpSectionRemovePairing.kt:94)");
            }
            // The Context is needed because the link text is built from raw resources with
            // getString rather than through stringResource.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            startRestartGroup.startReplaceableGroup(359438650);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Built only when the slot is empty, so later recompositions reuse the same text. The
            // prefix keeps a default style, and the link segment is teal and tagged bt_tag so taps
            // can be matched back to it.
            if (rememberedValue == companion.getEmpty()) {
                AnnotatedStrings annotated = AnnotatedStrings.INSTANCE;
                String string = context.getString(ResourceIds3.helpUnpairPhoneStep2Prefix);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Under Kotlin's default-argument convention, mask 65535 defaults every style
                // argument.
                AnnotatedStrings.StyledSegment styledSegment = new AnnotatedStrings.StyledSegment(string, new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null));
                String string2 = context.getString(ResourceIds3.helpUnpairPhoneStep2Link);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                long teal = AppResources.ColorPalette.INSTANCE.getTeal();
                // Mask 65534 defaults all but the first argument, so only the colour is set.
                AnnotatedStrings.TaggedStyle taggedStyle = new AnnotatedStrings.TaggedStyle(new TextStyleSpec(teal, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), "bt_tag");
                rememberedValue = annotated.build(styledSegment, CollectionsKt.listOf(new AnnotatedStrings.StyledSegment(string2, taggedStyle)));
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final TaggedText taggedText = (TaggedText) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            IndexedItem indexedItem = new IndexedItem(ResourceIds3.helpUnpairPhoneStep1, 1, null, 4, null);
            startRestartGroup.startReplaceableGroup(359460283);
            // z is true when clickAction's slot (mask 112) holds 32, meaning it was reported
            // different. That forces a fresh click lambda; otherwise the remembered one is reused.
            boolean z = (changedFlags & 112) == 32;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (z || rememberedValue2 == companion.getEmpty()) {
                // The handler receives the tapped character offset and delegates the bt_tag check
                // to runIfBluetoothTagPresent.
                Object obj3 = new Function1() {
                    @Override
                    public final Object invoke(Object given0) {
                        return HelpSectionRemovePairingKt.runIfBluetoothTagPresent(taggedText, clickAction, (Integer) given0);
                    }
                };
                startRestartGroup.updateRememberedValue(obj3);
                rememberedValue2 = obj3;
            }
            Function1 function1 = (Function1) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            // Step 2 pairs the tagged text with the click handler.
            IndexedItem indexedItem2 = new IndexedItem(taggedText, 2, null, function1, 4, null);
            // Step 3 formats its resource with str as the single format argument.
            String stringResource = StringResources_androidKt.stringResource(ResourceIds3.helpUnpairPhoneStep3, new Object[]{str}, startRestartGroup, 0);
            TaggedText stepText = new TaggedText(stringResource, null, null, 6, null);
            // Steps numbered 1, 2 and 3; this list is rebuilt on every pass, unlike the cached
            // text and click handler.
            List listOf = CollectionsKt.listOf(new IndexedItem[]{indexedItem, indexedItem2, new IndexedItem(stepText, 3, null, null, 12, null)});
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.Companion.spacedBy(AppResources.Sizes.INSTANCE.getXl()), Alignment.Companion.getStart(), startRestartGroup, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);

            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.create(startRestartGroup);
            Updater.set(nodeComposer, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.set(nodeComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 block = companion2.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), block);
            }

            Updater.set(nodeComposer, materialized, companion2.getSetModifier());

            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // 6 marks the freshly built fillMaxWidth modifier as static for StepsSection.
            InstructionSectionsKt.StepsSection(SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), StringResources_androidKt.stringResource(ResourceIds3.helpUnpair2023Header, startRestartGroup, 0), untilSteps2023, startRestartGroup, 6);
            InstructionSectionsKt.StepsSection(SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), StringResources_androidKt.stringResource(ResourceIds3.helpUnpairPhoneHeader, startRestartGroup, 0), listOf, startRestartGroup, 6);

            startRestartGroup.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Registers a rerun with the original arguments when the body read something that can
        // change.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj4, Object obj5) {
                    return HelpSectionRemovePairingKt.invokeUnpairingInstructionsModelUntil2023(modifier, clickAction, str, $changed, (Composer) obj4, ((Integer) obj5).intValue());
                }
            });
        }
    }

    /**
     * Asks taggedText for bt_tag annotations in the range it..it, so only taps landing on the link
     * segment invoke clickAction. A tap inside the prefix text finds no annotation and does
     * nothing.
     */
    public static final Unit runIfBluetoothTagPresent(TaggedText taggedText, Function0 clickAction, int it) {
        if (!taggedText.getStringAnnotations("bt_tag", it, it).isEmpty()) {
            clickAction.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Unit invokeUnpairingInstructionsModelUntil2023(Modifier modifier, Function0 clickAction, String str, int i, Composer composer, int i2) {
        UnpairingInstructionsModelUntil2023(modifier, clickAction, str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The three Preview functions pass everything through unchanged; VehicleTypeSection renders
     * through them rather than through the functions they call.
     */
    public static final void PreviewUnpairingInstructionsModelStarting2024(Modifier modifier, Composer composer, int i) {
        UnpairingInstructionsModelStarting2024(modifier, composer, i);
    }

    public static final void PreviewUnpairingInstructionsModelUntil2023(Modifier modifier, Function0 clickAction, String str, Composer composer, int i) {
        UnpairingInstructionsModelUntil2023(modifier, clickAction, str, composer, i);
    }

    public static final void PreviewSectionRemoveAccount(Composer composer, int i) {
        SectionRemoveAccount(composer, i);
    }
}
