/*
 * Draws a press-driven Jetpack Compose button through three nested layers: D6Button supplies
 * defaults and turns onClick into the touch-up callback, D6ButtonLayout builds the content (a
 * Spinner while loading, otherwise an optional icon and an HtmlText label in a row), and
 * D6ButtonInteractive wraps that content in a styled box passed to TouchAreaKt.TouchArea. Each
 * layer turns its arguments into an int of per-parameter bit slots, compares it with a fixed
 * pattern to decide whether to run its body, and repacks the slots by shifting before calling the
 * next layer. Each layer then, when restartComposer.w() returns a scope, registers a lambda that
 * re-enters it through the matching restart and Restarted methods with the original changed and
 * defaults values. getButtonSizeDefault builds the ButtonSize used when the size argument is
 * defaulted, from the theme's default button typography and icon size.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class D6ButtonKt {
    /**
     * Forwards every argument unchanged to D6ButtonLayoutRestarted; restartD6Button and
     * restartD6ButtonInteractive below pair with their Restarted methods the same way, and the
     * trailing int is never read along these paths.
     */
    public static Unit restartD6ButtonLayout(Modifier modifier, ButtonIcon buttonIcon, String text, boolean enabled,
            boolean loading, SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize, Cd0 onTouchDown,
            Cd0 onTouchUp, Cd0 onTouchCanceled, int changed, int defaults, TE composer, int ignored) {
        return D6ButtonLayoutRestarted(modifier, buttonIcon, text, enabled, loading, spinnerButtonColors, buttonSize,
                onTouchDown, onTouchUp, onTouchCanceled, changed, defaults, composer, ignored);
    }

    public static Unit restartD6Button(Modifier modifier, ButtonIcon buttonIcon, String text, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize, Cd0 onClick, int changed, int defaults,
            TE composer, int ignored) {
        return D6ButtonRestarted(modifier, buttonIcon, text, enabled, spinnerButtonColors, buttonSize, onClick, changed,
                defaults, composer, ignored);
    }

    public static Unit restartD6ButtonInteractive(Modifier modifier, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, Cd0 onTouchDown, Cd0 onTouchUp, Cd0 onTouchCanceled, Vd0 content,
            int changed, TE composer, int ignored) {
        return D6ButtonInteractiveRestarted(modifier, enabled, spinnerButtonColors, onTouchDown, onTouchUp,
                onTouchCanceled, content, changed, composer, ignored);
    }

    /**
     * Fills D6ButtonLayout's loading argument with false and its touch-down and touch-cancel
     * arguments with no-op lambdas, so onClick runs only as the layout's onTouchUp. Defaults bits
     * 1, 2, 4, 8 and 0x20 give Modifier.Companion, a null icon, null text, enabled true and
     * getButtonSizeDefault's size.
     */
    public static final void D6Button(Modifier modifier, ButtonIcon buttonIcon, String text, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize, Cd0 onClick, TE composer, int changed,
            int defaults) {
        // dirty starts from the caller's changed bits; each parameter owns a three-bit group
        // (modifier 0xe, icon 0x70, text 0x380, enabled 0x1c00, colors 0xe000, size 0x70000,
        // onClick 0x380000) whose two low-order bits are filled below only when the caller left
        // them zero.
        int dirty = changed;
        TE restartComposer = composer.p(-1338148029);
        // A defaulted modifier gets both bits (6); otherwise, when the caller's bits are zero, the
        // group becomes 4 if Q(modifier) returns true and 2 if it returns false, and the other
        // parameters follow the same scheme with c, k or Q.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        int iconDefault = defaults & 2;
        ButtonIcon currentIcon;
        if (iconDefault != 0) {
            dirty |= 0x30;
            currentIcon = buttonIcon;
        } else if ((changed & 0x30) == 0) {
            currentIcon = buttonIcon;
            dirty |= restartComposer.k(buttonIcon) ? 32 : 16;
        } else {
            currentIcon = buttonIcon;
        }
        int textDefault = defaults & 4;
        String currentText;
        if (textDefault != 0) {
            dirty |= 0x180;
            currentText = text;
        } else if ((changed & 0x180) == 0) {
            currentText = text;
            dirty |= restartComposer.Q(text) ? 256 : 128;
        } else {
            currentText = text;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(enabled) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.Q(spinnerButtonColors) ? 16384 : 8192;
        }
        ButtonSize currentSize;
        // Unlike the other defaulted parameters, a defaulted size gets only 0x10000 rather than
        // 0x30000, and its group is cleared again once the default value is computed;
        // caller-supplied size bits are kept as they are.
        if ((0x30000 & changed) == 0) {
            int sizeFlag;
            if ((defaults & 0x20) == 0) {
                currentSize = buttonSize;
                if (restartComposer.Q(buttonSize)) {
                    sizeFlag = 131072;
                } else {
                    sizeFlag = 65536;
                }
            } else {
                currentSize = buttonSize;
                sizeFlag = 65536;
            }
            dirty |= sizeFlag;
        } else {
            currentSize = buttonSize;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.k(onClick) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the lower bit of each of the seven groups; equality with 599186
        // (0x92492) needs bit 0 clear and every group at 2 or 6, so no argument where Q, k or c
        // returned true, and only then does s() decide whether z() runs instead of the body.
        if ((0x92493 & dirty) == 599186 && restartComposer.s()) {
            restartComposer.z();
        } else {
            restartComposer.o();
            Modifier currentModifier = modifier;
            // When bit 0 of changed is set, as the Restarted path does through changed | 1, and
            // E() returns false, the arguments are kept as given and no defaults are applied,
            // though a defaulted size still has its group cleared.
            if ((changed & 1) != 0 && !restartComposer.E()) {
                restartComposer.z();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                // defaultedText stays null when text is defaulted, so currentText ends as null in
                // that case and unchanged otherwise.
                String defaultedText = null;
                if ((defaults & 1) != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (iconDefault != 0) {
                    currentIcon = null;
                }
                if (textDefault == 0) {
                    defaultedText = currentText;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x20) != 0) {
                    currentSize = getButtonSizeDefault(restartComposer, 0);
                    dirty &= ~0x70000;
                }
                currentText = defaultedText;
            }
            restartComposer.P();
            if (XE.H()) {
                XE.Q(-1338148029, dirty, -1,
                        "com.example.remoteparkassist.plugin.shareduicomponents.d6.D6Button (D6Button.kt:59)");
            }
            // Touch-down and touch-cancel are remembered no-ops; the click fires on touch-up.
            restartComposer.R(-949315788);
            // f() is read inside the R(-949315788)/G() group; only when it returns companion.a()
            // is a new lambda built and handed to H(), otherwise the object f() returned is cast
            // and used as is.
            Object rememberedTouchDown = restartComposer.f();
            TE.a companion = TE.a_5;
            if (rememberedTouchDown == companion.a()) {
                rememberedTouchDown = (Cd0) () -> noOpTouchDown();
                restartComposer.H(rememberedTouchDown);
            }
            Cd0 onTouchDown = (Cd0) rememberedTouchDown;
            restartComposer.G();
            restartComposer.R(-949313900);
            Object rememberedTouchCanceled = restartComposer.f();
            if (rememberedTouchCanceled == companion.a()) {
                rememberedTouchCanceled = (Cd0) () -> noOpTouchCanceled();
                restartComposer.H(rememberedTouchCanceled);
            }
            Cd0 onTouchCanceled = (Cd0) rememberedTouchCanceled;
            restartComposer.G();
            // Shifting left by 3 moves D6Button's colors bits 0xe000 to 0x70000 and size bits
            // 0x70000 to 0x380000, the layout's groups for them; onClick's 0x380000 shifted left
            // by 6 lands on 0xe000000, the onTouchUp group. The constant 0x30c06000 fills the
            // groups of the literal false loading (0x6000), onTouchDown (0xc00000) and
            // onTouchCanceled (0x30000000).
            int shifted = dirty << 3;
            // The final 0 is D6ButtonLayout's defaults, so it applies none of its own defaults to
            // these already resolved arguments.
            D6ButtonLayout(currentModifier, currentIcon, currentText, enabled, false, spinnerButtonColors, currentSize,
                    onTouchDown, onClick, onTouchCanceled, restartComposer,
                    dirty & 0xe | 0x30c06000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0x70000 & shifted
                    | shifted & 0x380000 | dirty << 6 & 0xe000000, 0);
            if (XE.H()) {
                XE.P();
            }
        }
        // Runs whether or not the body was skipped; the lambda re-enters through restartD6Button
        // with the original changed and defaults, with icon, text, enabled and size as resolved
        // above, but with modifier as it was passed in rather than currentModifier.
        sI1 scope = restartComposer.w();
        if (scope != null) {
            ButtonIcon finalIcon = currentIcon;
            String finalText = currentText;
            boolean finalEnabled = enabled;
            ButtonSize finalSize = currentSize;
            scope.a((nextComposer, nextChanged) -> restartD6Button(modifier, finalIcon, finalText, finalEnabled,
                    spinnerButtonColors, finalSize, onClick, changed, defaults, (TE) nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * Groups: modifier 0xe, icon 0x70, text 0x380, enabled 0x1c00, loading 0xe000, colors 0x70000,
     * size 0x380000, onTouchDown 0x1c00000, onTouchUp 0xe000000, onTouchCanceled 0x70000000.
     * Defaults bits run from 1 to 0x200 in the same order; defaulting gives a null icon, null
     * text, enabled true, loading false and getButtonSizeDefault's size, while a defaulted
     * modifier is still used as passed.
     */
    public static final void D6ButtonLayout(Modifier modifier, ButtonIcon buttonIcon, String text, boolean enabled,
            boolean loading, SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize, Cd0 onTouchDown,
            Cd0 onTouchUp, Cd0 onTouchCanceled, TE composer, int changed, int defaults) {
        TE restartComposer = composer.p(208576511);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int iconDefault = defaults & 2;
        if (iconDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.k(buttonIcon) ? 32 : 16;
        }
        int textDefault = defaults & 4;
        String currentText;
        if (textDefault != 0) {
            dirty |= 0x180;
            currentText = text;
        } else if ((changed & 0x180) == 0) {
            currentText = text;
            dirty |= restartComposer.Q(text) ? 256 : 128;
        } else {
            currentText = text;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(enabled) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.c(loading) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.Q(spinnerButtonColors) ? 131072 : 65536;
        }
        // A defaulted size, like a Q(buttonSize) result of false, gets 524288 (0x80000), never
        // both bits of its group.
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.Q(buttonSize) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.k(onTouchDown) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.k(onTouchUp) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.k(onTouchCanceled) ? 536870912 : 268435456;
        }
        ButtonIcon currentIcon;
        ButtonSize currentSize;
        // 0x12492493 keeps bit 0 and the lower bit of all ten groups; the body is passed over only
        // when the result equals 306783378 (0x12492492) and s() returns true, and then icon and
        // size stay as passed.
        if ((0x12492493 & dirty) == 306783378 && restartComposer.s()) {
            restartComposer.z();
            currentIcon = buttonIcon;
            currentSize = buttonSize;
        } else {
            restartComposer.o();
            // As in D6Button, bit 0 of changed together with E() returning false keeps every
            // argument as passed, and only the size group is cleared when size was defaulted.
            if ((changed & 1) != 0 && !restartComposer.E()) {
                restartComposer.z();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                currentIcon = buttonIcon;
                currentSize = buttonSize;
            } else {
                currentIcon = iconDefault != 0 ? null : buttonIcon;
                if (textDefault != 0) {
                    currentText = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                loading = loadingDefault != 0 ? false : loading;
                if ((defaults & 0x40) != 0) {
                    currentSize = getButtonSizeDefault(restartComposer, 0);
                    dirty &= ~0x380000;
                } else {
                    currentSize = buttonSize;
                }
            }
            // Java lets the anonymous class capture only effectively final locals, and
            // currentText, enabled, loading, currentIcon and currentSize are reassigned above, so
            // these content copies are what the row content reads.
            String contentText = currentText;
            boolean contentEnabled = enabled;
            restartComposer.P();
            if (XE.H()) {
                XE.Q(208576511, dirty, -1,
                        "com.example.remoteparkassist.plugin.shareduicomponents.d6.D6Button (D6Button.kt:93)");
            }
            boolean contentLoading = loading;
            ButtonIcon contentIcon = currentIcon;
            ButtonSize contentSize = currentSize;
            Vd0 rowContent;
            // Takes the Kn scope and the pressed flag; while contentLoading is true it shows only
            // a Spinner sized to the theme icon size in the spinner color, otherwise a row of the
            // optional icon followed by the optional label.
            rowContent = new Vd0() {
                public final void content(Kn buttonScope, boolean pressed, TE contentComposer, int contentChanged) {
                    int contentDirty;
                    if ((contentChanged & 6) == 0) {
                        contentDirty = contentChanged | (contentComposer.Q(buttonScope) ? 4 : 2);
                    } else {
                        contentDirty = contentChanged;
                    }
                    if ((contentChanged & 0x30) == 0) {
                        contentDirty |= contentComposer.c(pressed) ? 32 : 16;
                    }
                    // 0x93 keeps bit 0 and bits 1, 4 and 7; a match with 146 (0x92) needs bit 0
                    // clear and those three set, and only then does s() decide whether z() runs
                    // instead of drawing.
                    if ((contentDirty & 0x93) == 146 && contentComposer.s()) {
                        contentComposer.z();
                    } else {
                        if (XE.H()) {
                            XE.Q(-110357363, contentDirty, -1,
                                    "com.example.remoteparkassist.plugin.shareduicomponents.d6.D6Button.<anonymous> (D6Button.kt:102)");
                        }
                        if (contentLoading) {
                            contentComposer.R(-2075155049);
                            SpinnerKt.Spinner(buttonScope.a(androidx.compose.foundation.layout.g.l(Modifier.Companion,
                                    AppTheme.INSTANCE.getDimensions(contentComposer, 0).getIconSize()), c3.a_5.e()),
                                    0.0F, spinnerButtonColors.getSpinnerColor(), null, contentComposer, 0, 10);
                            contentComposer.G();
                        } else {
                            contentComposer.R(-2074907855);
                            Modifier.Companion companion = Modifier.Companion;
                            AppTheme theme = AppTheme.INSTANCE;
                            Modifier padded = androidx.compose.foundation.layout.f.k(companion,
                                    theme.getDimensions(contentComposer, 0).getHorizontalPadding(), 0.0F, 2, null);
                            c3.a alignment = c3.a_5;
                            Modifier aligned = buttonScope.a(padded, alignment.e());
                            c3.c verticalAlignment = alignment.i();
                            Qa.f arrangement = Qa.a.m(theme.getDimensions(contentComposer, 0).getContentSpacing());
                            SpinnerButtonColors colors = spinnerButtonColors;
                            boolean rowEnabled = contentEnabled;
                            ButtonIcon icon = contentIcon;
                            ButtonSize size = contentSize;
                            String label = contentText;
                            // Keep these calls in step when editing: this block opens three e(...)
                            // calls and closes with three M() calls, and each R(...) has its own
                            // G() after it.
                            contentComposer.e(693286680);
                            tV0 measurePolicy = eD1.b(arrangement, verticalAlignment, contentComposer, 48);
                            contentComposer.e(-1323940314);
                            int compositeKeyHash = xE.a(contentComposer, 0);
                            tF localMap = contentComposer.D();
                            SE.a nodeCompanion = SE.f_3;
                            Cd0 factory = nodeCompanion.a();
                            Ud0 skippableContent = nF0.a(aligned);
                            if (contentComposer.t() == null) {
                                xE.c();
                            }
                            contentComposer.r();
                            if (contentComposer.m()) {
                                contentComposer.l(factory);
                            } else {
                                contentComposer.F();
                            }
                            TE updater = Ja2.a(contentComposer);
                            Ja2.b(updater, measurePolicy, nodeCompanion.c());
                            Ja2.b(updater, localMap, nodeCompanion.e());
                            Sd0 setCompositeKeyHash = nodeCompanion.b();
                            // The composite key hash goes to H() and S() only when updater.m() is
                            // true or updater.f() differs from it, so an equal hash leads to no
                            // call.
                            if (updater.m() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                                updater.H(compositeKeyHash);
                                updater.S(compositeKeyHash, setCompositeKeyHash);
                            }
                            skippableContent.invoke(jP1.a(jP1.b(contentComposer)), contentComposer, 0);
                            contentComposer.e(2058660585);
                            hD1 rowScope = hD1.a;
                            // contentDirty >> 3 & 0xe moves the pressed bits (0x30) down to the
                            // first group, matching pressed as resolve's first argument; the icon
                            // and the label both use the resulting color.
                            long contentColor = colors.getContentColor().resolve(pressed, rowEnabled, contentComposer,
                                    contentDirty >> 3 & 0xe);
                            contentComposer.R(-1219667673);
                            // With a null icon the R(-1219667673)/G() group is still emitted but
                            // empty, and the label below works the same way, so with both null the
                            // row has no children.
                            if (icon != null) {
                                ButtonIconViewKt.ButtonIconView(
                                        androidx.compose.foundation.layout.g.l(companion, size.getIconSize()), icon,
                                        contentColor, contentComposer, 0);
                            }
                            contentComposer.G();
                            contentComposer.R(-1219659159);
                            if (label != null) {
                                HtmlTextComposables.HtmlText(label, size.getTextStyle(), null, null, 0, false, 0,
                                        contentColor, p02.h(p02.b.a()), contentComposer, 0, 124);
                            }
                            contentComposer.G();
                            contentComposer.M();
                            contentComposer.O();
                            contentComposer.M();
                            contentComposer.M();
                            contentComposer.G();
                        }
                        if (XE.H()) {
                            XE.P();
                        }
                    }
                }

                @Override
                public Object l(Object scopeArg, Object pressedArg, Object composerArg, Object changedArg) {
                    content((Kn) scopeArg, (Boolean) pressedArg, (TE) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            };
            // rowContent is wrapped by OD.e under the key -110357363, the same key its own XE.Q
            // call reports.
            MD composableContent = OD.e(-110357363, true, rowContent, restartComposer, 54);
            // Shifting maps the layout's groups onto D6ButtonInteractive's: enabled 0x1c00 >> 6
            // gives 0x70, colors 0x70000 >> 9 gives 0x380, and onTouchDown, onTouchUp and
            // onTouchCanceled >> 12 give 0x1c00, 0xe000 and 0x70000; the constant 0x180000 fills
            // the content group, and the icon, text, loading and size groups are not passed on.
            int shifted = dirty >> 12;
            D6ButtonInteractive(modifier, contentEnabled, spinnerButtonColors, onTouchDown, onTouchUp, onTouchCanceled,
                    composableContent, restartComposer,
                    dirty & 0xe | 0x180000 | dirty >> 6 & 0x70 | dirty >> 9 & 0x380 | shifted & 0x1c00
                    | 0xe000 & shifted | shifted & 0x70000);
            if (XE.H()) {
                XE.P();
            }
            // The copies are written back so the restart lambda below gets the resolved text and
            // enabled value; loading was already reassigned in place.
            currentText = contentText;
            enabled = contentEnabled;
        }
        // Re-enters through D6ButtonLayoutRestartLambda with the resolved icon, text, enabled,
        // loading and size but the original changed and defaults.
        sI1 scope = restartComposer.w();
        if (scope != null) {
            scope.a(new D6ButtonLayoutRestartLambda(modifier, currentIcon, currentText, enabled, loading,
                    spinnerButtonColors, currentSize, onTouchDown, onTouchUp, onTouchCanceled, changed, defaults));
        }
    }

    /**
     * Groups: modifier 0xe, enabled 0x70, colors 0x380, onTouchDown 0x1c00, onTouchUp 0xe000,
     * onTouchCanceled 0x70000, content 0x380000; there is no defaults argument, so every group
     * comes from changed or from Q, c or k.
     */
    public static final void D6ButtonInteractive(Modifier modifier, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, Cd0 onTouchDown, Cd0 onTouchUp, Cd0 onTouchCanceled, Vd0 content,
            TE composer, int changed) {
        TE restartComposer = composer.p(1870921009);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.Q(spinnerButtonColors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.k(onTouchDown) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.k(onTouchUp) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.k(onTouchCanceled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.k(content) ? 1048576 : 524288;
        }
        // Same seven-group test as in D6Button: bit 0 clear and every group at 2 or 6 before s()
        // is consulted.
        if ((0x92493 & dirty) == 599186 && restartComposer.s()) {
            restartComposer.z();
        } else {
            if (XE.H()) {
                XE.Q(1870921009, dirty, -1,
                        "com.example.remoteparkassist.plugin.shareduicomponents.d6.D6Button (D6Button.kt:155)");
            }
            // A Wd0 taking enabledState, pressed and clickableModifier, wrapped by OD.e and handed
            // to TouchAreaKt.TouchArea as touchContent; it builds the styled box and calls content
            // inside it.
            MD touchContent = OD.e(1470458186, true, new Wd0() {
                public final void content(boolean enabledState, boolean pressed, Modifier clickableModifier,
                        TE contentComposer, int contentChanged) {
                    int contentDirty;
                    if ((contentChanged & 6) == 0) {
                        contentDirty = (contentComposer.c(enabledState) ? 4 : 2) | contentChanged;
                    } else {
                        contentDirty = contentChanged;
                    }
                    if ((contentChanged & 0x30) == 0) {
                        contentDirty |= contentComposer.c(pressed) ? 32 : 16;
                    }
                    if ((contentChanged & 0x180) == 0) {
                        contentDirty |= contentComposer.Q(clickableModifier) ? 256 : 128;
                    }
                    // 0x493 keeps bit 0 and bits 1, 4, 7 and 10; 1170 (0x492) needs bit 0 clear
                    // and the other four set.
                    if ((contentDirty & 0x493) == 1170 && contentComposer.s()) {
                        contentComposer.z();
                    } else {
                        if (XE.H()) {
                            XE.Q(1470458186, contentDirty, -1,
                                    "com.example.remoteparkassist.plugin.shareduicomponents.d6.D6Button.<anonymous> (D6Button.kt:163)");
                        }
                        contentComposer.R(487324156);
                        // clickableModifier is combined with the theme's getMinButtonHeight()
                        // through g.b and then with OC1.d() through JA.a; both style branches
                        // below build on this result.
                        Modifier clipped = JA.a(androidx.compose.foundation.layout.g.b(clickableModifier, 0.0F,
                                AppTheme.INSTANCE.getComponentSizes(contentComposer, 0).getMinButtonHeight(), 1, null),
                                OC1.d());
                        SpinnerButtonColors colors = spinnerButtonColors;
                        // contentDirty >> 3 & 0xe moves pressed to the first group and
                        // contentDirty << 3 & 0x70 moves enabledState to the second, matching
                        // resolve(pressed, enabledState, ...).
                        long containerColor = colors.getContainerColor().resolve(pressed, enabledState, contentComposer,
                                contentDirty >> 3 & 0xe | contentDirty << 3 & 0x70);
                        ButtonFillStyle style = colors.getStyle();
                        Modifier styled;
                        // FILLED passes containerColor straight to foundation.a.b; OUTLINED gives
                        // a.b the PB.b.f() color and puts containerColor with eW.s(2) into Rm.a,
                        // passed to Om.e with OC1.d(). Any other style throws G21, and a null
                        // style throws NullPointerException from the switch itself.
                        switch (style) {
                            case FILLED:
                                styled = androidx.compose.foundation.a.b(clipped, containerColor, null, 2, null);
                                break;
                            case OUTLINED:
                                styled = Om.e(androidx.compose.foundation.a.b(clipped, PB.b.f(), null, 2, null),
                                        Rm.a(eW.s(2), containerColor), OC1.d());
                                break;
                            default:
                                throw new G21();
                        }
                        contentComposer.G();
                        Vd0 boxContent = content;
                        contentComposer.e(733328855);
                        tV0 measurePolicy = In.j(c3.a_5.o(), false, contentComposer, 0);
                        contentComposer.e(-1323940314);
                        int compositeKeyHash = xE.a(contentComposer, 0);
                        tF localMap = contentComposer.D();
                        SE.a nodeCompanion = SE.f_3;
                        Cd0 factory = nodeCompanion.a();
                        Ud0 skippableContent = nF0.a(styled);
                        if (contentComposer.t() == null) {
                            xE.c();
                        }
                        contentComposer.r();
                        if (contentComposer.m()) {
                            contentComposer.l(factory);
                        } else {
                            contentComposer.F();
                        }
                        TE updater = Ja2.a(contentComposer);
                        Ja2.b(updater, measurePolicy, nodeCompanion.c());
                        Ja2.b(updater, localMap, nodeCompanion.e());
                        Sd0 setCompositeKeyHash = nodeCompanion.b();
                        if (updater.m() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                            updater.H(compositeKeyHash);
                            updater.S(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableContent.invoke(jP1.a(jP1.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        // Calls content with the box scope layout.c.a and pressed; contentDirty &
                        // 0x70 keeps the pressed bits where the row content expects them, and 6
                        // fills its scope group.
                        boxContent.l(androidx.compose.foundation.layout.c.a, pressed, contentComposer,
                                contentDirty & 0x70 | 6);
                        contentComposer.M();
                        contentComposer.O();
                        contentComposer.M();
                        contentComposer.M();
                        if (XE.H()) {
                            XE.P();
                        }
                    }
                }

                @Override
                public Object r(Object enabledArg, Object pressedArg, Object modifierArg, Object composerArg,
                        Object changedArg) {
                    content((Boolean) enabledArg, (Boolean) pressedArg, (Modifier) modifierArg, (TE) composerArg,
                            ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // The colors group (0x380) has no TouchArea counterpart and is dropped; shifting right
            // by 3 moves onTouchDown 0x1c00, onTouchUp 0xe000 and onTouchCanceled 0x70000 to
            // 0x380, 0x1c00 and 0xe000, and 0x30000 fills the touchContent group.
            int shifted = dirty >> 3;
            TouchAreaKt.TouchArea(modifier, enabled, onTouchDown, onTouchUp, onTouchCanceled, touchContent,
                    restartComposer,
                    dirty & 0xe | 0x30000 | dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
            if (XE.H()) {
                XE.P();
            }
        }
        // Re-enters through D6ButtonInteractiveRestartLambda with every argument as passed and the
        // original changed.
        sI1 scope = restartComposer.w();
        if (scope != null) {
            scope.a(new D6ButtonInteractiveRestartLambda(modifier, enabled, spinnerButtonColors, onTouchDown, onTouchUp,
                    onTouchCanceled, content, changed));
        }
    }

    /**
     * Bodies of the lambdas D6Button passes as onTouchDown and onTouchCanceled; each only returns
     * Unit.INSTANCE.
     */
    public static final Unit noOpTouchDown() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpTouchCanceled() {
        return Unit.INSTANCE;
    }

    /**
     * ORs bit 0 into changed before rw1.a, the bit D6Button tests in its (changed & 1) check;
     * defaults passes through unchanged, and the two Restarted methods below do the same for their
     * layers.
     */
    public static final Unit D6ButtonRestarted(Modifier modifier, ButtonIcon buttonIcon, String text, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize, Cd0 onClick, int changed, int defaults,
            TE composer, int ignored) {
        D6Button(modifier, buttonIcon, text, enabled, spinnerButtonColors, buttonSize, onClick, composer,
                rw1.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final Unit D6ButtonLayoutRestarted(Modifier modifier, ButtonIcon buttonIcon, String text,
            boolean enabled, boolean loading, SpinnerButtonColors spinnerButtonColors, ButtonSize buttonSize,
            Cd0 onTouchDown, Cd0 onTouchUp, Cd0 onTouchCanceled, int changed, int defaults, TE composer, int ignored) {
        D6ButtonLayout(modifier, buttonIcon, text, enabled, loading, spinnerButtonColors, buttonSize, onTouchDown,
                onTouchUp, onTouchCanceled, composer, rw1.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final Unit D6ButtonInteractiveRestarted(Modifier modifier, boolean enabled,
            SpinnerButtonColors spinnerButtonColors, Cd0 onTouchDown, Cd0 onTouchUp, Cd0 onTouchCanceled, Vd0 content,
            int changed, TE composer, int ignored) {
        D6ButtonInteractive(modifier, enabled, spinnerButtonColors, onTouchDown, onTouchUp, onTouchCanceled, content,
                composer, rw1.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Opens R(1500542512) and closes it with G() before returning, and builds a new ButtonSize on
     * every call from the theme's default button typography and icon size, with null as the third
     * argument.
     */
    public static final ButtonSize getButtonSizeDefault(TE composer, int changed) {
        composer.R(1500542512);
        if (XE.H()) {
            XE.Q(1500542512, changed, -1,
                    "com.example.remoteparkassist.plugin.shareduicomponents.d6.<get-ButtonSizeDefault> (D6Button.kt:195)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        ButtonSize buttonSize = new ButtonSize(theme.getTypography(composer, 0).getButton().getDefault(),
                theme.getDimensions(composer, 0).getIconSize(), null);
        if (XE.H()) {
            XE.P();
        }
        composer.G();
        return buttonSize;
    }
}
