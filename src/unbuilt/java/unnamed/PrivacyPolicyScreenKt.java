package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class PrivacyPolicyScreenKt {
    /**
     * Restart entry that only forwards every argument; the restart scope at the end of
     * CameraPrivacyPolicyScreen registers it.
     */
    public static Unit cameraPrivacyPolicyScreenRestartLambda(androidx.compose.ui.d modifier,
            ClickAction onRequestGiveAgreement, ClickAction onNavigateToRevokeScreen, Function1 onNavigateToUrl,
            ClickAction onClose, ClickAction onClickLegal, ClickAction onNavigateBack, int changed, TE composer,
            int force) {
        return cameraPrivacyPolicyScreenRestart(modifier, onRequestGiveAgreement, onNavigateToRevokeScreen,
                onNavigateToUrl, onClose, onClickLegal, onNavigateBack, changed, composer, force);
    }

    /**
     * Each parameter owns a 3-bit slot in changed, starting at bit 1 and moving 3 bits per
     * parameter; bit 0 sits outside every slot.
     */
    public static final void CameraPrivacyPolicyScreen(androidx.compose.ui.d modifier, ClickAction onRequestGiveAgreement,
            ClickAction onNavigateToRevokeScreen, Function1 onNavigateToUrl, ClickAction onClose,
            ClickAction onClickLegal, ClickAction onNavigateBack, TE composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onRequestGiveAgreement, "onRequestGiveAgreement");
        Intrinsics.checkNotNullParameter(onNavigateToRevokeScreen, "onNavigateToRevokeScreen");
        Intrinsics.checkNotNullParameter(onNavigateToUrl, "onNavigateToUrl");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onClickLegal, "onClickLegal");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        TE restartComposer = composer.p(434374664);
        // Change-tracking flags for each parameter
        if ((changed & 6) == 0) {
            // A slot the caller already filled is kept. Otherwise Q sets 4 for a value that
            // differs from last time and 2 for one that is the same.
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Lambdas are compared with k rather than Q; 32 or 16 fills the second slot, bits 4-5.
            dirty |= restartComposer.k(onRequestGiveAgreement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.k(onNavigateToRevokeScreen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.k(onNavigateToUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.k(onClose) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.k(onClickLegal) ? 131072 : 65536;
        }
        // Seventh slot, 0x180000: 1048576 means different and 524288 means the same.
        int dirtyFlags = (0x180000 & changed) == 0 ? dirty | (restartComposer.k(onNavigateBack) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 and the low "same" bit of all seven slots. 599186 is
        // 2+16+128+1024+8192+65536+524288, so the body is skipped only when every parameter is
        // unchanged, bit 0 is clear and s() allows it.
        if ((0x92493 & dirtyFlags) == 599186 && restartComposer.s()) {
            restartComposer.z();
        } else {
            // This trace start is paired with XE.P() at the end of the branch, and both use the
            // same XE.H() test.
            if (XE.H()) {
                XE.Q(434374664, dirtyFlags, -1,
                        "com.example.remote.pairing.tabs.qrcodepairing.CameraPrivacyPolicyScreen (CameraPrivacyPolicyScreen.kt:55)");
            }
            // Read once per composition and captured by the content lambda for its getString
            // calls.
            Context localContext = (Context) restartComposer.y(AndroidCompositionLocals_androidKt.g());
            Unit unit = Unit.INSTANCE;
            // The content lambda has a fixed key and is passed to Rc1.m below as the screen body.
            MD screenContentLambda = OD.e(1014054356, true, new Function3() {
                public static Unit agreementTextClickLambda(O7 text, ClickAction onRevoke, Function1 onUrl, int offset) {
                    return onAgreementTextClick(text, onRevoke, onUrl, offset);
                }

                // The annotation at the tapped offset picks the action: "revoke" opens the revoke
                // screen and "url" passes the annotation value to onUrl. No annotation, or any
                // other tag, does nothing.
                public static final Unit onAgreementTextClick(O7 text, ClickAction onRevoke, Function1 onUrl, int offset) {
                    O7.c annotation = (O7.c) KB.k0(text.i(offset, offset));
                    if (annotation != null) {
                        String tag = annotation.g();
                        if (Intrinsics.areEqual(tag, "revoke")) {
                            onRevoke.invoke();
                        } else if (Intrinsics.areEqual(tag, "url")) {
                            onUrl.invoke(annotation.e());
                        }
                    }
                    return Unit.INSTANCE;
                }

                public final void screenContent(Unit it, TE contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same skip rule as the outer screen, with one slot: bit 4 set and bit 0
                    // clear.
                    if ((contentChanged & 0x11) == 16 && contentComposer.s()) {
                        contentComposer.z();
                    } else {
                        if (XE.H()) {
                            XE.Q(1014054356, contentChanged, -1,
                                    "com.example.remote.pairing.tabs.qrcodepairing.CameraPrivacyPolicyScreen.<anonymous> (CameraPrivacyPolicyScreen.kt:66)");
                        }
                        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_5;
                        androidx.compose.ui.d boxModifier = androidx.compose.foundation.layout.g.d(modifierCompanion, 0.0F, 1, null);
                        ClickAction navigateBack = onNavigateBack;
                        ClickAction requestGiveAgreement = onRequestGiveAgreement;
                        ClickAction navigateToRevokeScreen = onNavigateToRevokeScreen;
                        Function1 navigateToUrl = onNavigateToUrl;
                        Context context = localContext;
                        c3.a alignmentCompanion = c3.a_5;
                        // Box node: measure policy, locals, key hash and modifier are applied in
                        // that order. The column and scroll nodes below repeat the same sequence.
                        tV0 boxMeasurePolicy = In.h(alignmentCompanion.o(), false);
                        int boxKeyHash = xE.a(contentComposer, 0);
                        tF boxLocalMap = contentComposer.D();
                        androidx.compose.ui.d boxMaterialized = androidx.compose.ui.c.e(contentComposer, boxModifier);
                        SE.a nodeCompanion = SE.f_3;
                        ClickAction boxFactory = nodeCompanion.a();
                        // xE.c() runs when t() returns null, before the node is started.
                        if (contentComposer.t() == null) {
                            xE.c();
                        }
                        contentComposer.r();
                        // When m() is true a new node is built from the factory; otherwise the
                        // existing node is reused through F().
                        if (contentComposer.m()) {
                            contentComposer.l(boxFactory);
                        } else {
                            contentComposer.F();
                        }
                        TE boxUpdater = Ja2.a(contentComposer);
                        Ja2.b(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
                        Ja2.b(boxUpdater, boxLocalMap, nodeCompanion.e());
                        Function2 boxSetKeyHash = nodeCompanion.b();
                        // The key hash is written only on insertion or when it differs from the
                        // stored value.
                        if (boxUpdater.m() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                            boxUpdater.H(boxKeyHash);
                            boxUpdater.S(boxKeyHash, boxSetKeyHash);
                        }
                        Ja2.b(boxUpdater, boxMaterialized, nodeCompanion.d());
                        androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
                        wc2.e dimensions = wc2.e.a;
                        androidx.compose.ui.d columnModifier = androidx.compose.foundation.layout.f.k(modifierCompanion,
                                dimensions.a(), 0.0F, 2, null);
                        Qa arrangement = Qa.a;
                        // Outer column with horizontal padding dimensions.a() and item spacing
                        // dimensions.f().
                        tV0 columnMeasurePolicy = sC.a(arrangement.m(dimensions.f()), alignmentCompanion.k(), contentComposer, 6);
                        int columnKeyHash = xE.a(contentComposer, 0);
                        tF columnLocalMap = contentComposer.D();
                        androidx.compose.ui.d columnMaterialized = androidx.compose.ui.c.e(contentComposer, columnModifier);
                        ClickAction columnFactory = nodeCompanion.a();
                        if (contentComposer.t() == null) {
                            xE.c();
                        }
                        contentComposer.r();
                        if (contentComposer.m()) {
                            contentComposer.l(columnFactory);
                        } else {
                            contentComposer.F();
                        }
                        TE columnUpdater = Ja2.a(contentComposer);
                        Ja2.b(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
                        Ja2.b(columnUpdater, columnLocalMap, nodeCompanion.e());
                        Function2 columnSetKeyHash = nodeCompanion.b();
                        if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                            columnUpdater.H(columnKeyHash);
                            columnUpdater.S(columnKeyHash, columnSetKeyHash);
                        }
                        Ja2.b(columnUpdater, columnMaterialized, nodeCompanion.d());
                        // Scrollable inner column; its spacing comes from dimensions.b() instead
                        // of the outer column's f().
                        androidx.compose.ui.d scrollModifier = androidx.compose.foundation.e.f(uC.b(vC.a,
                                androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null), 1.0F, false, 2, null),
                                androidx.compose.foundation.e.c(0, contentComposer, 0, 1), false, null, false, 14, null);
                        tV0 scrollMeasurePolicy = sC.a(arrangement.m(dimensions.b()), alignmentCompanion.k(), contentComposer, 6);
                        int scrollKeyHash = xE.a(contentComposer, 0);
                        tF scrollLocalMap = contentComposer.D();
                        androidx.compose.ui.d scrollMaterialized = androidx.compose.ui.c.e(contentComposer, scrollModifier);
                        ClickAction scrollFactory = nodeCompanion.a();
                        if (contentComposer.t() == null) {
                            xE.c();
                        }
                        contentComposer.r();
                        if (contentComposer.m()) {
                            contentComposer.l(scrollFactory);
                        } else {
                            contentComposer.F();
                        }
                        TE scrollUpdater = Ja2.a(contentComposer);
                        Ja2.b(scrollUpdater, scrollMeasurePolicy, nodeCompanion.c());
                        Ja2.b(scrollUpdater, scrollLocalMap, nodeCompanion.e());
                        Function2 scrollSetKeyHash = nodeCompanion.b();
                        if (scrollUpdater.m() || !Intrinsics.areEqual(scrollUpdater.f(), scrollKeyHash)) {
                            scrollUpdater.H(scrollKeyHash);
                            scrollUpdater.S(scrollKeyHash, scrollSetKeyHash);
                        }
                        Ja2.b(scrollUpdater, scrollMaterialized, nodeCompanion.d());
                        androidx.compose.ui.d headerModifier = androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null);
                        // Remembered without keys. The header is built only while the slot holds
                        // the empty sentinel, so its strings stay fixed for as long as the slot
                        // lives.
                        contentComposer.R(423603890);
                        Object cachedHeader = contentComposer.f();
                        TE.a composerCompanion = TE.a_5;
                        if (cachedHeader == composerCompanion.a()) {
                            yV1 styledText = yV1.a;
                            String titleText = context.getString(is1.M);
                            Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                            wc2.f headerTypography = wc2.f.a;
                            gR1 titleStyle = headerTypography.j().M();
                            yV1.f titlePart = new yV1.f(titleText, titleStyle);
                            String bodyText = context.getString(is1.N);
                            Intrinsics.checkNotNullExpressionValue(bodyText, "getString(...)");
                            gR1 bodyStyle = headerTypography.i().M();
                            cachedHeader = styledText.i(titlePart, BB.e(new yV1.f(bodyText, bodyStyle)));
                            // Stores the built header so later compositions take the cached value.
                            contentComposer.H(cachedHeader);
                        }
                        O7 header = (O7) cachedHeader;
                        // Closes the group opened with R(423603890); every R needs its G.
                        contentComposer.G();
                        wc2.f typography = wc2.f.a;
                        Z02.c(header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                typography.i(), contentComposer, 54, 12582912, 131068);
                        // Also built only once; see rememberAgreementText.
                        O7 agreementText = PrivacyPolicyScreenKt.access$rememberAgreementText(contentComposer, 0);
                        androidx.compose.ui.d agreementModifier = androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null);
                        C12 agreementStyle = typography.E();
                        // The click handler is rebuilt when the text or either callback changes,
                        // so it never calls an outdated callback.
                        contentComposer.R(423640600);
                        boolean textChanged = contentComposer.Q(agreementText);
                        ClickAction revokeAction = navigateToRevokeScreen;
                        boolean revokeChanged = textChanged | contentComposer.Q(revokeAction);
                        Function1 urlAction = navigateToUrl;
                        // Bitwise | instead of || so every Q call runs on every pass and the
                        // composer sees the same call sequence each time.
                        boolean invalid = revokeChanged | contentComposer.Q(urlAction);
                        Object cachedClick = contentComposer.f();
                        if (invalid || cachedClick == composerCompanion.a()) {
                            cachedClick = (Function1) offset -> agreementTextClickLambda(agreementText, revokeAction, urlAction,
                                    (Integer) offset);
                            contentComposer.H(cachedClick);
                        }
                        Function1 onTextClick = (Function1) cachedClick;
                        contentComposer.G();
                        Fz.a(agreementText, agreementModifier, agreementStyle, false, 0, 0, null, onTextClick, contentComposer,
                                432, 120);
                        // Closes the scroll column. The next two O() calls close the outer column
                        // and then the box, in reverse of their start order.
                        contentComposer.O();
                        androidx.compose.ui.d buttonsModifier = androidx.compose.foundation.layout.f.m(
                                androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                                dimensions.h(), 7, null);
                        // The same string is1.L is placed in the consent paragraph, so the button
                        // label matches the text.
                        int buttonText = is1.L;
                        cZ1.e(buttonsModifier, navigateBack, requestGiveAgreement, new wb0.b(buttonText), contentComposer, 6, 0);
                        contentComposer.O();
                        contentComposer.O();
                        if (XE.H()) {
                            XE.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object it, Object contentComposer, Object contentChanged) {
                    screenContent((Unit) it, (TE) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Shifting by 9 moves onClose from bits 13-15 to 22-24 (0x1c00000) and onClickLegal
            // from 16-18 to 25-27 (0xe000000), the slots of Rc1.m's 8th and 9th arguments. The
            // modifier keeps bits 1-3 through 0xe.
            int shiftedFlags = dirtyFlags << 9;
            Rc1.m(modifier, null, 3, unit, 2, 0L, 0L, onClose, onClickLegal, screenContentLambda, restartComposer,
                    dirtyFlags & 0xe | 0x30006d80 | 0x1c00000 & shiftedFlags | shiftedFlags & 0xe000000, 98);
            if (XE.H()) {
                XE.P();
            }
        }
        // When a restart scope exists, recomposition calls back with the original changed value
        // and a new composer.
        sI1 scope = restartComposer.w();
        if (scope != null) {
            scope.a((nextComposer, force) -> cameraPrivacyPolicyScreenRestartLambda(modifier, onRequestGiveAgreement,
                    onNavigateToRevokeScreen, onNavigateToUrl, onClose, onClickLegal, onNavigateBack, changed,
                    (TE) nextComposer, (Integer) force));
        }
    }

    public static final Unit cameraPrivacyPolicyScreenRestart(androidx.compose.ui.d modifier,
            ClickAction onRequestGiveAgreement, ClickAction onNavigateToRevokeScreen, Function1 onNavigateToUrl,
            ClickAction onClose, ClickAction onClickLegal, ClickAction onNavigateBack, int changed, TE composer,
            int force) {
        // Sets bit 0, the bit the skip test in CameraPrivacyPolicyScreen requires to be clear,
        // before passing changed through rw1.a.
        CameraPrivacyPolicyScreen(modifier, onRequestGiveAgreement, onNavigateToRevokeScreen, onNavigateToUrl, onClose,
                onClickLegal, onNavigateBack, composer, rw1.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to rememberAgreementText; the content lambda calls this accessor.
     */
    public static final O7 access$rememberAgreementText(TE composer, int changed) {
        return rememberAgreementText(composer, changed);
    }

    /**
     * Builds text carrying a string annotation with the given tag, shown bold and underlined.
     */
    public static final O7 createAnnotatedLink(String text, String tag, String annotation) {
        // The annotation opens first and the style second. Each k() closes one of them, so both
        // calls are needed before n().
        O7.a builder = new O7.a(0, 1, null);
        builder.l(tag, annotation);
        builder.m(new gR1(0L, 0L, lb0.s.a(), null, null, null, null, 0L, null, null, null, 0L, z02.b.c(), null, null, null,
                61435, null));
        builder.i(text);
        builder.k();
        builder.k();
        return builder.n();
    }

    /**
     * Replaces the first "%position$s" placeholder in the template with the replacement text.
     */
    public static final O7 replaceArgument(O7 template, int position, O7 replacement) {
        // Position 2 gives "%2$s"; for example "See %2$s" with "terms" gives "See terms". Only the
        // first match is replaced.
        String placeholder = "%" + position + "$s";
        int index = UV1.f0(template, placeholder, 0, false, 6, null);
        // Placeholder not found: the template is returned unchanged and the replacement is
        // dropped.
        if (index == -1) {
            return template;
        }
        O7.a builder = new O7.a(0, 1, null);
        builder.g(template.subSequence(0, index));
        builder.g(replacement);
        builder.g(template.subSequence(index + placeholder.length(), template.length()));
        return builder.n();
    }

    /**
     * Built once per slot. The group from R(-589703052) and the one from R(345187170) must each be
     * closed by a G() before returning.
     */
    public static final O7 rememberAgreementText(TE composer, int changed) {
        composer.R(-589703052);
        if (XE.H()) {
            XE.Q(-589703052, changed, -1,
                    "com.example.remote.pairing.tabs.qrcodepairing.rememberAgreementText (CameraPrivacyPolicyScreen.kt:127)");
        }
        Context context = (Context) composer.y(AndroidCompositionLocals_androidKt.g());
        composer.R(345187170);
        Object cached = composer.f();
        if (cached == TE.a_5.a()) {
            O7.a builder = new O7.a(0, 1, null);
            String introText = context.getString(is1.O);
            Intrinsics.checkNotNullExpressionValue(introText, "getString(...)");
            builder.i(introText);
            builder.i("\n\n");
            // is1.P takes the button label is1.L as its argument, so the text names the same
            // button the screen shows.
            String consentText = context.getString(is1.P, context.getString(is1.L));
            Intrinsics.checkNotNullExpressionValue(consentText, "getString(...)");
            builder.i(consentText);
            builder.i("\n\n");
            String unusedRevokeLabel = context.getString(is1.R);
            Intrinsics.checkNotNullExpressionValue(unusedRevokeLabel, "getString(...)");
            createAnnotatedLink(unusedRevokeLabel, "revoke", "");
            String revokeLabel = context.getString(is1.R);
            Intrinsics.checkNotNullExpressionValue(revokeLabel, "getString(...)");
            // The annotation value is empty because the click handler checks only the "revoke"
            // tag.
            O7 revokeLink = createAnnotatedLink(revokeLabel, "revoke", "");
            String revokeTemplate = context.getString(is1.Q);
            Intrinsics.checkNotNullExpressionValue(revokeTemplate, "getString(...)");
            // The revoke link replaces "%1$s" in the is1.Q template.
            builder.g(replaceArgument(new O7(revokeTemplate, null, null, 6, null), 1, revokeLink));
            builder.i("\n\n");
            String firstLinkLabel = context.getString(is1.M2);
            Intrinsics.checkNotNullExpressionValue(firstLinkLabel, "getString(...)");
            String firstLinkUrl = context.getString(is1.T);
            Intrinsics.checkNotNullExpressionValue(firstLinkUrl, "getString(...)");
            O7 firstLink = createAnnotatedLink(firstLinkLabel, "url", firstLinkUrl);
            String secondLinkLabel = context.getString(is1.V);
            Intrinsics.checkNotNullExpressionValue(secondLinkLabel, "getString(...)");
            String secondLinkUrl = context.getString(is1.U);
            Intrinsics.checkNotNullExpressionValue(secondLinkUrl, "getString(...)");
            O7 secondLink = createAnnotatedLink(secondLinkLabel, "url", secondLinkUrl);
            String linksTemplate = context.getString(is1.S);
            Intrinsics.checkNotNullExpressionValue(linksTemplate, "getString(...)");
            // Replaces "%1$s" with the first link and then "%2$s" with the second; a missing
            // placeholder leaves that link out.
            builder.g(replaceArgument(replaceArgument(new O7(linksTemplate, null, null, 6, null), 1, firstLink), 2, secondLink));
            cached = builder.n();
            composer.H(cached);
        }
        O7 agreementText = (O7) cached;
        // Closes the inner group; the outer one closes after the trace end.
        composer.G();
        if (XE.H()) {
            XE.P();
        }
        composer.G();
        return agreementText;
    }
}
