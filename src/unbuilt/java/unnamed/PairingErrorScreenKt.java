package unnamed;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * In each changed or dirty int, bit 0 stands apart and each parameter owns a 3-bit slot from bit 1
 * up. Slot k is (bits >> (1 + 3k)) & 7.
 */
public abstract class PairingErrorScreenKt {
    /**
     * Restart entry for CommonErrorScreen. The captured changed flags are passed on as
     * defaultMask.
     */
    public static KotlinUnit restartCommonErrorScreen(Modifier modifier, TaggedText title, String text, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, int changed, Composer composer, int newChanged) {
        return CommonErrorScreenWithDefaults(modifier, title, text, onBack, onSecondaryClick, onPrimaryClick, changed, composer, newChanged);
    }

    public static KotlinUnit restartPairingErrorScreen(Modifier modifier, PairingPage.HeaderPairing errorPage, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, int changed, Composer composer, int newChanged) {
        return PairingErrorScreenWithDefaults(modifier, errorPage, onNavigateBack, onClose, onClickFaq, changed, composer, newChanged);
    }

    /**
     * Full-screen box holding a top-aligned content column (title, text, image) and a
     * bottom-aligned column with two buttons. Back presses go through BackHandler.
     */
    public static final void CommonErrorScreen(Modifier modifier, TaggedText title, String text, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, Composer composer, int changed) {
        int dirty = changed;
        Composer restarted = composer.p(548382316);
        // A slot left 0 by the caller is filled here: 4 when restarted.Q answers true for the
        // argument, 2 otherwise. Slots the caller already set are kept.
        if ((changed & 6) == 0) {
            dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.Q(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.Q(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.k(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.k(onSecondaryClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.k(onPrimaryClick) ? 131072 : 65536;
        }
        // skip when no parameter changed and the composer allows skipping
        if ((0x12493 & dirty) == 74898 && restarted.s()) {
            restarted.z();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(548382316, dirty, -1, "com.example.remote.pairing.CommonErrorScreen (PairingErrorScreen.kt:98)");
            }
            restarted.R(357331259);
            // 0x1c00 is onBack's slot (bits 10 to 12). 2048 is the value written above when
            // restarted.k(onBack) is true.
            int backChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object remembered = restarted.f();
            // The back lambda is rebuilt only then, or when the stored value is Composer.a_5.a().
            // Otherwise BackHandler gets the stored instance.
            if (backChanged != 0 || remembered == Composer.a_5.a()) {
                remembered = (Function0) () -> invokeAction(onBack);
                restarted.H(remembered);
            }
            Function0 backAction = (Function0) remembered;
            restarted.G();
            BackHandlerComposable.BackHandler(false, backAction, restarted, 0, 1);
            Alignment.a alignment = Alignment.a_5;
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(alignment.o(), false);
            // Each of the three layout nodes follows the same order: measure policy, locals, key
            // hash, then the materialized modifier.
            int boxKeyHash = Composables.compositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.D();
            Modifier boxModifier = androidx.compose.ui.c.e(restarted, modifier);
            ComposeUiNode.a nodeFactory = ComposeUiNode.f_3;
            Function0 boxConstructor = nodeFactory.a();
            if (restarted.t() == null) {
                Composables.invalidApplier();
            }
            restarted.r();
            if (restarted.m()) {
                restarted.l(boxConstructor);
            } else {
                restarted.F();
            }
            Composer boxUpdater = Updater.a(restarted);
            Updater.b(boxUpdater, boxPolicy, nodeFactory.c());
            Updater.b(boxUpdater, boxLocals, nodeFactory.e());
            Function2 setBoxKeyHash = nodeFactory.b();
            // The key hash is rewritten only on m() or when it differs from the stored value.
            if (boxUpdater.m() || !Intrinsics.c(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.H(boxKeyHash);
                boxUpdater.S(boxKeyHash, setBoxKeyHash);
            }
            Updater.b(boxUpdater, boxModifier, nodeFactory.d());
            BoxScope boxScope = androidx.compose.foundation.layout.c.a;
            Modifier.Companion base = Modifier.Companion;
            Modifier fullSize = androidx.compose.foundation.layout.g.f(base, 0.0F, 1, null);
            AppTheme.Spacing spacing = AppTheme.Spacing.INSTANCE;
            Modifier contentModifier = boxScope.a(androidx.compose.foundation.layout.f.j(fullSize, spacing.screenPadding(), spacing.screenPadding()), alignment.m());
            Arrangement arrangement = Arrangement.a;
            MeasurePolicy contentPolicy = ColumnKt.a(arrangement.f(), alignment.k(), restarted, 0);
            int contentKeyHash = Composables.compositeKeyHash(restarted, 0);
            CompositionLocalMap contentLocals = restarted.D();
            Modifier contentMaterialized = androidx.compose.ui.c.e(restarted, contentModifier);
            Function0 contentConstructor = nodeFactory.a();
            if (restarted.t() == null) {
                Composables.invalidApplier();
            }
            restarted.r();
            if (restarted.m()) {
                restarted.l(contentConstructor);
            } else {
                restarted.F();
            }
            Composer contentUpdater = Updater.a(restarted);
            Updater.b(contentUpdater, contentPolicy, nodeFactory.c());
            Updater.b(contentUpdater, contentLocals, nodeFactory.e());
            Function2 setContentKeyHash = nodeFactory.b();
            if (contentUpdater.m() || !Intrinsics.c(contentUpdater.f(), contentKeyHash)) {
                contentUpdater.H(contentKeyHash);
                contentUpdater.S(contentKeyHash, setContentKeyHash);
            }
            Updater.b(contentUpdater, contentMaterialized, nodeFactory.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            Modifier titleModifier = androidx.compose.foundation.layout.g.f(base, 0.0F, 1, null);
            AppTheme.TextStyles textStyles = AppTheme.TextStyles.INSTANCE;
            TextStyle titleStyle = textStyles.titleStyle();
            // dirty >> 3 moves title's slot (bits 4 to 6) to bits 1 to 3, so & 0xe hands it to
            // TextKt.c as its first slot. 0x30 puts 0b011 in the modifier's slot.
            int shifted = dirty >> 3;
            TextKt.c(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, titleStyle, restarted,
                    shifted & 0xe | 0x30, 12582912, 131068);
            // dirty >> 6 moves text's slot (bits 7 to 9) into the first slot for TextKt.b.
            TextKt.b(text, androidx.compose.foundation.layout.f.m(androidx.compose.foundation.layout.g.f(base, 0.0F, 1, null),
                    0.0F, spacing.contentSpacing(), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyles.bodyStyle(), restarted, dirty >> 6 & 0xe | 0x30, 1572864, 65532);
            Modifier imageModifier = androidx.compose.foundation.layout.f.m(androidx.compose.foundation.layout.g.f(base,
                    0.0F, 1, null), 0.0F, spacing.contentSpacing(), 0.0F, 0.0F, 13, null);
            ImageKt.a(PainterResources.painterResource(R.drawable.pairing_error_image, restarted, 0), null, imageModifier, null, null, 0.0F, null, restarted, 432, 120);
            restarted.O();
            // Aligned with alignment.b() in the box scope, apart from the content column.
            Modifier buttonsModifier = androidx.compose.foundation.layout.f.j(boxScope.a(base, alignment.b()), spacing.bottomPadding(), spacing.bottomPadding());
            MeasurePolicy buttonsPolicy = ColumnKt.a(arrangement.f(), alignment.k(), restarted, 0);
            int buttonsKeyHash = Composables.compositeKeyHash(restarted, 0);
            CompositionLocalMap buttonsLocals = restarted.D();
            Modifier buttonsMaterialized = androidx.compose.ui.c.e(restarted, buttonsModifier);
            Function0 buttonsConstructor = nodeFactory.a();
            if (restarted.t() == null) {
                Composables.invalidApplier();
            }
            restarted.r();
            if (restarted.m()) {
                restarted.l(buttonsConstructor);
            } else {
                restarted.F();
            }
            Composer buttonsUpdater = Updater.a(restarted);
            Updater.b(buttonsUpdater, buttonsPolicy, nodeFactory.c());
            Updater.b(buttonsUpdater, buttonsLocals, nodeFactory.e());
            Function2 setButtonsKeyHash = nodeFactory.b();
            if (buttonsUpdater.m() || !Intrinsics.c(buttonsUpdater.f(), buttonsKeyHash)) {
                buttonsUpdater.H(buttonsKeyHash);
                buttonsUpdater.S(buttonsKeyHash, setButtonsKeyHash);
            }
            Updater.b(buttonsUpdater, buttonsMaterialized, nodeFactory.d());
            // shifted & 0xe000 moves onPrimaryClick's slot (bits 16 to 18) to bits 13 to 15, the
            // fifth argument's slot. The | 6 sets the first slot.
            Buttons.PrimaryButton(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.g.f(base, 0.0F, 1, null),
                    spacing.buttonPadding()), false, StringResources.stringResource(R.string.pairing_error_faq_button, restarted, 0), null,
                    onPrimaryClick, restarted, shifted & 0xe000 | 6, 10);
            // dirty << 3 moves onSecondaryClick's slot (bits 13 to 15) to bits 16 to 18, the sixth
            // argument's slot.
            Buttons.SecondaryButton(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.g.f(base, 0.0F, 1, null),
                    spacing.buttonPadding()), false, StringResources.stringResource(R.string.pairing_error_close_button, restarted, 0), null,
                    false, onSecondaryClick, restarted, 0x70000 & dirty << 3 | 6, 26);
            restarted.O();
            restarted.O();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // Registers a restart with the same arguments and the original changed flags. Nothing is
        // registered when w() returns null.
        ScopeUpdate scope = restarted.w();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> restartCommonErrorScreen(modifier, title, text, onBack, onSecondaryClick,
                    onPrimaryClick, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Runs action and returns Unit so it fits the back lambda's shape.
     */
    public static final KotlinUnit invokeAction(Function0 action) {
        action.invoke();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit CommonErrorScreenWithDefaults(Modifier modifier, TaggedText title, String description, Function0 onBack,
            Function0 onSecondaryClick, Function0 onPrimaryClick, int defaultMask, Composer composer, int i2) {
        // Bit 0 is set in the flags before CommonErrorScreen runs.
        CommonErrorScreen(modifier, title, description, onBack, onSecondaryClick, onPrimaryClick, composer, RecompositionFlags.updateChangedFlags(defaultMask | 1));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Picks title and description for errorPage, then draws them with CommonErrorScreen.
     */
    public static final void PairingErrorScreen(Modifier modifier, PairingPage.HeaderPairing errorPage, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.h(modifier, "modifier");
        Intrinsics.h(errorPage, "errorPage");
        Intrinsics.h(onNavigateBack, "onNavigateBack");
        Intrinsics.h(onClose, "onClose");
        Intrinsics.h(onClickFaq, "onClickFaq");
        Composer restarted = composer.p(1521599217);
        if ((changed & 6) == 0) {
            dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 (0x40) of changed chooses the check on errorPage: restarted.Q when clear,
            // restarted.k when set.
            dirty |= ((changed & 0x40) == 0 ? restarted.Q(errorPage) : restarted.k(errorPage)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.k(onNavigateBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.k(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.k(onClickFaq) ? 16384 : 8192;
        }
        // skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x2493) == 9362 && restarted.s()) {
            restarted.z();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1521599217, dirty, -1, "com.example.remote.pairing.PairingErrorScreen (PairingErrorScreen.kt:53)");
            }
            Context context = (Context) restarted.y(AndroidCompositionLocals_androidKt.g());
            restarted.R(-1230350190);
            // The texts are built only when the stored value is Composer.a_5.a(), then stored for
            // later compositions.
            Object texts = restarted.f();
            if (texts == Composer.a_5.a()) {
                // Only AlreadyPaired and GenericPairing are handled. Any other page throws
                // NoWhenBranchMatchedException.
                if (Intrinsics.c(errorPage, PairingPage.HeaderPairing.AlreadyPaired.INSTANCE)) {
                    String string = context.getString(R.string.pairing_error_already_paired_title_start);
                    Intrinsics.g(string, "getString(...)");
                    String string2 = context.getString(R.string.pairing_error_already_paired_title_end);
                    Intrinsics.g(string2, "getString(...)");
                    FontWeight.a weights;
                    // The title has two parts with different weights, weights.e() then
                    // weights.a(). 65531 (0xFFFB) clears only bit 2 of the default mask, so the
                    // weight is the only explicit TextStyleSpec argument.
                    texts = PairFactory.of(AnnotatedStrings.Companion.build(new AnnotatedStrings.Part(string,
                            new TextStyleSpec(0L, 0L, (weights = FontWeight.s).e(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)),
                            SingletonListFactory.listOf(new AnnotatedStrings.Part(string2,
                            new TextStyleSpec(0L, 0L, weights.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            null, 65531, null)))), context.getString(R.string.pairing_error_already_paired_description));
                } else {
                    if (!Intrinsics.c(errorPage, PairingPage.HeaderPairing.GenericPairing.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String string3 = context.getString(R.string.pairing_error_generic_title_start);
                    Intrinsics.g(string3, "getString(...)");
                    String string4 = context.getString(R.string.pairing_error_generic_title_end);
                    Intrinsics.g(string4, "getString(...)");
                    FontWeight.a weights;
                    texts = PairFactory.of(AnnotatedStrings.Companion.build(new AnnotatedStrings.Part(string3,
                            new TextStyleSpec(0L, 0L, (weights = FontWeight.s).e(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)),
                            SingletonListFactory.listOf(new AnnotatedStrings.Part(string4,
                            new TextStyleSpec(0L, 0L, weights.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            null, 65531, null)))), context.getString(R.string.pairing_error_generic_description));
                }
                restarted.H(texts);
            }
            ContentTypeHeader header = (ContentTypeHeader) texts;
            restarted.G();
            TaggedText body = (TaggedText) header.component1();
            Object description = header.component2();
            Intrinsics.g(description, "component2(...)");
            String str = (String) description;
            // Maps slots onto CommonErrorScreen. The modifier stays in bits 1 to 3.
            // onNavigateBack, onClose and onClickFaq each move up one slot, to onBack (0x1c00),
            // onSecondaryClick (0xe000) and onPrimaryClick (0x70000). The title and text slots
            // stay 0 and are filled inside.
            int shifted = dirty << 3;
            CommonErrorScreen(modifier, body, str, onNavigateBack, onClose, onClickFaq, restarted,
                    dirty & 0xe | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdate scope = restarted.w();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> restartPairingErrorScreen(modifier, errorPage, onNavigateBack, onClose,
                    onClickFaq, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    public static final KotlinUnit PairingErrorScreenWithDefaults(Modifier modifier, PairingPage.HeaderPairing page, Function0 onNavigateBack,
            Function0 onClose, Function0 onClickFaq, int defaultMask, Composer composer, int i2) {
        PairingErrorScreen(modifier, page, onNavigateBack, onClose, onClickFaq, composer, RecompositionFlags.updateChangedFlags(defaultMask | 1));
        return KotlinUnit.INSTANCE;
    }
}
