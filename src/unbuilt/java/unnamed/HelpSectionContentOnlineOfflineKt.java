package unnamed;

/**
 * Composable with one collapsible help section holding two toggleable sub-sections, online and
 * offline, each with its own button, content and expanded state.
 */
public abstract class HelpSectionContentOnlineOfflineKt {
    /**
     * The changed argument packs 3 bits per parameter in declaration order: parameter n uses bits
     * 3n+1 and 3n+2, and bit 0 is kept separate. Bit n of defaults marks parameter n as defaulted;
     * only the modifier has a default here.
     */
    public static final void HelpSectionContentOnlineOffline(androidx.compose.ui.d modifier, String title, VehicleType icon, boolean isEnabled, String onlineSectionButtonText, String offlineSectionButtonText,
                                                             Sd0 onlineSectionContent, Sd0 offlineSectionContent, TE parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        Ps0.h(title, "title");
        Ps0.h(icon, "icon");
        Ps0.h(onlineSectionButtonText, "onlineSectionButtonText");
        Ps0.h(offlineSectionButtonText, "offlineSectionButtonText");
        Ps0.h(onlineSectionContent, "onlineSectionContent");
        Ps0.h(offlineSectionContent, "offlineSectionContent");
        TE composer = parentComposer.p(188648735);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.d currentModifier;
        if(modifierDefault != 0) {
            // A defaulted parameter gets the value 6 in its slot, so its own comparison is never
            // run.
            dirty = changed | 6;
            currentModifier = modifier;
        }
        else if((changed & 6) == 0) {
            currentModifier = modifier;
            // The slot is compared only when the caller left it zero: 4 means the value differs
            // from last time, 2 means it is the same.
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        }
        else {
            currentModifier = modifier;
        }
        // Same pattern per parameter. title uses 0x30 (values 32/16), icon 0x180, isEnabled 0xC00,
        // and the two content lambdas 0x180000 and 0xC00000.
        if((defaults & 2) != 0) {
            dirty |= 0x30;
        }
        else if((changed & 0x30) == 0) {
            dirty |= composer.Q(title) ? 32 : 16;
        }
        if((defaults & 4) != 0) {
            dirty |= 0x180;
        }
        else if((changed & 0x180) == 0) {
            dirty |= composer.Q(icon) ? 256 : 128;
        }
        if((defaults & 8) != 0) {
            dirty |= 0xC00;
        }
        else if((changed & 0xC00) == 0) {
            dirty |= composer.c(isEnabled) ? 2048 : 1024;
        }
        if((defaults & 16) != 0) {
            dirty |= 0x6000;
        }
        else if((changed & 0x6000) == 0) {
            dirty |= composer.Q(onlineSectionButtonText) ? 16384 : 8192;
        }
        if((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        }
        else if((changed & 0x30000) == 0) {
            dirty |= composer.Q(offlineSectionButtonText) ? 131072 : 65536;
        }
        if((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        }
        else if((changed & 0x180000) == 0) {
            dirty |= composer.k(onlineSectionContent) ? 1048576 : 0x80000;
        }
        if((defaults & 0x80) != 0) {
            dirty |= 0xC00000;
        }
        else if((changed & 0xC00000) == 0) {
            dirty |= composer.k(offlineSectionContent) ? 8388608 : 0x400000;
        }
        // Skip when nothing changed and the composer allows skipping
        if((dirty & 0x492493) == 0x492492 && composer.s()) {
            composer.z();
        }
        else {
            if(modifierDefault != 0) {
                currentModifier = androidx.compose.ui.d.a_5;
            }
            if(XE.H()) {
                XE.Q(188648735, dirty, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline (HelpSectionContentOnlineOffline.kt:50)");
            }
            composer.R(910234519);
            Object onlineRemembered = composer.f();
            // The state is built only when the read slot returns the marker value. Otherwise the
            // stored state is reused, so user toggles survive recomposition.
            if(onlineRemembered == TE.a_5.a()) {
                onlineRemembered = jQ1.j(Boolean.TRUE, null, 2, null);
                composer.H(onlineRemembered);
            }
            b01 onlineExpandedState = (b01)onlineRemembered;
            composer.G();
            composer.R(910236696);
            Object offlineRemembered = composer.f();
            if(offlineRemembered == TE.a_5.a()) {
                offlineRemembered = jQ1.j(Boolean.FALSE, null, 2, null);
                composer.H(offlineRemembered);
            }
            b01 offlineExpandedState = (b01)offlineRemembered;
            composer.G();
            // Mask 13 (binary 1101) defaults the first, third and fourth padding arguments, so
            // only the second one, the section spacing, is set.
            androidx.compose.ui.d sectionModifier = androidx.compose.foundation.layout.f.m(androidx.compose.ui.d.a_5, 0f, ThemeTokens.Spacing.INSTANCE.getSectionSpacing(), 0f, 0f, 13, null);
            // Both sub-sections share one spec and the same enter and exit transitions, so they
            // animate with identical duration and easing.
            D62 animationSpec = x7.j(HelpSectionKt.getSectionAnimation().getDurationMillis(), 0, HelpSectionKt.getSectionAnimation().getEasing(), 2, null);
            androidx.compose.animation.f enterTransition = androidx.compose.animation.e.k(animationSpec, null, false, null, 14, null);
            androidx.compose.animation.g exitTransition = androidx.compose.animation.e.u(animationSpec, null, false, null, 14, null);
            // The flags are remapped because HelpSection takes icon before title. Modifier bits
            // stay (dirty & 0xE). Icon moves down one slot (0x380 >> 3 = 0x70) and title moves up
            // one (0x70 << 3 = 0x380). isEnabled stays at 0xC00, and 0x6000 sets the content
            // lambda's slot to 6.
            HelpSectionKt.HelpSection(currentModifier, icon, title, isEnabled, OD.e(769371423, true, new Sd0() {
                        // Flips the stored Boolean. The button's expanded flag and the visibility
                        // block both read this state.
                        public static final Z92 toggleOnlineSection(b01 onlineState) {
                            HelpSectionContentOnlineOfflineKt.setOnlineSectionExpanded(onlineState, !HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState));
                            return Z92.a;
                        }

                        public static final Z92 toggleOfflineSection(b01 offlineState) {
                            HelpSectionContentOnlineOfflineKt.setOfflineSectionExpanded(offlineState, !HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState));
                            return Z92.a;
                        }

                        public final void invoke(TE innerComposer, int innerChanged) {
                            // The inner content skips only when its low two flag bits equal 2 and
                            // the composer permits skipping.
                            if((innerChanged & 3) == 2 && innerComposer.s()) {
                                innerComposer.z();
                            }
                            else {
                                if(XE.H()) {
                                    XE.Q(769371423, innerChanged, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline.<anonymous> (HelpSectionContentOnlineOffline.kt:70)");
                                }

                                androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_5;
                                // Mask 7 leaves the first three padding arguments at default, so
                                // only the bottom section spacing applies under the full-width
                                // column.
                                androidx.compose.ui.d columnModifier = androidx.compose.foundation.layout.f.m(androidx.compose.foundation.layout.g.f(modifierCompanion, 0f, 1, null), 0f, 0f, 0f, ThemeTokens.Spacing.INSTANCE.getSectionSpacing(), 7, null);
                                String onlineText = onlineSectionButtonText;
                                androidx.compose.animation.f enter = enterTransition;
                                androidx.compose.animation.g exit = exitTransition;
                                androidx.compose.ui.d sectionPadding = sectionModifier;
                                String offlineText = offlineSectionButtonText;
                                b01 onlineState = onlineExpandedState;
                                Sd0 onlineContent = onlineSectionContent;
                                b01 offlineState = offlineExpandedState;
                                Sd0 offlineContent = offlineSectionContent;
                                tV0 measurePolicy = sC.a(Qa.a.f(), c3.a_5.k(), innerComposer, 0);
                                int compositeKeyHash = xE.a(innerComposer, 0);
                                tF localMap = innerComposer.D();
                                androidx.compose.ui.d materializedModifier = androidx.compose.ui.c.e(innerComposer, columnModifier);
                                SE.a nodeCompanion = SE.f_3;
                                Cd0 nodeFactory = nodeCompanion.a();
                                if(innerComposer.t() == null) {
                                    xE.c();
                                }

                                innerComposer.r();
                                if(innerComposer.m()) {
                                    innerComposer.l(nodeFactory);
                                }
                                else {
                                    innerComposer.F();
                                }

                                TE updater = Ja2.a(innerComposer);
                                Ja2.b(updater, measurePolicy, nodeCompanion.c());
                                Ja2.b(updater, localMap, nodeCompanion.e());
                                Sd0 setCompositeKeyHash = nodeCompanion.b();
                                // The composite key hash is written only on first insertion or
                                // when the stored value differs, which avoids redundant node
                                // updates.
                                if(updater.m() || !Ps0.c(updater.f(), compositeKeyHash)) {
                                    updater.H(compositeKeyHash);
                                    updater.S(compositeKeyHash, setCompositeKeyHash);
                                }

                                Ja2.b(updater, materializedModifier, nodeCompanion.d());
                                vC columnScope = vC.a;
                                androidx.compose.ui.d buttonModifier = androidx.compose.foundation.layout.g.f(modifierCompanion, 0f, 1, null);
                                boolean onlineExpanded = HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState);
                                int onlineIcon = DrawableResources2.ic_online_section;
                                innerComposer.R(832763110);
                                Object onlineToggle = innerComposer.f();
                                if(onlineToggle == TE.a_5.a()) {
                                    // The click lambda is remembered once. It captures the
                                    // remembered state object, so it stays valid across
                                    // recompositions.
                                    onlineToggle = (Cd0)() -> toggleOnlineSection(onlineState);
                                    innerComposer.H(onlineToggle);
                                }

                                Cd0 onOnlineClick = (Cd0)onlineToggle;
                                innerComposer.G();
                                FaqSectionButtonKt.FaqSectionButton(buttonModifier, onlineExpanded, onlineIcon, onlineText, onOnlineClick, innerComposer, 24582);
                                // Visibility reads the state directly, so a toggle recomposes this
                                // block and animates the section in or out.
                                m7.d(columnScope, HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState), null, enter, exit, null, OD.e(-1297115539, true, new OnlineSectionVisibilityContent(sectionPadding, onlineContent), innerComposer, 54), innerComposer, 1600518, 18);
                                boolean offlineExpanded = HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState);
                                int offlineIcon = DrawableResources2.ic_offline_section;
                                innerComposer.R(832782568);
                                Object offlineToggle = innerComposer.f();
                                if(offlineToggle == TE.a_5.a()) {
                                    offlineToggle = (Cd0)() -> toggleOfflineSection(offlineState);
                                    innerComposer.H(offlineToggle);
                                }

                                Cd0 onOfflineClick = (Cd0)offlineToggle;
                                innerComposer.G();
                                FaqSectionButtonKt.FaqSectionButton(sectionPadding, offlineExpanded, offlineIcon, offlineText, onOfflineClick, innerComposer, 24582);
                                m7.d(columnScope, HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState), null, enter, exit, null, OD.e(2087082788, true, new OfflineSectionVisibilityContent(sectionPadding, offlineContent), innerComposer, 54), innerComposer, 1600518, 18);
                                innerComposer.O();
                                if(XE.H()) {
                                    XE.P();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object innerComposer, Object innerChanged) {
                            this.invoke(((TE)innerComposer), ((Number)innerChanged).intValue());
                            return Z92.a;
                        }
                    }, composer, 54), composer, dirty & 0xE | 0x6000 | dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1C00, 0);
            if(XE.H()) {
                XE.P();
            }
        }

        // A restart scope exists only when this composition can be re-run. It re-invokes the
        // function with the same arguments.
        sI1 scope = composer.w();
        if(scope != null) {
            androidx.compose.ui.d finalModifier = currentModifier;
            // The restart passes the original changed and defaults, not dirty, so parameter
            // comparisons are recomputed on the rerun.
            scope.a((nextComposer, nextChanged) -> HelpSectionContentOnlineOfflineKt.renderHelpSectionContent(finalModifier, title, icon, isEnabled, onlineSectionButtonText, offlineSectionButtonText, onlineSectionContent, offlineSectionContent, changed, defaults, (TE)nextComposer, (Integer)nextChanged));
        }
    }

    /**
     * The state must hold a Boolean; any other value fails the cast.
     */
    public static final boolean isOnlineSectionExpanded(b01 state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    public static final void setOnlineSectionExpanded(b01 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isOfflineSectionExpanded(b01 state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    public static final void setOfflineSectionExpanded(b01 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final Z92 renderHelpSectionContent(androidx.compose.ui.d modifier, String title, VehicleType icon, boolean isEnabled, String onlineSectionButtonText, String offlineSectionButtonText, Sd0 onlineSectionContent, Sd0 offlineSectionContent, int changed, int defaults, TE composer, int nextChanged) {
        // changed is ORed with 1 before being passed on, so bit 0 in the restarted call differs
        // from the caller's.
        HelpSectionContentOnlineOfflineKt.HelpSectionContentOnlineOffline(modifier, title, icon, isEnabled, onlineSectionButtonText, offlineSectionButtonText, onlineSectionContent, offlineSectionContent, composer, rw1.a(changed | 1), defaults);
        return Z92.a;
    }
}
