/*
 * Builds the touch diagnosis screen. touchDiagnosisScreen turns five view-model flows into Compose
 * State, passes the alert and button state to DriveInfoView, wraps four model methods in
 * remembered function references, and hands everything to touchDiagnosisScaffold. The scaffold
 * shows a top app bar. Its content is a weighted column with the body text (title, description and
 * one bullet row per entry of infoTextKeys) and a Scaffold whose bottom area is drawn by
 * ButtonContent. Each bullet row stores the first text line's top and bottom in two remembered
 * float states, and the bullet's top offset is derived from them, so the bullet lines up only
 * after the text has been laid out once. Each restartable function registers a helper that reruns
 * it with the same arguments when its scope is invalidated.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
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
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.List;

/**
 * Holds only static members, so it is never instantiated.
 */
public abstract class TouchDiagnosisScreenKt {
    // Translation keys of the info lines shown as a bullet list.
    public static final List<String> infoTextKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"touch_diagnosis_info_text_0", "touch_diagnosis_info_text_1", "touch_diagnosis_info_text_2"});

    /**
     * Called by the scaffold's content lambda, with changed flags 0, so touchDiagnosisBody
     * compares the modifier itself.
     */
    public static final void renderBody(Modifier modifier, Composer composer, int changed) {
        touchDiagnosisBody(modifier, composer, changed);
    }

    /**
     * Draws one round bullet dot of the theme's bullet size in the highlight color, shifted down
     * by verticalOffset so it can follow the text line beside it.
     */
    public static final void bulletPoint(final Modifier modifier, final float verticalOffset, Composer composer, final int changed) {
        int dirty;
        // Restart group for this function. It is closed by endRestartGroup on both the skip and
        // the draw path.
        Composer restarted = composer.startRestartGroup(1848525309);
        // The modifier uses the bits under mask 6 and verticalOffset the bits under mask 48: 4 or
        // 32 mean changed, and 2 or 16 mean unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(verticalOffset) ? 32 : 16;
        }
        // 18 is 2 + 16, both parameters unchanged, and 19 also tests bit 0. Only when both are the
        // same and no forced rerun is flagged does this skip.
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1848525309, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.BulletPoint (TouchDiagnosisScreen.kt:233)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // With a section gap of 24 and a bullet size of 8, the start padding is 16, so the dot
            // ends 24 from the start edge.
            float startPadding = DpUnits.dp(materialTheme.getSpacing(restarted, 0).getSectionGap() - materialTheme.getSpacing(restarted, 0).getBulletSize());
            // The top padding never goes below zero.
            float topPadding = RangesKt.coerceAtLeast(verticalOffset, DpUnits.dp(0));
            // Padding takes start and top only, with mask 12 leaving end and bottom at their
            // defaults. The size is applied after the padding, so the circle itself stays
            // bulletSize square.
            BoxKt.Box(BackgroundKt.background(SizeKt.size(PaddingKt.padding(modifier, startPadding, topPadding, 0.0f, 0.0f, 12, null), materialTheme.getSpacing(restarted, 0).getBulletSize()), materialTheme.getColors(restarted, 0).getHighlight().getMain(), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), restarted, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing this body read can invalidate it. Otherwise
        // the lambda lets the runtime rerun this function with the captured arguments.
        ScopeUpdateScope scopeUpdate = restarted.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result = TouchDiagnosisScreenKt.renderBulletPoint(modifier, verticalOffset, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Or-ing in bit 0 marks a forced rerun: with bit 0 set, dirty & 19 can never equal 18, so the
     * body is drawn rather than skipped.
     */
    public static final Unit renderBulletPoint(Modifier modifier, float verticalOffset, int changed, Composer composer, int recomposeFlags) {
        bulletPoint(modifier, verticalOffset, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out a top-aligned, start-aligned column: title, a title-gap spacer, description, a
     * section-gap spacer, then a nested column of bullet rows.
     */
    public static final void touchDiagnosisBody(final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Composer restarted = composer.startRestartGroup(-1252380319);
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With a single parameter, the skip test uses mask 3. The body runs unless the modifier is
        // unchanged (2), bit 0 is clear and the composer is skipping.
        if ((dirty & 3) != 2 || !restarted.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1252380319, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisBody (TouchDiagnosisScreen.kt:157)");
            }
            restarted.startReplaceableGroup(-483455358);
            AlignmentHolder arrangement = AlignmentHolder.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Column measure policy: children go from the top with no extra spacing and are
            // start-aligned.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, alignmentCompanion.getStart(), restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = composeUiNodeCompanion.getConstructor();
            // The caller's modifier is materialized onto the outer column node, so padding passed
            // from the scaffold wraps the whole body.
            Modifier materializerOf = ComposedModifierKt.materializeModifier(restarted, modifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(factory);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor(restarted);
            Updater.set(updater, measurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.set(updater, materializerOf, composeUiNodeCompanion.getSetModifier());
            restarted.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier titleModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleStyle = materialTheme.getTypography(restarted, 0).getHeadline().getRegular();
            // The title and description are rendered through HtmlText, both full width, with
            // headline and body typography respectively.
            HtmlTextComposables.HtmlText(StringResources.stringResource("touch_diagnosis_body_title", restarted, 6), titleStyle, titleModifier, null, 0, false, 0, 0L, null, restarted, 384, 504);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, materialTheme.getSpacing(restarted, 0).getTitleGap()), restarted, 0);
            Modifier descriptionModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            TextStyle descriptionStyle = materialTheme.getTypography(restarted, 0).getBody().getRegular();
            HtmlTextComposables.HtmlText(StringResources.stringResource("touch_diagnosis_description", restarted, 6), descriptionStyle, descriptionModifier, null, 0, false, 0, 0L, null, restarted, 384, 504);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, materialTheme.getSpacing(restarted, 0).getSectionGap()), restarted, 0);
            Modifier listModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            // spacedBy puts the list gap only between rows, so three rows get two gaps.
            Arrangement.HorizontalOrVertical listArrangement = arrangement.spacedBy(materialTheme.getSpacing(restarted, 0).getListGap());
            restarted.startReplaceableGroup(-483455358);
            MeasurePolicy listMeasurePolicy = ColumnKt.columnMeasurePolicy(listArrangement, alignmentCompanion.getStart(), restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            int listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap listLocalMap = restarted.getCurrentCompositionLocalMap();
            Function0 listFactory = composeUiNodeCompanion.getConstructor();
            Modifier materializerOf2 = ComposedModifierKt.materializeModifier(restarted, listModifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(listFactory);
            } else {
                restarted.useNode();
            }
            Composer listUpdater = Updater.constructor(restarted);
            Updater.set(listUpdater, listMeasurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(listUpdater, listLocalMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setListKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), listKeyHash)) {
                listUpdater.updateRememberedValue(listKeyHash);
                listUpdater.apply(listKeyHash, setListKeyHash);
            }
            Updater.set(listUpdater, materializerOf2, composeUiNodeCompanion.getSetModifier());
            restarted.startReplaceableGroup(2058660585);
            List<String> list = infoTextKeys;
            // The loop sits in one replace group, so each row's remembered text bounds belong to
            // its position in the list rather than to its key.
            restarted.startReplaceGroup(-247981692);
            for (final String key : list) {
                // Flag 6 marks the modifier as not needing comparison. With that, dirty & 19
                // inside the row is 2 plus the key's bit, so an unchanged key (16) yields 18 and
                // the row can skip.
                touchDiagnosisBodyElement(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), key, restarted, 6);
            }
            // Closes the loop group, the inner list column and the outer column, in the reverse of
            // the order they were opened.
            restarted.endReplaceGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = restarted.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result = TouchDiagnosisScreenKt.renderTouchDiagnosisBody(modifier, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Rerun helper registered by touchDiagnosisBody; the added bit 0 forces its body to run.
     */
    public static final Unit renderTouchDiagnosisBody(Modifier modifier, int changed, Composer composer, int recomposeFlags) {
        touchDiagnosisBody(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one bullet row: a box holding a row with the bullet and the translated text. The
     * bullet's offset is fed back from the text's own layout.
     */
    public static final void touchDiagnosisBodyElement(final Modifier modifier, final String translationKey, Composer composer, final int changed) {
        int dirty;
        Composer restarted = composer.startRestartGroup(384140988);
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(translationKey) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(384140988, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisBodyElement (TouchDiagnosisScreen.kt:192)");
            }
            // Both float states are created once per row position with value 0 and survive
            // recomposition through the composer's remembered slots.
            restarted.startReplaceGroup(1962086452);
            Object cachedTop = restarted.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (cachedTop == companion.getEmpty()) {
                cachedTop = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                restarted.updateRememberedValue(cachedTop);
            }
            final MutableFloatState textTop = (MutableFloatState) cachedTop;
            restarted.endReplaceGroup();
            restarted.startReplaceGroup(1962088500);
            Object cachedBottom = restarted.rememberedValue();
            if (cachedBottom == companion.getEmpty()) {
                cachedBottom = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                restarted.updateRememberedValue(cachedBottom);
            }
            final MutableFloatState textBottom = (MutableFloatState) cachedBottom;
            restarted.endReplaceGroup();
            restarted.startReplaceGroup(1962090678);
            // Center of the first text line, so the bullet lines up with it.
            float lineCenter = FuSiUnits.toDp((Density) restarted.consume(CompositionLocalsKt.getLocalDensity()), getTextTop(textTop) + ((getTextBottom(textBottom) - getTextTop(textTop)) / 2.0f));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // Continuing the example with a bullet size of 8 gives an offset of 10 - 4 = 6 dp.
            // Before the first layout both states are 0, so the offset is -4, which bulletPoint
            // raises to 0.
            float bulletOffset = DpUnits.dp(lineCenter - DpUnits.dp(materialTheme.getSpacing(restarted, 0).getBulletSize() / 2.0f));
            restarted.endReplaceGroup();
            restarted.startReplaceableGroup(733328855);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            restarted.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = composeUiNodeCompanion.getConstructor();
            Modifier materializerOf = ComposedModifierKt.materializeModifier(restarted, modifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(factory);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor(restarted);
            Updater.set(updater, boxMeasurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.set(updater, materializerOf, composeUiNodeCompanion.getSetModifier());
            restarted.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row spaces the bullet and the text by the item gap and centers both vertically.
            Arrangement.HorizontalOrVertical rowArrangement = AlignmentHolder.INSTANCE.spacedBy(materialTheme.getSpacing(restarted, 0).getItemGap());
            restarted.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, alignmentCompanion.getCenterVertically(), restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap rowLocalMap = restarted.getCurrentCompositionLocalMap();
            Function0 rowFactory = composeUiNodeCompanion.getConstructor();
            // The row gets a bare Modifier; the caller's modifier was already applied to the
            // surrounding box.
            Modifier materializerOf2 = ComposedModifierKt.materializeModifier(restarted, modifierCompanion);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(rowFactory);
            } else {
                restarted.useNode();
            }
            Composer rowUpdater = Updater.constructor(restarted);
            Updater.set(rowUpdater, rowMeasurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocalMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            Updater.set(rowUpdater, materializerOf2, composeUiNodeCompanion.getSetModifier());
            restarted.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Flags 0 let bulletPoint compare both the modifier and the computed offset itself.
            bulletPoint(rowScope.align(modifierCompanion, alignmentCompanion.getCenterVertically()), bulletOffset, restarted, 0);
            // Weight 1 gives the text all the row width left after the bullet and the gap.
            Modifier align = rowScope.align(WeightedRowScope.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), alignmentCompanion.getCenterVertically());
            // Shifting right by 3 moves the key's change bits (16 or 32) into the first
            // parameter's slot (2 or 4) expected by stringResource. For example, 32 becomes 4.
            String text = StringResources.stringResource(translationKey, restarted, (dirty >> 3) & 14);
            TextStyle textStyle = materialTheme.getTypography(restarted, 0).getLabel().getEmphasized();
            // The layout callback is remembered once. It captures the same two state objects, so
            // it stays valid on every recomposition.
            restarted.startReplaceGroup(327675019);
            Object cachedCallback = restarted.rememberedValue();
            if (cachedCallback == companion.getEmpty()) {
                cachedCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit updated;
                        updated = TouchDiagnosisScreenKt.updateTextBounds(textTop, textBottom, (TextLayoutResult) obj);
                        return updated;
                    }
                };
                restarted.updateRememberedValue(cachedCallback);
            }
            Function1 onTextLayout = (Function1) cachedCallback;
            restarted.endReplaceGroup();
            // Every text layout pass writes the first line's bounds into the states. Their new
            // values invalidate this row, and the bullet is redrawn at the matching offset.
            HtmlTextComposables.HtmlText(text, textStyle, align, onTextLayout, 0, false, 0, 0L, null, restarted, 3072, 496);
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restarted.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = TouchDiagnosisScreenKt.renderBodyElement(modifier, translationKey, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Reading a state during composition subscribes the reader to it, so these getters are what
     * tie the bullet position to later text layouts.
     */
    public static final float getTextTop(MutableFloatState mutableFloatState) {
        return mutableFloatState.getFloatValue();
    }

    public static final void setTextTop(MutableFloatState mutableFloatState, float value) {
        mutableFloatState.setFloatValue(value);
    }

    public static final float getTextBottom(MutableFloatState mutableFloatState) {
        return mutableFloatState.getFloatValue();
    }

    public static final void setTextBottom(MutableFloatState mutableFloatState, float value) {
        mutableFloatState.setFloatValue(value);
    }

    // Stores the top and bottom of the first text line once the text is laid out.
    public static final Unit updateTextBounds(MutableFloatState textTop, MutableFloatState textBottom, TextLayoutResult layoutResult) {
        // The layout result must be non-null.
        Intrinsics.checkNotNullParameter(layoutResult, "layoutResult");
        // Text with no lines leaves both states at their previous values, or 0 if there has been
        // no layout yet. Only the first line is used, so wrapped text still aligns the bullet with
        // its top line.
        if (layoutResult.getLineCount() > 0) {
            setTextTop(textTop, layoutResult.getLineTop(0));
            setTextBottom(textBottom, layoutResult.getLineBottom(0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Rerun helper registered by touchDiagnosisBodyElement; it forces the row to redraw with the
     * same modifier and key.
     */
    public static final Unit renderBodyElement(Modifier modifier, String translationKey, int changed, Composer composer, int recomposeFlags) {
        touchDiagnosisBodyElement(modifier, translationKey, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the screen: reads the view model's streams and forwards current values and
     * actions to touchDiagnosisScaffold.
     */
    public static final void touchDiagnosisScreen(final Modifier modifier, final TouchDiagnosisViewModel viewModel, Composer composer, final int changed) {
        int dirty;
        // Both arguments are checked for null before any group is opened, so a null fails without
        // leaving the composer half-open.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restarted = composer.startRestartGroup(-1332388035);
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The view model is compared by instance, not by equals.
            dirty |= restarted.changedInstance(viewModel) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1332388035, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisScreen (TouchDiagnosisScreen.kt:67)");
            }
            // The view model must be a TouchDiagnosisScreenModel; any other implementation fails
            // here with ClassCastException.
            TouchDiagnosisScreenModel model = (TouchDiagnosisScreenModel) viewModel;
            // Each flow becomes a State. Reading these states below subscribes this function, so a
            // new emission reruns it.
            State visibleState = SnapshotStateKt.collectAsState(model.getVisibleFlow(), null, restarted, 0, 1);
            State unlockActiveState = SnapshotStateKt.collectAsState(model.getUnlockActiveFlow(), null, restarted, 0, 1);
            State unlockDoneState = SnapshotStateKt.collectAsState(model.getUnlockDoneFlow(), null, restarted, 0, 1);
            State alertState = SnapshotStateKt.collectAsState(model.getAlertFlow(), null, restarted, 0, 1);
            State buttonStateState = SnapshotStateKt.collectAsState(model.getButtonStateFlow(), null, restarted, 0, 1);
            // The current alert and button state go to DriveInfoView on every run of this branch.
            DriveInfoViewKt.DriveInfoView(readAlert(alertState), readButtonState(buttonStateState), restarted, 0);
            boolean visible = readVisible(visibleState);
            restarted.startReplaceGroup(1868285071);
            boolean closeChanged = restarted.changedInstance(viewModel);
            Object cachedClose = restarted.rememberedValue();
            // The close reference is rebuilt only on first composition or when the view model
            // instance changes. Otherwise the same object is returned, so the scaffold's
            // changedInstance check sees no change and can skip.
            if (closeChanged || cachedClose == Composer.Companion.getEmpty()) {
                // A bound function reference to closeRPAModule. Its name and signature strings
                // identify the target for the reference's equality and description.
                final class CloseModuleReference extends FunctionReference implements Function0 {
                    public CloseModuleReference(Object target) {
                        super(0, target, TouchDiagnosisScreenModel.class, "closeRPAModule", "closeRPAModule()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TouchDiagnosisScreenModel) receiver).closeRPAModule();
                    }
                }
                cachedClose = new CloseModuleReference(viewModel);
                restarted.updateRememberedValue(cachedClose);
            }
            Function0 closeModule = (Function0) cachedClose;
            restarted.endReplaceGroup();
            boolean unlockActive = readUnlockActive(unlockActiveState);
            boolean unlockDone = readUnlockDone(unlockDoneState);
            restarted.startReplaceGroup(1868290124);
            boolean startChanged = restarted.changedInstance(viewModel);
            Object cachedStart = restarted.rememberedValue();
            // The start, finish and cancel references below follow the same remember rule as the
            // close reference, each in its own replace group.
            if (startChanged || cachedStart == Composer.Companion.getEmpty()) {
                final class StartUnlockReference extends FunctionReference implements Function0 {
                    public StartUnlockReference(Object target) {
                        super(0, target, TouchDiagnosisScreenModel.class, "startUnlock", "startUnlock()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TouchDiagnosisScreenModel) receiver).startUnlock();
                    }
                }
                cachedStart = new StartUnlockReference(viewModel);
                restarted.updateRememberedValue(cachedStart);
            }
            Function0 startUnlock = (Function0) cachedStart;
            restarted.endReplaceGroup();
            restarted.startReplaceGroup(1868291725);
            boolean finishChanged = restarted.changedInstance(viewModel);
            Object cachedFinish = restarted.rememberedValue();
            if (finishChanged || cachedFinish == Composer.Companion.getEmpty()) {
                final class FinishUnlockReference extends FunctionReference implements Function0 {
                    public FinishUnlockReference(Object target) {
                        super(0, target, TouchDiagnosisScreenModel.class, "finishUnlock", "finishUnlock()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TouchDiagnosisScreenModel) receiver).finishUnlock();
                    }
                }
                cachedFinish = new FinishUnlockReference(viewModel);
                restarted.updateRememberedValue(cachedFinish);
            }
            Function0 finishUnlock = (Function0) cachedFinish;
            restarted.endReplaceGroup();
            restarted.startReplaceGroup(1868293549);
            boolean cancelChanged = restarted.changedInstance(viewModel);
            Object cachedCancel = restarted.rememberedValue();
            if (cancelChanged || cachedCancel == Composer.Companion.getEmpty()) {
                final class CancelUnlockReference extends FunctionReference implements Function0 {
                    public CancelUnlockReference(Object target) {
                        super(0, target, TouchDiagnosisScreenModel.class, "cancelUnlock", "cancelUnlock()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        invokeTarget();
                        return Unit.INSTANCE;
                    }

                    public final void invokeTarget() {
                        ((TouchDiagnosisScreenModel) receiver).cancelUnlock();
                    }
                }
                cachedCancel = new CancelUnlockReference(viewModel);
                restarted.updateRememberedValue(cachedCancel);
            }
            Function0 cancelUnlock = (Function0) cachedCancel;
            restarted.endReplaceGroup();
            // dirty & 14 passes on only the modifier's change bits. The booleans and callbacks are
            // left for the scaffold to compare itself.
            touchDiagnosisScaffold(modifier, visible, unlockActive, unlockDone, (Function0) startUnlock, (Function0) finishUnlock, (Function0) cancelUnlock, (Function0) closeModule, restarted, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restarted.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = TouchDiagnosisScreenKt.renderTouchDiagnosisScreen(modifier, viewModel, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Builds the top app bar and its content. The eight parameters each get a two-bit change slot,
     * three bits apart, from masks 6 and 48 up to 12582912.
     */
    public static final void touchDiagnosisScaffold(final Modifier modifier, final boolean visible, final boolean unlockActive, final boolean unlockDone, final Function0 onStartUnlock, final Function0 onFinishUnlock, final Function0 onCancelUnlock, final Function0 onCloseModule, Composer composer, final int changed) {
        int dirty = changed;
        Composer restarted = composer.startRestartGroup(1419531163);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(visible) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changed(unlockActive) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.changed(unlockDone) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= restarted.changedInstance(onStartUnlock) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restarted.changedInstance(onFinishUnlock) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restarted.changedInstance(onCancelUnlock) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= restarted.changedInstance(onCloseModule) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of the unchanged bits 2, 16, 128, 1024, 8192, 65536, 524288 and
        // 4194304. Adding bit 0 gives the mask, so this skips only when all eight parameters are
        // unchanged and no rerun is forced.
        if ((4793491 & dirty) == 4793490 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1419531163, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisScreen (TouchDiagnosisScreen.kt:99)");
            }
            // The bar gets the translated title, the Primary variant, the visible flag, the
            // content lambda below and onCloseModule; the content lambda is remembered under its
            // own key.
            TopAppBarKt.TopAppBar(modifier, StringResources.stringResource("touch_diagnosis_top_bar_title", restarted, 6), ButtonVariant.Primary, visible, null, true, false, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1808166097, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                // Content of the top app bar: a weighted full-width column with the body above a
                // Scaffold that holds the button area.
                public final void invoke(ColumnScope RpaScaffold, Composer scaffoldComposer, int scaffoldChanged) {
                    Intrinsics.checkNotNullParameter(RpaScaffold, "$this$RpaScaffold");
                    if ((scaffoldChanged & 6) == 0) {
                        scaffoldChanged |= scaffoldComposer.changed(RpaScaffold) ? 4 : 2;
                    }
                    // Reuses earlier output when the column scope is unchanged, bit 16 came from
                    // the caller, bit 0 is clear and the composer is skipping.
                    if ((scaffoldChanged & 19) == 18 && scaffoldComposer.getSkipping()) {
                        scaffoldComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1808166097, scaffoldChanged, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.TouchDiagnosisScreen.<anonymous> (TouchDiagnosisScreen.kt:108)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Weight 1 lets this column take all the height the bar's own column leaves
                    // free.
                    Modifier columnModifier = WeightedRowScope.weight(RpaScaffold, SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null);
                    boolean active = unlockActive;
                    boolean done = unlockDone;
                    Function0 startAction = onStartUnlock;
                    Function0 finishAction = onFinishUnlock;
                    Function0 cancelAction = onCancelUnlock;
                    scaffoldComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.INSTANCE.getTop(), Alignment.Companion.getStart(), scaffoldComposer, 0);
                    scaffoldComposer.startReplaceableGroup(-1323940314);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(scaffoldComposer, 0);
                    CompositionLocalMap localMap = scaffoldComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
                    Function0 factory = composeUiNodeCompanion.getConstructor();
                    Modifier materializerOf = ComposedModifierKt.materializeModifier(scaffoldComposer, columnModifier);
                    if (scaffoldComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    scaffoldComposer.startReusableNode();
                    if (scaffoldComposer.getInserting()) {
                        scaffoldComposer.createNode(factory);
                    } else {
                        scaffoldComposer.useNode();
                    }
                    Composer updater = Updater.constructor(scaffoldComposer);
                    Updater.set(updater, measurePolicy, composeUiNodeCompanion.getSetMeasurePolicy());
                    Updater.set(updater, localMap, composeUiNodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = composeUiNodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    Updater.set(updater, materializerOf, composeUiNodeCompanion.getSetModifier());
                    scaffoldComposer.startReplaceableGroup(2058660585);
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Mask 1 leaves the horizontal padding at its default, so the body gets
                    // vertical padding of the item gap only.
                    TouchDiagnosisScreenKt.renderBody(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), 0.0f, MaterialTheme.INSTANCE.getSpacing(scaffoldComposer, 0).getItemGap(), 1, null), scaffoldComposer, 0);
                    // The Scaffold fills the height left under the body. A new ButtonContent
                    // carrying the current flags and callbacks is built on each run and passed as
                    // its content through rememberComposableLambda.
                    FuSiScaffoldKt.Scaffold(WeightedRowScope.weight(columnScope, SizeKt.fillMaxWidth(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1886394618, true, new ButtonContent(active, done, startAction, finishAction, cancelAction), scaffoldComposer, 54), scaffoldComposer, 384, 2);
                    scaffoldComposer.endReplaceableGroup();
                    scaffoldComposer.endNode();
                    scaffoldComposer.endReplaceableGroup();
                    scaffoldComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restarted, 54), null, null, null, onCloseModule, restarted, (dirty & 14) | 0x6030180 | ((dirty << 6) & 7168), (dirty >> 15) & 896, 3792);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a rerun with all eight captured arguments when the scope is invalidated.
        ScopeUpdateScope scopeUpdate = restarted.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = TouchDiagnosisScreenKt.updateTouchDiagnosisScaffold(modifier, visible, unlockActive, unlockDone, onStartUnlock, onFinishUnlock, onCancelUnlock, onCloseModule, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Unboxes the collected value. Reading it here subscribes the calling composition to the
     * flow's next emission.
     */
    public static final boolean readVisible(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean readUnlockActive(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Rerun helper for touchDiagnosisScaffold; bit 0 defeats the all-unchanged skip test.
     */
    public static final Unit updateTouchDiagnosisScaffold(Modifier modifier, boolean visible, boolean unlockActive, boolean unlockDone, Function0 onStartUnlock, Function0 onFinishUnlock, Function0 onCancelUnlock, Function0 onCloseModule, int changed, Composer composer, int recomposeFlags) {
        touchDiagnosisScaffold(modifier, visible, unlockActive, unlockDone, onStartUnlock, onFinishUnlock, onCancelUnlock, onCloseModule, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final boolean readUnlockDone(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Returns the current alert value exactly as collected, with no conversion.
     */
    public static final Interruptions.Interruption readAlert(State state) {
        return (Interruptions.Interruption) state.getValue();
    }

    public static final AppStatusAlert readButtonState(State state) {
        return (AppStatusAlert) state.getValue();
    }

    /**
     * Rerun helper registered by touchDiagnosisScreen; it reruns the screen with the same modifier
     * and view model.
     */
    public static final Unit renderTouchDiagnosisScreen(Modifier modifier, TouchDiagnosisViewModel viewModel, int changed, Composer composer, int recomposeFlags) {
        touchDiagnosisScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
