/*
 * Compose tooltip: TooltipPopup turns theme spacing and the offset into whole pixels, keeps an
 * AnchoredPositionProvider built from them and shows TooltipBody through b6.a, skipping the popup
 * entirely in inspection mode. TooltipBody nests a shadowed box, a column with the theme
 * background, an inner box and a padded column holding the optional title and the description,
 * then places an arrow element by the anchor. Both pack each parameter's change state into 3-bit
 * fields of an int, skip work when every field allows it, and register a lambda that calls them
 * again with bit 0 of changed set.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class TooltipPopupKt {

    public static final void TooltipBody(Modifier modifier, String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, TE composer, int changed, int defaultMask) {
        int dirty = changed;
        TE group = composer.p(1140514385);
        // Bit 1 of defaultMask marks the modifier as omitted; the flag is kept so
        // Modifier.Companion is swapped in later, only on the path that composes.
        int modifierDefault = defaultMask & 1;
        Modifier bodyModifier;
        // Collect the changed flags of every parameter so that the group can be skipped
        if (modifierDefault != 0) {
            // Each parameter owns a 3-bit field of dirty, starting at bit 1 for modifier (mask 6)
            // and moving up 3 bits per parameter (48, 384, 3072, 24576); an omitted argument fills
            // its field, and a field the caller left at 0 takes the upper or lower bit from Q's
            // result, e.g. 4 or 2 for modifier.
            dirty = changed | 6;
            bodyModifier = modifier;
        } else if ((changed & 6) == 0) {
            bodyModifier = modifier;
            dirty = (group.Q(modifier) ? 4 : 2) | changed;
        } else {
            bodyModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.Q(title) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.Q(description) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.Q(backgroundTheme) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.Q(tooltipAnchor) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the lowest bit of all five fields; equality with 9362 means bit 0
        // is clear and every field has its low bit, e.g. 2+16+128+1024+8192 = 9362 allows the skip
        // when s() also holds, while a title field of 32 gives 9346 and composes.
        if ((dirty & 9363) == 9362 && group.s()) {
            group.z();
        } else {
            // Modifier.Companion replaces an omitted modifier only here, so the restart lambda
            // still passes the caller's value and defaultMask decides again.
            if (modifierDefault != 0) {
                bodyModifier = Modifier.Companion;
            }
            if (XE.H()) {
                XE.Q(1140514385, dirty, -1, "com.example.remoteparkassist.plugin.shareduicomponents.tooltip.TooltipBody (TooltipPopup.kt:93)");
            }
            TooltipShape tooltipShape = new TooltipShape(tooltipAnchor);
            Modifier.Companion companion = Modifier.Companion;
            AppTheme theme = AppTheme.INSTANCE;
            float shadowElevation = theme.spacing(group, 0).shadowElevation();
            long spotShadowColor = theme.colors(group, 0).tooltip().spotShadowColor();
            Modifier shadowModifier = TM1.b(companion, shadowElevation, tooltipShape, false, theme.colors(group, 0).tooltip().ambientShadowColor(), spotShadowColor, 4, null);
            group.e(733328855);
            c3.a alignment = c3.a_5;
            // Each of the four nested nodes follows the same sequence: e calls with fixed numbers,
            // hash and D() read, l with the factory when m() holds or F otherwise, then policy,
            // locals and, when m() holds or the stored value differs, the hash are written before
            // the content lambda runs.
            tV0 outerBoxPolicy = In.j(alignment.o(), false, group, 0);
            group.e(-1323940314);
            int outerBoxHash = xE.a(group, 0);
            tF outerBoxLocals = group.D();
            SE.a nodeCompanion = SE.f_3;
            Cd0 outerBoxFactory = nodeCompanion.a();
            Ud0 outerBoxContent = nF0.a(shadowModifier);
            if (group.t() == null) {
                xE.c();
            }
            group.r();
            if (group.m()) {
                group.l(outerBoxFactory);
            } else {
                group.F();
            }
            TE outerBoxUpdater = Ja2.a(group);
            Ja2.b(outerBoxUpdater, outerBoxPolicy, nodeCompanion.c());
            Ja2.b(outerBoxUpdater, outerBoxLocals, nodeCompanion.e());
            Sd0 outerBoxSetHash = nodeCompanion.b();
            if (outerBoxUpdater.m() || !Ps0.c(outerBoxUpdater.f(), outerBoxHash)) {
                outerBoxUpdater.H(outerBoxHash);
                outerBoxUpdater.S(outerBoxHash, outerBoxSetHash);
            }
            outerBoxContent.invoke(jP1.a(jP1.b(group)), group, 0);
            group.e(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // Moves backgroundTheme's field from bits 10 to 12 down to bits 1 to 3, the
            // first-parameter position, for the backgroundColor and contentColor calls; e.g. a
            // field of 2048 becomes 4.
            int themeFlags = dirty >> 9 & 14;
            // The caller's modifier receives the background here, so size or padding passed by the
            // caller applies to this column and not to the shadowed box around it.
            Modifier backgroundModifier = androidx.compose.foundation.a.a(bodyModifier, backgroundTheme.backgroundColor(group, themeFlags), tooltipShape);
            group.e(-483455358);
            Qa arrangement = Qa.a;
            tV0 columnPolicy = sC.a(arrangement.f(), alignment.k(), group, 0);
            group.e(-1323940314);
            int columnHash = xE.a(group, 0);
            tF columnLocals = group.D();
            Cd0 columnFactory = nodeCompanion.a();
            Ud0 columnContent = nF0.a(backgroundModifier);
            if (group.t() == null) {
                xE.c();
            }
            group.r();
            if (group.m()) {
                group.l(columnFactory);
            } else {
                group.F();
            }
            TE columnUpdater = Ja2.a(group);
            Ja2.b(columnUpdater, columnPolicy, nodeCompanion.c());
            Ja2.b(columnUpdater, columnLocals, nodeCompanion.e());
            Sd0 columnSetHash = nodeCompanion.b();
            if (columnUpdater.m() || !Ps0.c(columnUpdater.f(), columnHash)) {
                columnUpdater.H(columnHash);
                columnUpdater.S(columnHash, columnSetHash);
            }
            columnContent.invoke(jP1.a(jP1.b(group)), group, 0);
            group.e(2058660585);
            uC columnScope = vC.a;
            group.e(733328855);
            tV0 innerBoxPolicy = In.j(alignment.o(), false, group, 0);
            group.e(-1323940314);
            int innerBoxHash = xE.a(group, 0);
            tF innerBoxLocals = group.D();
            Cd0 innerBoxFactory = nodeCompanion.a();
            Ud0 innerBoxContent = nF0.a(companion);
            if (group.t() == null) {
                xE.c();
            }
            group.r();
            if (group.m()) {
                group.l(innerBoxFactory);
            } else {
                group.F();
            }
            TE innerBoxUpdater = Ja2.a(group);
            Ja2.b(innerBoxUpdater, innerBoxPolicy, nodeCompanion.c());
            Ja2.b(innerBoxUpdater, innerBoxLocals, nodeCompanion.e());
            Sd0 innerBoxSetHash = nodeCompanion.b();
            if (innerBoxUpdater.m() || !Ps0.c(innerBoxUpdater.f(), innerBoxHash)) {
                innerBoxUpdater.H(innerBoxHash);
                innerBoxUpdater.S(innerBoxHash, innerBoxSetHash);
            }
            innerBoxContent.invoke(jP1.a(jP1.b(group)), group, 0);
            group.e(2058660585);
            // The text column is padded by contentPadding, given contentWidth and spaced by
            // contentSpacing, all read from the theme on every pass.
            Modifier contentModifier = androidx.compose.foundation.layout.g.p(androidx.compose.foundation.layout.f.i(companion, theme.shapes(group, 0).contentPadding()), theme.spacing(group, 0).contentWidth());
            Qa.f contentArrangement = arrangement.m(theme.shapes(group, 0).contentSpacing());
            group.e(-483455358);
            tV0 contentPolicy = sC.a(contentArrangement, alignment.k(), group, 0);
            group.e(-1323940314);
            int contentHash = xE.a(group, 0);
            tF contentLocals = group.D();
            Cd0 contentFactory = nodeCompanion.a();
            Ud0 contentContent = nF0.a(contentModifier);
            if (group.t() == null) {
                xE.c();
            }
            group.r();
            if (group.m()) {
                group.l(contentFactory);
            } else {
                group.F();
            }
            TE contentUpdater = Ja2.a(group);
            Ja2.b(contentUpdater, contentPolicy, nodeCompanion.c());
            Ja2.b(contentUpdater, contentLocals, nodeCompanion.e());
            Sd0 contentSetHash = nodeCompanion.b();
            if (contentUpdater.m() || !Ps0.c(contentUpdater.f(), contentHash)) {
                contentUpdater.H(contentHash);
                contentUpdater.S(contentHash, contentSetHash);
            }
            contentContent.invoke(jP1.a(jP1.b(group)), group, 0);
            group.e(2058660585);
            group.R(-490322419);
            // The title is emitted only when non-null, between R and G; its change bits come from
            // dirty >> 3 & 14, which moves bits 4 to 6 down to 1 to 3, as dirty >> 6 & 14 does for
            // the description's bits 7 to 9.
            if (title != null) {
                C12 titleStyle = theme.typography(group, 0).heading().tooltip();
                a12.a(title, null, backgroundTheme.contentColor(group, themeFlags), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, group, dirty >> 3 & 14, 0, 65530);
            }
            group.G();
            C12 descriptionStyle = theme.typography(group, 0).body().tooltip();
            a12.a(description, null, backgroundTheme.contentColor(group, themeFlags), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, group, dirty >> 6 & 14, 0, 65530);
            // These eight closing calls end the text column and the inner box, four each in the
            // order M, O, M, M, mirroring how each was opened; the arrow below therefore lands in
            // the background column after the inner box.
            group.M();
            group.O();
            group.M();
            group.M();
            group.M();
            group.O();
            group.M();
            group.M();
            group.R(112668882);
            Modifier arrowModifier;
            // START puts the arrow at the theme's start padding, CENTER aligns it with
            // alignment.g() in the column scope, and any other Anchor value throws G21.
            if (tooltipAnchor == Anchor.START) {
                arrowModifier = androidx.compose.foundation.layout.f.m(companion, theme.spacing(group, 0).arrowStartPadding(), 0.0f, 0.0f, 0.0f, 14, null);
            } else {
                if (tooltipAnchor != Anchor.CENTER) {
                    throw new G21();
                }
                arrowModifier = columnScope.c(companion, alignment.g());
            }
            group.G();
            In.a(androidx.compose.foundation.layout.g.m(arrowModifier, theme.spacing(group, 0).arrowWidth(), theme.spacing(group, 0).arrowHeight()), group, 0);
            // These closings end the background column and then the outer box; adding a node or
            // moving the arrow needs the open and close sequences changed together.
            group.M();
            group.O();
            group.M();
            group.M();
            group.M();
            group.O();
            group.M();
            group.M();
            if (XE.H()) {
                XE.P();
            }
        }
        // When w() returns null no restart is registered; otherwise the lambda calls TooltipBody
        // again through the wrapper with the original changed and defaultMask.
        sI1 scope = group.w();
        if (scope != null) {
            // bodyModifier is reassigned above, so a final copy is needed for the lambda to
            // capture it.
            Modifier finalModifier = bodyModifier;
            scope.a((nextComposer, force) -> TooltipBodyWrapper(finalModifier, title, description, backgroundTheme, tooltipAnchor, changed, defaultMask, (TE) nextComposer, (Integer) force));
        }
    }

    public static final Z92 TooltipBodyWrapper(Modifier modifier, String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, int changed, int defaultMask, TE composer, int force) {
        // Bit 0 of changed is set before rw1.a sees it; the force argument is not used.
        TooltipBody(modifier, title, description, backgroundTheme, tooltipAnchor, composer, rw1.a(changed | 1), defaultMask);
        return Z92.a;
    }

    public static final void TooltipPopup(String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, float offset, TE composer, int changed, int defaultMask) {
        int dirty = changed;
        // description, backgroundTheme and tooltipAnchor go to Ps0.h with their names; title does
        // not, and a null title only drops the title text in TooltipBody.
        Ps0.h(description, "description");
        Ps0.h(backgroundTheme, "backgroundTheme");
        Ps0.h(tooltipAnchor, "tooltipAnchor");
        TE group = composer.p(579485714);
        // Same 3-bit layout as TooltipBody with title in the first field and offset in the fifth,
        // whose unset case is decided by g(offset) on the float.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.Q(title) ? 4 : 2) | changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.Q(description) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.Q(backgroundTheme) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.Q(tooltipAnchor) ? 2048 : 1024;
        }
        int offsetDefault = defaultMask & 16;
        if (offsetDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.g(offset) ? 16384 : 8192;
        }
        if ((dirty & 9363) == 9362 && group.s()) {
            group.z();
        } else {
            if (offsetDefault != 0) {
                // An omitted offset becomes eW.s(0) only on the composing path; finalOffset below
                // copies the reassigned value because a lambda captures only effectively final
                // locals.
                offset = eW.s(0);
            }
            if (XE.H()) {
                XE.Q(579485714, dirty, -1, "com.example.remoteparkassist.plugin.shareduicomponents.tooltip.TooltipPopup (TooltipPopup.kt:59)");
            }
            group.R(-1670480195);
            yR density = (yR) group.y(vF.e());
            AppTheme theme = AppTheme.INSTANCE;
            // Spacing values and the offset are converted through the density and cast to int,
            // which drops the fraction, e.g. 12.7 becomes 12; the provider is keyed on these whole
            // numbers.
            int arrowStartPadding = (int) density.L0(theme.spacing(group, 0).arrowStartPadding());
            group.G();
            group.R(-1670476554);
            int arrowWidth = (int) ((yR) group.y(vF.e())).L0(theme.spacing(group, 0).arrowWidth());
            group.G();
            int offsetPx = (int) ((yR) group.y(vF.e())).L0(offset);
            // The popup is not shown in inspection mode
            if ((Boolean) group.y(Uq0.a())) {
                // The early return still calls XE.P when XE.H holds and registers a restart
                // through TooltipPopupScoped, which reruns TooltipPopup exactly as TooltipPopupAlt
                // does.
                if (XE.H()) {
                    XE.P();
                }
                sI1 scope = group.w();
                if (scope != null) {
                    float finalOffset = offset;
                    scope.a((nextComposer, force) -> TooltipPopupScoped(title, description, backgroundTheme, tooltipAnchor, finalOffset, changed, defaultMask, (TE) nextComposer, (Integer) force));
                }
                return;
            }
            group.R(-1670464002);
            // The provider is rebuilt when the anchor or any of the three pixel values changes or
            // when nothing is stored yet.
            boolean invalid = group.Q(tooltipAnchor) | group.h(arrowStartPadding) | group.h(arrowWidth) | group.h(offsetPx);
            // The checks above are joined with | rather than ||, so all four run on each pass even
            // after one reports true.
            Object remembered = group.f();
            if (invalid || remembered == TE.a_5.a()) {
                remembered = new AnchoredPositionProvider(tooltipAnchor, arrowStartPadding, arrowWidth, offsetPx);
                group.H(remembered);
            }
            AnchoredPositionProvider positionProvider = (AnchoredPositionProvider) remembered;
            group.G();
            b6.a(positionProvider, null, null, OD.e(-71793868, true, new Sd0() {
                public final void render(TE contentComposer, int contentChanged) {
                    // The content lambda skips when the low two bits of contentChanged are 2 and
                    // s() holds, e.g. 2 skips while 3 or 0 composes.
                    if ((contentChanged & 3) == 2 && contentComposer.s()) {
                        contentComposer.z();
                    } else {
                        if (XE.H()) {
                            XE.Q(-71793868, contentChanged, -1, "com.example.remoteparkassist.plugin.shareduicomponents.tooltip.TooltipPopup.<anonymous> (TooltipPopup.kt:77)");
                        }
                        // defaultMask 1 with changed 0 marks the modifier omitted, so TooltipBody
                        // uses Modifier.Companion and consults Q for the other four arguments.
                        TooltipPopupKt.callTooltipBody(null, title, description, backgroundTheme, tooltipAnchor, contentComposer, 0, 1);
                        if (XE.H()) {
                            XE.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object nextComposer, Object force) {
                    render((TE) nextComposer, ((Number) force).intValue());
                    return Z92.a;
                }
            }, group, 54), group, 3072, 6);
            if (XE.H()) {
                XE.P();
            }
        }
        sI1 scope = group.w();
        if (scope != null) {
            float finalOffset = offset;
            // On the normal path the restart goes through TooltipPopupAlt, which, like
            // TooltipPopupScoped, passes changed with bit 0 set.
            scope.a((nextComposer, force) -> TooltipPopupAlt(title, description, backgroundTheme, tooltipAnchor, finalOffset, changed, defaultMask, (TE) nextComposer, (Integer) force));
        }
    }

    public static final Z92 TooltipPopupScoped(String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, float offset, int changed, int defaultMask, TE composer, int force) {
        TooltipPopup(title, description, backgroundTheme, tooltipAnchor, offset, composer, rw1.a(changed | 1), defaultMask);
        return Z92.a;
    }

    public static final Z92 TooltipPopupAlt(String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, float offset, int changed, int defaultMask, TE composer, int force) {
        TooltipPopup(title, description, backgroundTheme, tooltipAnchor, offset, composer, rw1.a(changed | 1), defaultMask);
        return Z92.a;
    }

    public static final void callTooltipBody(Modifier modifier, String title, String description, ButtonVariant backgroundTheme, Anchor tooltipAnchor, TE composer, int changed, int defaultMask) {
        // The popup content reaches TooltipBody only through this forwarding call, with every
        // argument passed unchanged.
        TooltipBody(modifier, title, description, backgroundTheme, tooltipAnchor, composer, changed, defaultMask);
    }
}
