package unnamed;

/**
 * Compose functions for the drive-correction screen: a column with backward, stop and forward
 * buttons above their labels. Each composable packs per-parameter change state into its changed
 * int, three bits per parameter from bit 1 upward, with bit 0 as the force flag.
 */
public abstract class DriveCorrectionControlKt {
    /**
     * Restart entry for the row. It sets bit 0 of changed so the row body runs again instead of
     * skipping. The trailing force argument is not read.
     */
    public static Z92 driveCorrectionControlRowBridge(androidx.compose.ui.d modifier, boolean canGoForward, boolean canGoBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, int changed, TE composer, int force) {
        return driveCorrectionControlRowRecompose(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed, composer, force);
    }

    /**
     * Restart entry for the buttons row. changed is the value from the original call, not the
     * computed dirty mask, and OR-ing in 1 forces re-execution.
     */
    public static final Z92 driveCorrectionButtonsRowBridge(uC weightedRowScope, boolean canGoForward, boolean canGoBackward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, int changed, TE composer, int force) {
        driveCorrectionButtonsRow(weightedRowScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Restart entry for the labels row, with the same force-bit rule.
     */
    public static final Z92 driveCorrectionTextsRowBridge(boolean canGoForward, boolean canGoBackward, int changed, TE composer, int force) {
        driveCorrectionTextsRow(canGoForward, canGoBackward, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Three grid cells, left to right: backward hold button, stop button, forward hold button.
     * Each hold button gets its own can-go flag plus separate touch-down and touch-up callbacks.
     */
    public static final void driveCorrectionButtonsRow(final uC weightedRowScope, final boolean canGoForward, final boolean canGoBackward, final Cd0 onTouchDownBackward, final Cd0 onTouchUpBackward, final Cd0 onClickStop, final Cd0 onTouchDownForward, final Cd0 onTouchUpForward, TE composer, final int changed) {
        int dirty = changed;
        TE composerStartRestartGroup = composer.p(-1903835316);
        // Slot 0 is bits 1-3, checked here through mask 6. A slot is compared only when the caller
        // left it 0; otherwise the caller's state is kept. A compared slot becomes 4 when changed
        // and 2 when unchanged, and every later slot follows the same pattern.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.Q(weightedRowScope) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.c(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.c(canGoBackward) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownBackward) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpBackward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onClickStop) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownForward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpForward) ? 8388608 : 4194304;
        }
        // Skip only when bit 0 is clear and every slot reads unchanged. 4793490 =
        // 2+16+128+1024+8192+65536+524288+4194304, the unchanged bit of each of the eight slots,
        // and 4793491 adds bit 0. Even then, s() must allow skipping.
        if ((dirty & 4793491) != 4793490 || !composerStartRestartGroup.s()) {
            if (XE.H()) {
                XE.Q(-1903835316, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow (DriveCorrectionControl.kt:101)");
            }
            // The grid row fills the width and gets weight 1.0 in the parent scope.
            DriveButtonKt.DriveControlGridRow(weightedRowScope.a(androidx.compose.foundation.layout.g.f(androidx.compose.ui.d.a_5, 0.0f, 1, null), 1.0f, false), OD.e(499501322, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn driveControlGridRow, TE composer2, int innerChanged) {
                    Ps0.h(driveControlGridRow, "$this$DriveControlGridRow");
                    // 17 = 16 + 1: the cell is skipped only when bit 0 is clear, bit 4 is set and
                    // the composer permits skipping. The other cells use the same rule.
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(499501322, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:109)");
                    }
                    DriveButtonOutlinedKt.DriveButtonOutlined(androidx.compose.foundation.layout.b.a(androidx.compose.foundation.layout.g.l(androidx.compose.ui.d.a_5, AppTheme.INSTANCE.getSizes(composer2, 0).getDriveButtonSize()), 1.0f, true), AppTheme.INSTANCE.getIcons(composer2, 0).getBackward(), canGoBackward, onTouchDownBackward, onTouchUpBackward, composer2, 0);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), OD.e(381864553, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn driveControlGridRow, TE composer2, int innerChanged) {
                    Ps0.h(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(381864553, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:120)");
                    }
                    ActionButtonKt.ActionButton(androidx.compose.foundation.layout.b.a(androidx.compose.foundation.layout.g.l(androidx.compose.ui.d.a_5, AppTheme.INSTANCE.getSizes(composer2, 0).getStopButtonSize()), 1.0f, true), false, onClickStop, composer2, 0, 2);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), OD.e(264227784, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn driveControlGridRow, TE composer2, int innerChanged) {
                    Ps0.h(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(264227784, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionButtonsRow.<anonymous> (DriveCorrectionControl.kt:128)");
                    }
                    DriveButtonOutlinedKt.DriveButtonOutlined(androidx.compose.foundation.layout.b.a(androidx.compose.foundation.layout.g.l(androidx.compose.ui.d.a_5, AppTheme.INSTANCE.getSizes(composer2, 0).getDriveButtonSize()), 1.0f, true), AppTheme.INSTANCE.getIcons(composer2, 0).getForward(), canGoForward, onTouchDownForward, onTouchUpForward, composer2, 0);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 3504);
            if (XE.H()) {
                XE.P();
            }
        } else {
            composerStartRestartGroup.z();
        }
        // w() may return null, and then no restart is registered. The lambda captures the original
        // changed, so each restart re-derives dirty from scratch, plus the force bit.
        sI1 scopeUpdateEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.a((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionButtonsRowBridge(weightedRowScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, changed, (TE) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Screen entry: wraps the control column in FuSiScaffold. The callback checks run before any
     * composer group is opened. Slot order is modifier, forward flag, backward flag, stop, forward
     * down/up, backward down/up.
     */
    public static final void driveCorrectionControl(final androidx.compose.ui.d modifier, final boolean canGoForward, final boolean canGoBackward, final Cd0 onClickStop, final Cd0 onTouchDownForward, final Cd0 onTouchUpForward, final Cd0 onTouchDownBackward, final Cd0 onTouchUpBackward, TE composer, final int changed) {
        int dirty = changed;
        Ps0.h(modifier, "modifier");
        Ps0.h(onClickStop, "onClickStopButton");
        Ps0.h(onTouchDownForward, "onTouchDownForwardButton");
        Ps0.h(onTouchUpForward, "onTouchUpForwardButton");
        Ps0.h(onTouchDownBackward, "onTouchDownBackwardButton");
        Ps0.h(onTouchUpBackward, "onTouchUpBackwardButton");
        TE composerStartRestartGroup = composer.p(2062264961);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.c(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.c(canGoBackward) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.k(onClickStop) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownForward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpForward) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownBackward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpBackward) ? 8388608 : 4194304;
        }
        // Same skip rule as the buttons row, applied to this function's eight slots.
        if ((4793491 & dirty) != 4793490 || !composerStartRestartGroup.s()) {
            if (XE.H()) {
                XE.Q(2062264961, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControl (DriveCorrectionControl.kt:44)");
            }
            // The flags (dirty & 14) | 384 pass the modifier's slot through as-is; 14 masks bits
            // 1-3.
            FuSiScaffoldKt.FuSiScaffold(modifier, null, OD.e(470706754, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn fuSiScaffold, TE composer2, int innerChanged) {
                    Ps0.h(fuSiScaffold, "$this$FuSiScaffold");
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(470706754, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControl.<anonymous> (DriveCorrectionControl.kt:48)");
                    }
                    // 6 fills slot 0 for the modifier built here. The other slots stay 0, so the
                    // row compares each value itself.
                    DriveCorrectionControlKt.driveCorrectionControlInline(androidx.compose.foundation.layout.g.f(androidx.compose.ui.d.a_5, 0.0f, 1, null), canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer2, 6);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, (dirty & 14) | 384, 2);
            if (XE.H()) {
                XE.P();
            }
        } else {
            composerStartRestartGroup.z();
        }
        sI1 scopeUpdateEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.a((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionControlBridge(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed, (TE) nextComposer, (Integer) nextChanged);
            });
        }
    }

    public static final Z92 driveCorrectionControlBridge(androidx.compose.ui.d modifier, boolean canGoForward, boolean canGoBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, int changed, TE composer, int force) {
        driveCorrectionControl(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Column of the buttons row over the labels row. Its slot order matches
     * driveCorrectionControl, but the buttons row orders its callbacks backward, stop, forward, so
     * the change bits are remapped below.
     */
    public static final void driveCorrectionControlRow(androidx.compose.ui.d modifier, boolean canGoForward, boolean canGoBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, TE composer, int changed) {
        TE composerStartRestartGroup = composer.p(1384290797);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.c(canGoForward) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.c(canGoBackward) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.k(onClickStop) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownForward) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpForward) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchDownBackward) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.k(onTouchUpBackward) ? 8388608 : 4194304;
        }
        // Skip only when bit 0 is clear and all eight slots read unchanged.
        if ((4793491 & dirty) != 4793490 || !composerStartRestartGroup.s()) {
            if (XE.H()) {
                XE.Q(1384290797, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionControlRow (DriveCorrectionControl.kt:73)");
            }
            // Inlined column layout holding the buttons row and the texts row
            composerStartRestartGroup.e(-483455358);
            tV0 measurePolicy = sC.a(Qa.a.f(), c3.a_5.k(), composerStartRestartGroup, 0);
            composerStartRestartGroup.e(-1323940314);
            int compositeKeyHash = xE.a(composerStartRestartGroup, 0);
            tF localMap = composerStartRestartGroup.D();
            SE.a nodeCompanion = SE.f_3;
            Cd0 nodeFactory = nodeCompanion.a();
            Ud0 materializer = nF0.a(modifier);
            if (composerStartRestartGroup.t() == null) {
                xE.c();
            }
            composerStartRestartGroup.r();
            if (composerStartRestartGroup.m()) {
                composerStartRestartGroup.l(nodeFactory);
            } else {
                composerStartRestartGroup.F();
            }
            TE updater = Ja2.a(composerStartRestartGroup);
            Ja2.b(updater, measurePolicy, nodeCompanion.c());
            Ja2.b(updater, localMap, nodeCompanion.e());
            Sd0 setCompositeKeyHash = nodeCompanion.b();
            if (updater.m() || !Ps0.c(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(jP1.a(jP1.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.e(2058660585);
            vC columnScope = vC.a;
            // Remap from this function's slot order to the buttons row's, where slot i sits at
            // bits 3i+1..3i+3. Slots 6-7 (backward callbacks) shift right 9 into slots 3-4, e.g.
            // 0x380000 >> 9 = 0x1c00. Slots 3-5 (stop and forward callbacks) shift left 6 into
            // slots 5-7, e.g. 0x1c00 << 6 = 0x70000. Slots 1-2 stay put, and 6 fills slot 0 for
            // the column scope.
            int shiftedRight = dirty >> 9;
            int shiftedLeft = dirty << 6;
            driveCorrectionButtonsRow(columnScope, canGoForward, canGoBackward, onTouchDownBackward, onTouchUpBackward, onClickStop, onTouchDownForward, onTouchUpForward, composerStartRestartGroup,
                    dirty & 0x70 | 6 | dirty & 0x380 | shiftedRight & 0x1c00 | shiftedRight & 0xe000 | 0x70000 & shiftedLeft | 0x380000 & shiftedLeft
                    | shiftedLeft & 0x1c00000);
            // Shifting right by 3 moves slots 1-2 into slots 0-1: 0x70 >> 3 = 0xe and 0x380 >> 3 =
            // 0x70, so 0x7e keeps exactly the two flags.
            driveCorrectionTextsRow(canGoForward, canGoBackward, composerStartRestartGroup, dirty >> 3 & 0x7e);
            // Closes in reverse order of opening: the content group, the layout node, then the two
            // outer groups. This order must mirror the opens above.
            composerStartRestartGroup.M();
            composerStartRestartGroup.O();
            composerStartRestartGroup.M();
            composerStartRestartGroup.M();
            if (XE.H()) {
                XE.P();
            }
        } else {
            composerStartRestartGroup.z();
        }
        sI1 scopeUpdateEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateEndRestartGroup != null) {
            // Restarts rerun the row with the original changed value.
            scopeUpdateEndRestartGroup.a(new DriveCorrectionControlRowUpdate(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed));
        }
    }

    public static final Z92 driveCorrectionControlRowRecompose(androidx.compose.ui.d modifier, boolean canGoForward, boolean canGoBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, int changed, TE composer, int force) {
        driveCorrectionControlRow(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Labels under the buttons: backward label, the shared middle cell, forward label, lined up
     * with the button cells. Each label gets its own can-go flag.
     */
    public static final void driveCorrectionTextsRow(final boolean canGoForward, final boolean canGoBackward, TE composer, final int changed) {
        TE composerStartRestartGroup = composer.p(803373691);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.c(canGoForward) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.c(canGoBackward) ? 32 : 16;
        }
        // 19 = 16 + 2 + 1: skip only when bit 0 is clear and both flags read unchanged.
        if ((dirty & 19) != 18 || !composerStartRestartGroup.s()) {
            if (XE.H()) {
                XE.Q(803373691, dirty, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow (DriveCorrectionControl.kt:145)");
            }
            // The middle cell comes from DriveCorrectionControlSingletons, so every call passes
            // the same instance.
            DriveButtonKt.DriveControlGridRow(androidx.compose.foundation.layout.g.f(androidx.compose.ui.d.a_5, 0.0f, 1, null), OD.e(722433081, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn driveControlGridRow, TE composer2, int innerChanged) {
                    Ps0.h(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(722433081, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow.<anonymous> (DriveCorrectionControl.kt:149)");
                    }
                    DriveButtonKt.DriveControlLabel("drive_correction_backward_button", canGoBackward, composer2, 6);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), DriveCorrectionControlSingletons.INSTANCE.getMiddleSlot(), OD.e(-646027529, true, new Ud0() {
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    content((Kn) receiver, (TE) composerArg, ((Number) changedArg).intValue());
                    return Z92.a;
                }

                public final void content(Kn driveControlGridRow, TE composer2, int innerChanged) {
                    Ps0.h(driveControlGridRow, "$this$DriveControlGridRow");
                    if ((innerChanged & 17) == 16 && composer2.s()) {
                        composer2.z();
                        return;
                    }
                    if (XE.H()) {
                        XE.Q(-646027529, innerChanged, -1, "com.example.remoteparkassist.plugin.screens.drive.DriveCorrectionTextsRow.<anonymous> (DriveCorrectionControl.kt:161)");
                    }
                    DriveButtonKt.DriveControlLabel("drive_correction_forward_button", canGoForward, composer2, 6);
                    if (XE.H()) {
                        XE.P();
                    }
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 3510);
            if (XE.H()) {
                XE.P();
            }
        } else {
            composerStartRestartGroup.z();
        }
        sI1 scopeUpdateEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.a((nextComposer, nextChanged) -> {
                return DriveCorrectionControlKt.driveCorrectionTextsRowBridge(canGoForward, canGoBackward, changed, (TE) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Passes changed through untouched, so the caller's slot bits must already follow the row's
     * parameter order.
     */
    public static final void driveCorrectionControlInline(androidx.compose.ui.d modifier, boolean canGoForward, boolean canGoBackward, Cd0 onClickStop, Cd0 onTouchDownForward, Cd0 onTouchUpForward, Cd0 onTouchDownBackward, Cd0 onTouchUpBackward, TE composer, int changed) {
        driveCorrectionControlRow(modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, composer, changed);
    }
}
