/*
 * Draws the camera privacy consent screen in Compose. CameraPrivacyPolicyScreen passes
 * PairingPageHeader a content lambda that lays out a full-size box holding a padded column. That
 * column has a scrolling column with a styled heading and clickable agreement text, and back and
 * confirm buttons below it. rememberAgreementText builds that text once per slot from string
 * resources, using createAnnotatedLink for tagged bold underlined links and replaceArgument to
 * splice them into "%n$s" placeholders. A tap looks up the annotation at its offset: "revoke" runs
 * the revoke callback and "url" hands the stored URL to the URL callback. The restart helpers
 * re-run the screen when its scope recomposes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PrivacyPolicyScreenKt {
    /**
     * Target of the lambda registered with updateScope; forwards every argument unchanged to
     * cameraPrivacyPolicyScreenRestart.
     */
    public static Unit cameraPrivacyPolicyScreenRestartLambda(Modifier modifier,
            Function0 onRequestGiveAgreement, Function0 onNavigateToRevokeScreen, Function1 onNavigateToUrl,
            Function0 onClose, Function0 onClickLegal, Function0 onNavigateBack, int changed, Composer composer,
            int force) {
        return cameraPrivacyPolicyScreenRestart(modifier, onRequestGiveAgreement, onNavigateToRevokeScreen,
                onNavigateToUrl, onClose, onClickLegal, onNavigateBack, changed, composer, force);
    }

    public static final void CameraPrivacyPolicyScreen(Modifier modifier, Function0 onRequestGiveAgreement,
            Function0 onNavigateToRevokeScreen, Function1 onNavigateToUrl, Function0 onClose,
            Function0 onClickLegal, Function0 onNavigateBack, Composer composer, int changed) {
        // Each parameter owns a flag slot starting at bit 3i+1 (masks 6, 0x30, 0x180 and so on).
        // If the caller left that slot at 0, the composer compares the value itself and records 2
        // for same or 4 for changed, shifted left by 3i. For example, onClose is parameter 4, so
        // it records 8192 or 16384.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onRequestGiveAgreement, "onRequestGiveAgreement");
        Intrinsics.checkNotNullParameter(onNavigateToRevokeScreen, "onNavigateToRevokeScreen");
        Intrinsics.checkNotNullParameter(onNavigateToUrl, "onNavigateToUrl");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onClickLegal, "onClickLegal");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        // Opens the restart group that endRestartGroup closes at the bottom; everything between
        // belongs to this call's recompose scope.
        Composer restartComposer = composer.startRestartGroup(434374664);
        // Change-tracking flags for each parameter
        if ((changed & 6) == 0) {
            // The modifier is compared with changed, by equality, while each callback uses
            // changedInstance, which compares by identity.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onRequestGiveAgreement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToRevokeScreen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onClickLegal) ? 131072 : 65536;
        }
        // Same step for onNavigateBack, the seventh slot, giving 1048576 for changed or 524288 for
        // same.
        int dirtyFlags = (0x180000 & changed) == 0 ? dirty | (restartComposer.changedInstance(onNavigateBack) ? 1048576 : 524288) : dirty;
        // The mask keeps bit 0, the force bit, and the low bit of each of the seven slots. If all
        // seven report same and force is clear, the value is 2+16+128+1024+8192+65536+524288 =
        // 599186 and the body may be skipped. Any changed slot clears its low bit and breaks the
        // match.
        if ((0x92493 & dirtyFlags) == 599186 && restartComposer.getSkipping()) {
            // Skipping keeps the UI emitted by the previous composition in place.
            restartComposer.skipToGroupEnd();
        } else {
            // This trace start is paired with ComposerKt.traceEventEnd() at the end of the branch, and both use the
            // same ComposerKt.isTraceInProgress() test.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(434374664, dirtyFlags, -1,
                        "com.example.remote.pairing.tabs.qrcodepairing.CameraPrivacyPolicyScreen (CameraPrivacyPolicyScreen.kt:55)");
            }
            // The context read here is captured by the content lambda to load strings for the
            // heading.
            Context localContext = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Unit unit = Unit.INSTANCE;
            // rememberComposableLambda keeps one lambda instance in this group across
            // recompositions and swaps in the latest body, so PairingPageHeader receives the same
            // object each time.
            ComposableLambda screenContentLambda = ComposableLambdaKt.rememberComposableLambda(1014054356, true, new Function3() {
                // Static bridge called by the remembered click lambda; it forwards to
                // onAgreementTextClick.
                public static Unit agreementTextClickLambda(AnnotatedString text, Function0 onRevoke, Function1 onUrl, int offset) {
                    return onAgreementTextClick(text, onRevoke, onUrl, offset);
                }

                public static final Unit onAgreementTextClick(AnnotatedString text, Function0 onRevoke, Function1 onUrl, int offset) {
                    // Only the first annotation covering the tapped offset is used. A tap on plain
                    // text finds none and does nothing, and a tag other than "revoke" or "url" is
                    // ignored. For example, a tap inside the revoke link finds the "revoke" tag
                    // and runs onRevoke.
                    AnnotatedString.Range annotation = (AnnotatedString.Range) CollectionsKt.firstOrNull(text.getStringAnnotations(offset, offset));
                    if (annotation != null) {
                        String tag = annotation.getTag();
                        if (Intrinsics.areEqual(tag, "revoke")) {
                            onRevoke.invoke();
                        } else if (Intrinsics.areEqual(tag, "url")) {
                            // For a "url" link the item is the URL string given to
                            // createAnnotatedLink, such as the policyUrl or scannerUrl string.
                            onUrl.invoke(annotation.getItem());
                        }
                    }
                    return Unit.INSTANCE;
                }

                public final void screenContent(Unit it, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The body is skipped only when bit 0 of contentChanged is clear, bit 4 is
                    // set, and the composer allows skipping. For example, 16 skips and 17 runs.
                    if ((contentChanged & 0x11) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1014054356, contentChanged, -1,
                                    "com.example.remote.pairing.tabs.qrcodepairing.CameraPrivacyPolicyScreen.<anonymous> (CameraPrivacyPolicyScreen.kt:66)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The mask 1 leaves the fraction at its default of 1, so the box fills the
                        // content area.
                        Modifier boxModifier = SizeKt.fillMaxSize(modifierCompanion, 0.0F, 1, null);
                        Function0 navigateBack = onNavigateBack;
                        Function0 requestGiveAgreement = onRequestGiveAgreement;
                        Function0 navigateToRevokeScreen = onNavigateToRevokeScreen;
                        Function1 navigateToUrl = onNavigateToUrl;
                        Context context = localContext;
                        Alignment.Companion alignmentCompanion = Alignment.Companion;
                        // The box, the column and the scroll column each follow the same order.
                        // First the measure policy, key hash, local map and materialized modifier
                        // are read. Then a node is created on first composition or reused after
                        // it, and the updater writes each value into the node.
                        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap boxLocalMap = contentComposer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(contentComposer, boxModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 boxFactory = nodeCompanion.getConstructor();
                        // A composer without an applier cannot build nodes, so invalidApplier runs
                        // before any node work.
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        // Inserting is true on the first composition, when createNode builds a
                        // fresh node from the factory; on later passes useNode moves onto the
                        // existing node.
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(boxFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer boxUpdater = Updater.create(contentComposer);
                        Updater.set(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 boxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is written only when the node is new or the stored hash
                        // differs, so an unchanged hash costs no update.
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                        }
                        Updater.set(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        AppResources.Sizes dimensions = AppResources.Sizes.INSTANCE;
                        // Only horizontal padding is set; the mask 2 leaves the vertical argument
                        // at its default.
                        Modifier columnModifier = PaddingKt.padding(modifierCompanion,
                                dimensions.getLgPlus(), 0.0F, 2, null);
                        // Both columns space their children with spacedBy and align them to the
                        // start edge.
                        AlignmentHolder arrangement = AlignmentHolder.Companion;
                        // Outer column with horizontal padding dimensions.getLgPlus() and item spacing
                        // dimensions.getLg().
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(dimensions.getLg()), alignmentCompanion.getStart(), contentComposer, 6);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap columnLocalMap = contentComposer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(contentComposer, columnModifier);
                        Function0 columnFactory = nodeCompanion.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(columnFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer columnUpdater = Updater.create(contentComposer);
                        Updater.set(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                        }
                        Updater.set(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
                        // Scrollable inner column; its spacing comes from dimensions.getMd() instead
                        // of the outer column's f().
                        Modifier scrollModifier = ScrollKt.verticalScroll(WeightedRowScope.weight(ColumnScopeInstance.INSTANCE,
                                SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null), 1.0F, false, 2, null),
                                ScrollKt.rememberScrollState(0, contentComposer, 0, 1), false, null, false, 14, null);
                        // The scroll column's modifier gives it weight 1 within the outer column,
                        // so it takes the height left after the buttons. The buttons stay below it
                        // while the text scrolls, and the scroll state starts at offset 0.
                        MeasurePolicy scrollMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(dimensions.getMd()), alignmentCompanion.getStart(), contentComposer, 6);
                        int scrollKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap scrollLocalMap = contentComposer.getCurrentCompositionLocalMap();
                        Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(contentComposer, scrollModifier);
                        Function0 scrollFactory = nodeCompanion.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(scrollFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer scrollUpdater = Updater.create(contentComposer);
                        Updater.set(scrollUpdater, scrollMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set(scrollUpdater, scrollLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 scrollSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (scrollUpdater.getInserting() || !Intrinsics.areEqual(scrollUpdater.rememberedValue(), scrollKeyHash)) {
                            scrollUpdater.updateRememberedValue(scrollKeyHash);
                            scrollUpdater.apply(scrollKeyHash, scrollSetKeyHash);
                        }
                        Updater.set(scrollUpdater, scrollMaterialized, nodeCompanion.getSetModifier());
                        Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null);
                        // The heading is remembered with no keys, so it is built only when the
                        // slot is empty and is not rebuilt if the context changes while the slot
                        // lives.
                        contentComposer.startReplaceGroup(423603890);
                        Object cachedHeader = contentComposer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (cachedHeader == composerCompanion.getEmpty()) {
                            String titleText = context.getString(CameraPrivacyStrings.heading);
                            Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                            SpanStyle titleStyle = AppResources.TextStyles.INSTANCE.getTitleMedium().toStyle().toSpanStyle();
                            StyledText.Part titlePart = new StyledText.Part(titleText, titleStyle);
                            String bodyText = context.getString(CameraPrivacyStrings.title);
                            Intrinsics.checkNotNullExpressionValue(bodyText, "getString(...)");
                            SpanStyle bodyStyle = AppResources.TextStyles.INSTANCE.getLabel().toStyle().toSpanStyle();
                            // The heading part and a one-item list holding the body part go to
                            // StyledText.build, and the result is cached in the slot.
                            cachedHeader = StyledText.build(titlePart, CollectionsKt.listOf(new StyledText.Part(bodyText, bodyStyle)));
                            contentComposer.updateRememberedValue(cachedHeader);
                        }
                        AnnotatedString header = (AnnotatedString) cachedHeader;
                        contentComposer.endReplaceGroup();
                                                TextKt.Text(header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                AppResources.TextStyles.INSTANCE.getLabel(), contentComposer, 54, 12582912, 131068);
                        // The agreement text comes from its own remembered slot inside
                        // rememberAgreementText, so the same instance returns on each
                        // recomposition.
                        AnnotatedString agreementText = PrivacyPolicyScreenKt.access$rememberAgreementText(contentComposer, 0);
                        Modifier agreementModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null);
                        TextStyle agreementStyle = AppResources.TextStyles.INSTANCE.getLabel();
                        // The click lambda is rebuilt when the agreement text, the revoke callback
                        // or the URL callback changes, so a new callback from the caller takes
                        // effect. Otherwise the cached lambda is reused and ClickableText sees the
                        // same instance.
                        contentComposer.startReplaceGroup(423640600);
                        boolean textChanged = contentComposer.changed(agreementText);
                        Function0 revokeAction = navigateToRevokeScreen;
                        boolean revokeChanged = textChanged | contentComposer.changed(revokeAction);
                        Function1 urlAction = navigateToUrl;
                        boolean invalid = revokeChanged | contentComposer.changed(urlAction);
                        Object cachedClick = contentComposer.rememberedValue();
                        if (invalid || cachedClick == composerCompanion.getEmpty()) {
                            // The lambda receives a boxed Integer offset and resolves it against
                            // the captured agreementText.
                            cachedClick = (Function1) offset -> agreementTextClickLambda(agreementText, revokeAction, urlAction,
                                    (Integer) offset);
                            contentComposer.updateRememberedValue(cachedClick);
                        }
                        Function1 onTextClick = (Function1) cachedClick;
                        contentComposer.endReplaceGroup();
                        ClickableTextKt.ClickableText(new TaggedText(agreementText), agreementModifier, agreementStyle, false, 0, 0, null, onTextClick, contentComposer,
                                432, 120);
                        // Closes the scroll column, so the buttons that follow are children of the
                        // outer column and sit outside the scroll area.
                        contentComposer.endNode();
                        // Only bottom padding is set: the mask 7 leaves start, top and end at
                        // their defaults, and dimensions.getXxl() is the bottom.
                        Modifier buttonsModifier = PaddingKt.padding(
                                SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                                dimensions.getXxl(), 7, null);
                        // The same string CameraPrivacyStrings.agree is placed in the consent paragraph, so the button
                        // label matches the text.
                        int buttonText = CameraPrivacyStrings.agree;
                        // navigateBack and requestGiveAgreement are the two button actions, and
                        // the agree string is the label; the two endNode calls after it close the
                        // column and then the box.
                        PairingPageButtons.BackAndConfirm(buttonsModifier, navigateBack, requestGiveAgreement, buttonText, contentComposer, 6);
                        contentComposer.endNode();
                        contentComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object it, Object contentComposer, Object contentChanged) {
                    screenContent((Unit) it, (Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Shifting by nine moves onClose's and onClickLegal's slots, bits 13 to 18, to bits 22
            // to 27, which the masks 0x1c00000 and 0xe000000 keep. For example, onClose changed is
            // 16384 and becomes 8388608. dirtyFlags & 0xe passes the modifier's slot through
            // unchanged.
            int shiftedFlags = dirtyFlags << 9;
            PairingScreenKt.PairingPageHeader(modifier, null, 3, unit, 2, 0L, 0L, onClose, onClickLegal, (Function3) screenContentLambda, restartComposer,
                    dirtyFlags & 0xe | 0x30006d80 | 0x1c00000 & shiftedFlags | shiftedFlags & 0xe000000, 98);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the group needs no restart; otherwise the lambda is
        // registered to re-run the screen.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda re-invokes with the original changed value, not dirtyFlags, plus the
            // composer handed to it at recompose time.
            scope.updateScope((nextComposer, force) -> cameraPrivacyPolicyScreenRestartLambda(modifier, onRequestGiveAgreement,
                    onNavigateToRevokeScreen, onNavigateToUrl, onClose, onClickLegal, onNavigateBack, changed,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit cameraPrivacyPolicyScreenRestart(Modifier modifier,
            Function0 onRequestGiveAgreement, Function0 onNavigateToRevokeScreen, Function1 onNavigateToUrl,
            Function0 onClose, Function0 onClickLegal, Function0 onNavigateBack, int changed, Composer composer,
            int force) {
        // changed | 1 sets the force bit, so a value such as 599186 becomes 599187, fails the skip
        // test and the body runs.
        CameraPrivacyPolicyScreen(modifier, onRequestGiveAgreement, onNavigateToRevokeScreen, onNavigateToUrl, onClose,
                onClickLegal, onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bridge through which the content lambda reaches rememberAgreementText.
     */
    public static final AnnotatedString access$rememberAgreementText(Composer composer, int changed) {
        return rememberAgreementText(composer, changed);
    }

    /**
     * Builds text carrying a string annotation with the given tag, shown bold and underlined.
     */
    public static final AnnotatedString createAnnotatedLink(String text, String tag, String annotation) {
        // The annotation is pushed before the style and both are popped after the append, so each
        // covers exactly the appended text; the two pops close them in reverse order.
        AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
        builder.pushStringAnnotation(tag, annotation);
        // Only the font weight (bold) and the decoration (underline) are given; every other style
        // field keeps its default.
        builder.pushStyle(new TextStyleSpec(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, null,
                61435, null).getSpanStyle());
        builder.append(text);
        builder.pop();
        builder.pop();
        return builder.toAnnotatedString();
    }

    /**
     * Replaces the first "%position$s" placeholder in the template with the replacement text.
     */
    public static final AnnotatedString replaceArgument(AnnotatedString template, int position, AnnotatedString replacement) {
        // Position 2 gives "%2$s". The search is case-sensitive from index 0, and only the first
        // match is replaced.
        String placeholder = "%" + position + "$s";
        int index = StringsKt.indexOf(template, placeholder, 0, false);
        // With no placeholder the template comes back as is, so the replacement text is dropped.
        if (index == -1) {
            return template;
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
        // AnnotatedString.subSequence keeps the spans inside its range, so text around the
        // placeholder keeps its annotations. For example, with "See %1$s now", index is 4 and the
        // 4-character placeholder ends at 8. The result is "See ", then the link, then " now".
        builder.append(template.subSequence(0, index));
        builder.append(replacement);
        builder.append(template.subSequence(index + placeholder.length(), template.length()));
        return builder.toAnnotatedString();
    }

    /**
     * Two replace groups are opened: the outer one wraps the whole call and the inner one keys the
     * remembered text. Both are closed in reverse order before returning.
     */
    public static final AnnotatedString rememberAgreementText(Composer composer, int changed) {
        composer.startReplaceGroup(-589703052);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-589703052, changed, -1,
                    "com.example.remote.pairing.tabs.qrcodepairing.rememberAgreementText (CameraPrivacyPolicyScreen.kt:127)");
        }
        // The context is only used when the slot is empty and the text must be built.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(345187170);
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            String introText = context.getString(CameraPrivacyStrings.intro);
            Intrinsics.checkNotNullExpressionValue(introText, "getString(...)");
            builder.append(introText);
            builder.append("\n\n");
            // CameraPrivacyStrings.consent takes the button label CameraPrivacyStrings.agree as its argument, so the text names the same
            // button the screen shows.
            String consentText = context.getString(CameraPrivacyStrings.consent, context.getString(CameraPrivacyStrings.agree));
            Intrinsics.checkNotNullExpressionValue(consentText, "getString(...)");
            builder.append(consentText);
            builder.append("\n\n");
            String unusedRevokeLabel = context.getString(CameraPrivacyStrings.revokeLink);
            Intrinsics.checkNotNullExpressionValue(unusedRevokeLabel, "getString(...)");
            createAnnotatedLink(unusedRevokeLabel, "revoke", "");
            String revokeLabel = context.getString(CameraPrivacyStrings.revokeLink);
            Intrinsics.checkNotNullExpressionValue(revokeLabel, "getString(...)");
            // The revoke link carries an empty item; onAgreementTextClick checks only its tag and
            // does not read the item.
            AnnotatedString revokeLink = createAnnotatedLink(revokeLabel, "revoke", "");
            // The plain template is wrapped as an AnnotatedString with no spans so replaceArgument
            // can splice the styled link into "%1$s".
            String revokeTemplate = context.getString(CameraPrivacyStrings.revoke);
            Intrinsics.checkNotNullExpressionValue(revokeTemplate, "getString(...)");
            // The revoke link replaces "%1$s" in the CameraPrivacyStrings.revoke template.
            builder.append(replaceArgument(new AnnotatedString(revokeTemplate, CollectionsKt.emptyList(), CollectionsKt.emptyList()), 1, revokeLink));
            // Each paragraph ends with two newlines, leaving a blank line before the next one.
            builder.append("\n\n");
            String firstLinkLabel = context.getString(CameraPrivacyStrings.policyLink);
            Intrinsics.checkNotNullExpressionValue(firstLinkLabel, "getString(...)");
            String firstLinkUrl = context.getString(CameraPrivacyStrings.policyUrl);
            Intrinsics.checkNotNullExpressionValue(firstLinkUrl, "getString(...)");
            AnnotatedString firstLink = createAnnotatedLink(firstLinkLabel, "url", firstLinkUrl);
            String secondLinkLabel = context.getString(CameraPrivacyStrings.scannerLink);
            Intrinsics.checkNotNullExpressionValue(secondLinkLabel, "getString(...)");
            String secondLinkUrl = context.getString(CameraPrivacyStrings.scannerUrl);
            Intrinsics.checkNotNullExpressionValue(secondLinkUrl, "getString(...)");
            AnnotatedString secondLink = createAnnotatedLink(secondLinkLabel, "url", secondLinkUrl);
            String linksTemplate = context.getString(CameraPrivacyStrings.links);
            Intrinsics.checkNotNullExpressionValue(linksTemplate, "getString(...)");
            // The inner call fills "%1$s" first, and the second search runs on that result. If the
            // template lacks "%2$s", only the first link appears.
            builder.append(replaceArgument(replaceArgument(new AnnotatedString(linksTemplate, CollectionsKt.emptyList(), CollectionsKt.emptyList()), 1, firstLink), 2, secondLink));
            // Caching the result keeps the same instance across recompositions, so the
            // changed(agreementText) check in the screen does not rebuild the click lambda.
            cached = builder.toAnnotatedString();
            composer.updateRememberedValue(cached);
        }
        AnnotatedString agreementText = (AnnotatedString) cached;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return agreementText;
    }
}
