/*
 * Draws a pairing error screen with Jetpack Compose. PairingErrorScreen turns a
 * PairingPage.HeaderPairing into a two-weight title and a description, remembers that pair across
 * compositions, and hands it with its three callbacks to CommonErrorScreen. CommonErrorScreen
 * registers a back handler, then lays out a box holding a top column (title, text, image) and a
 * bottom column (primary and secondary buttons). Both composables pack per-parameter change state
 * into an int so an unchanged call can be skipped. When the composer reruns a scope it calls the
 * matching restart function, which goes through the WithDefaults wrapper and sets bit 0 of the
 * flags.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import com.vw.remote.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class PairingErrorScreenKt {
    /**
     * Called by CommonErrorScreen's recompose scope; it forwards the stored arguments and the
     * original flags to CommonErrorScreenWithDefaults.
     */
    public static Unit restartCommonErrorScreen(Modifier modifier, TaggedText title, String text, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, int changed, Composer composer, int newChanged) {
        return CommonErrorScreenWithDefaults(modifier, title, text, onBack, onSecondaryClick, onPrimaryClick, changed, composer, newChanged);
    }

    public static Unit restartPairingErrorScreen(Modifier modifier, PairingPage.HeaderPairing errorPage, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, int changed, Composer composer, int newChanged) {
        return PairingErrorScreenWithDefaults(modifier, errorPage, onNavigateBack, onClose, onClickFaq, changed, composer, newChanged);
    }

    public static final void CommonErrorScreen(Modifier modifier, TaggedText title, String text, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, Composer composer, int changed) {
        int dirty = changed;
        Composer restarted = composer.startRestartGroup(548382316);
        // Each parameter owns a three-bit slot starting at bit 1 (modifier bits 1 to 3, title 4 to
        // 6, text 7 to 9, and so on, up to onPrimaryClick at 16 to 18). When the caller left a
        // slot's lower two bits at 0, the composer is asked: a change writes the slot's higher bit
        // (4, 32, 256...), no change writes the lower one (2, 16, 128...).
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changed(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.changedInstance(onSecondaryClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.changedInstance(onPrimaryClick) ? 131072 : 65536;
        }
        // skip when no parameter changed and the composer allows skipping
        if ((0x12493 & dirty) == 74898 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(548382316, dirty, -1, "com.example.remote.pairing.CommonErrorScreen (PairingErrorScreen.kt:98)");
            }
            // The remembered back lambda lives in its own replace group, opened and closed around
            // the lookup.
            restarted.startReplaceGroup(357331259);
            // 0x1c00 is onBack's slot (bits 10 to 12). 2048 is the value written above when
            // restarted.changedInstance(onBack) is true.
            int backChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object remembered = restarted.rememberedValue();
            // The back lambda is rebuilt only then, or when the stored value is Composer.Companion.getEmpty().
            // Otherwise BackHandler gets the stored instance.
            if (backChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> invokeAction(onBack);
                restarted.updateRememberedValue(remembered);
            }
            Function0 backAction = (Function0) remembered;
            restarted.endReplaceGroup();
            BackHandlerKt.BackHandler(false, backAction, restarted, 0, 1);
            Alignment.Companion alignment = Alignment.Companion;
            // Box node: the top-start box measure policy, the current key hash, the composition
            // locals and the caller's modifier are gathered before the node is emitted.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(restarted, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 boxConstructor = nodeFactory.getConstructor();
            // Emitting a node needs an applier; when there is none, invalidApplier is called
            // before any node work.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            // On first composition the node is created with the factory's constructor; on later
            // ones the existing node is reused and only the setters below update it.
            if (restarted.getInserting()) {
                restarted.createNode(boxConstructor);
            } else {
                restarted.useNode();
            }
            Composer boxUpdater = Updater.constructor(restarted);
            Updater.set(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the value
            // remembered in the updater, so an unchanged hash causes no node update.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            Updater.set(boxUpdater, boxModifier, nodeFactory.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion base = Modifier.Companion;
            // The content column fills the width, takes padding from spacing.screenPadding() and
            // sits at the top center of the box.
            Modifier fullSize = SizeKt.fillMaxWidth(base, 1.0F);
            AppTheme.Spacing spacing = AppTheme.Spacing.INSTANCE;
            Modifier contentModifier = boxScope.align(PaddingKt.padding(fullSize, spacing.screenPadding(), spacing.screenPadding(), 0, null), alignment.getTopCenter());
            Arrangement arrangement = Arrangement.INSTANCE;
            // Column with top arrangement and start alignment; its node is emitted the same way as
            // the box above.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restarted, 0);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap contentLocals = restarted.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(restarted, contentModifier);
            Function0 contentConstructor = nodeFactory.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(contentConstructor);
            } else {
                restarted.useNode();
            }
            Composer contentUpdater = Updater.constructor(restarted);
            Updater.set(contentUpdater, contentPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(contentUpdater, contentLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setContentKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, setContentKeyHash);
            }
            Updater.set(contentUpdater, contentMaterialized, nodeFactory.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier titleModifier = SizeKt.fillMaxWidth(base, 1.0F);
            AppTheme.TextStyles textStyles = AppTheme.TextStyles.INSTANCE;
            TextStyle titleStyle = textStyles.titleStyle();
            // dirty >> 3 moves title's slot (bits 4 to 6) into bits 1 to 3, the slot of Text's
            // first argument, so Text is told whether the title changed. The same shifted value
            // later feeds the primary button's flags.
            int shifted = dirty >> 3;
            TextKt.Text(title.text, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, titleStyle, restarted,
                    shifted & 0xe | 0x30, 12582912, 131068);
            // dirty >> 6 does the same for text (bits 7 to 9). The padding default mask 13 (binary
            // 1101) leaves only bit 1 clear, so only the second value, spacing.contentSpacing(),
            // is used; the other three take their defaults.
            TextKt.Text(text, PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F),
                    0.0F, spacing.contentSpacing(), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyles.bodyStyle(), restarted, dirty >> 6 & 0xe | 0x30, 1572864, 65532);
            // The image gets the same top-only padding and a null content description.
            Modifier imageModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base,
                    1.0F), 0.0F, spacing.contentSpacing(), 0.0F, 0.0F, 13, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.pairing_error_image, restarted, 0), null, imageModifier, null, null, 0.0F, null, restarted, 432, 120);
            // Ends the content column, so the buttons column emitted next is another child of the
            // box, not of the content column.
            restarted.endNode();
            // Aligned with alignment.getBottomCenter() in the box scope, apart from the content column.
            Modifier buttonsModifier = PaddingKt.padding(boxScope.align(base, alignment.getBottomCenter()), spacing.bottomPadding(), spacing.bottomPadding(), 0, null);
            MeasurePolicy buttonsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restarted, 0);
            int buttonsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap buttonsLocals = restarted.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(restarted, buttonsModifier);
            Function0 buttonsConstructor = nodeFactory.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(buttonsConstructor);
            } else {
                restarted.useNode();
            }
            Composer buttonsUpdater = Updater.constructor(restarted);
            Updater.set(buttonsUpdater, buttonsPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(buttonsUpdater, buttonsLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setButtonsKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (buttonsUpdater.getInserting() || !Intrinsics.areEqual(buttonsUpdater.rememberedValue(), buttonsKeyHash)) {
                buttonsUpdater.updateRememberedValue(buttonsKeyHash);
                buttonsUpdater.apply(buttonsKeyHash, setButtonsKeyHash);
            }
            Updater.set(buttonsUpdater, buttonsMaterialized, nodeFactory.getSetModifier());
            // shifted & 0xe000 takes onPrimaryClick's slot (bits 16 to 18, moved down by 3) as
            // bits 13 to 15. That is the slot of PrimaryButton's fifth argument, where
            // onPrimaryClick is passed. The label comes from R.string.pairing_error_faq_button.
            Buttons.PrimaryButton(PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F),
                    spacing.buttonPadding()), false, StringResources_androidKt.stringResource(R.string.pairing_error_faq_button, restarted, 0), null,
                    onPrimaryClick, restarted, shifted & 0xe000 | 6, 10);
            // dirty << 3 & 0x70000 moves onSecondaryClick's slot from bits 13 to 15 up to bits 16
            // to 18, the sixth argument's slot, where onSecondaryClick is passed. The label comes
            // from R.string.pairing_error_close_button.
            Buttons.SecondaryButton(PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F),
                    spacing.buttonPadding()), false, StringResources_androidKt.stringResource(R.string.pairing_error_close_button, restarted, 0), null,
                    false, onSecondaryClick, restarted, 0x70000 & dirty << 3 | 6, 26);
            // These two endNode calls close the buttons column and then the box, matching the two
            // startReusableNode calls still open.
            restarted.endNode();
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group can be rerun alone; the lambda stored on it reruns the
        // screen with the same arguments and the original changed value.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> restartCommonErrorScreen(modifier, title, text, onBack, onSecondaryClick,
                    onPrimaryClick, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Runs the action and returns Unit, which gives the remembered back lambda its Unit result.
     */
    public static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reached from the restart path; defaultMask | 1 puts bit 0 into the value handed to
     * updateChangedFlags before CommonErrorScreen runs.
     */
    public static final Unit CommonErrorScreenWithDefaults(Modifier modifier, TaggedText title, String description, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, int defaultMask, Composer composer, int i2) {
        CommonErrorScreen(modifier, title, description, onBack, onSecondaryClick, onPrimaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(defaultMask | 1));
        return Unit.INSTANCE;
    }

    public static final void PairingErrorScreen(Modifier modifier, PairingPage.HeaderPairing errorPage, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, Composer composer, int changed) {
        int dirty = changed;
        // Each argument is checked for null before the restart group opens, so a null argument
        // throws without touching the composer.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(errorPage, "errorPage");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onClickFaq, "onClickFaq");
        Composer restarted = composer.startRestartGroup(1521599217);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 (0x40) is the top bit of errorPage's slot: when it is set the page is compared
            // by instance with changedInstance, otherwise with changed.
            dirty |= ((changed & 0x40) == 0 ? restarted.changed(errorPage) : restarted.changedInstance(errorPage)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(onNavigateBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.changedInstance(onClickFaq) ? 16384 : 8192;
        }
        // skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x2493) == 9362 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1521599217, dirty, -1, "com.example.remote.pairing.PairingErrorScreen (PairingErrorScreen.kt:53)");
            }
            // The local Context supplies the string resources for the title and description.
            Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            restarted.startReplaceGroup(-1230350190);
            // The texts are built when errorPage changed or the stored value is Composer.Companion.getEmpty(),
            // then stored for later compositions.
            boolean pageChanged = restarted.changed(errorPage);
            Object texts = restarted.rememberedValue();
            if (pageChanged || texts == Composer.Companion.getEmpty()) {
                // AlreadyPaired and GenericPairing are the two handled pages; any other value
                // throws NoWhenBranchMatchedException before anything is remembered.
                if (Intrinsics.areEqual(errorPage, PairingPage.HeaderPairing.AlreadyPaired.INSTANCE)) {
                    String string = context.getString(R.string.pairing_error_already_paired_title_start);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.pairing_error_already_paired_title_end);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    FontWeight.Companion weights;
                    // The title has two parts with different weights, weights.e() then
                    // weights.getBold(). 65531 (0xFFFB) clears only bit 2 of the default mask, so the
                    // weight is the only explicit TextStyleSpec argument.
                    texts = new Pair(AnnotatedStrings.INSTANCE.build(new AnnotatedStrings.StyledSegment(string,
                            new TextStyleSpec(0L, 0L, (weights = FontWeight.Companion).getNormal(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)),
                            CollectionsKt.listOf(new AnnotatedStrings.StyledSegment(string2,
                            new TextStyleSpec(0L, 0L, weights.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            null, 65531, null)))), context.getString(R.string.pairing_error_already_paired_description));
                } else {
                    if (!Intrinsics.areEqual(errorPage, PairingPage.HeaderPairing.GenericPairing.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Built exactly like the AlreadyPaired branch, with the generic strings:
                    // normal-weight start, bold end, plain description.
                    String string3 = context.getString(R.string.pairing_error_generic_title_start);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = context.getString(R.string.pairing_error_generic_title_end);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    FontWeight.Companion weights;
                    texts = new Pair(AnnotatedStrings.INSTANCE.build(new AnnotatedStrings.StyledSegment(string3,
                            new TextStyleSpec(0L, 0L, (weights = FontWeight.Companion).getNormal(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)),
                            CollectionsKt.listOf(new AnnotatedStrings.StyledSegment(string4,
                            new TextStyleSpec(0L, 0L, weights.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            null, 65531, null)))), context.getString(R.string.pairing_error_generic_description));
                }
                // Stores the Pair of title and description, so later compositions with the same
                // page reuse it without reading resources again.
                restarted.updateRememberedValue(texts);
            }
            Pair header = (Pair) texts;
            restarted.endReplaceGroup();
            // The first element becomes CommonErrorScreen's title; the second, checked for null,
            // becomes its text.
            TaggedText body = (TaggedText) header.getFirst();
            Object description = header.getSecond();
            Intrinsics.checkNotNullExpressionValue(description, "component2(...)");
            String str = (String) description;
            // Remaps slots for CommonErrorScreen. The modifier keeps bits 1 to 3, and title and
            // text get 0, so CommonErrorScreen compares them itself. onNavigateBack (bits 7 to 9),
            // onClose (10 to 12) and onClickFaq (13 to 15) shift up by 3 into the onBack,
            // onSecondaryClick and onPrimaryClick slots (0x1c00, 0xe000, 0x70000).
            int shifted = dirty << 3;
            CommonErrorScreen(modifier, body, str, onNavigateBack, onClose, onClickFaq, restarted,
                    dirty & 0xe | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        // Registers a rerun of this screen with the original arguments and changed value, as
        // CommonErrorScreen does.
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> restartPairingErrorScreen(modifier, errorPage, onNavigateBack, onClose,
                    onClickFaq, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Same role as CommonErrorScreenWithDefaults: puts bit 0 in through defaultMask | 1 and calls
     * PairingErrorScreen.
     */
    public static final Unit PairingErrorScreenWithDefaults(Modifier modifier, PairingPage.HeaderPairing page, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, int defaultMask, Composer composer, int i2) {
        PairingErrorScreen(modifier, page, onNavigateBack, onClose, onClickFaq, composer, RecomposeScopeImplKt.updateChangedFlags(defaultMask | 1));
        return Unit.INSTANCE;
    }
}
