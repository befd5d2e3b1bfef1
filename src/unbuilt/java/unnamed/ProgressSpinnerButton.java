/*
 * Composable that draws an icon inside a Surface, optionally with a spinner behind it, and
 * forwards touch-down, touch-up and touch-cancel callbacks to TouchButton.
 * drawProgressSpinnerButton is the body. It folds the change state of its ten parameters into one
 * flags word and skips everything when nothing changed and the composer allows skipping. Otherwise
 * it builds the button content as a remembered lambda and calls TouchButton. Closing the restart
 * group registers a callback, so recomposition re-enters through restartProgressSpinnerButton and
 * progressSpinnerButton with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;

public abstract class ProgressSpinnerButton {
    /**
     * Matches the recompose callback's argument list and only forwards to progressSpinnerButton.
     */
    public static Unit restartProgressSpinnerButton(Modifier modifier, boolean z, Painter painter, Shape2 shape2, boolean z2, Float f, float f2, Function0 function0, Function0 function02, Function0 function03, int i, Composer composer, int i2) {
        return progressSpinnerButton(modifier, z, painter, shape2, z2, f, f2, function0, function02, function03, i, composer, i2);
    }

    public static final Unit progressSpinnerButton(Modifier modifier, boolean z, Painter painter, Shape2 shape2, boolean z2, Float f, float f2, Function0 function0, Function0 function02, Function0 function03, int i, Composer composer, int i2) {
        // Reruns the body with the flags i from first composition, with bit 0 set and passed
        // through ChangedFlags.updateChangedFlags; only i feeds those flags.
        drawProgressSpinnerButton(modifier, z, painter, shape2, z2, f, f2, function0, function02, function03, composer, ChangedFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void drawProgressSpinnerButton(final Modifier modifier, final boolean z, final Painter painter, final Shape2 shape2, final boolean z2, final Float f, final float f2, final Function0 function0, final Function0 function02, final Function0 function03, Composer composer, final int i) {
        int i2;
        Composer composer2;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(painter, "icon");
        Intrinsics.checkNotNullParameter(shape2, "spinnerColors");
        Intrinsics.checkNotNullParameter(function0, "onTouchDown");
        Intrinsics.checkNotNullParameter(function02, "onTouchUp");
        Intrinsics.checkNotNullParameter(function03, "onTouchCanceled");
        // Opens a restart group keyed 1922775717; both the full path and the skip path reach
        // endRestartGroup below, which closes it.
        Composer composerStartRestartGroup = composer.startRestartGroup(1922775717);
        // Each parameter owns a three-bit slot, starting at bit 1 for modifier and moving up three
        // bits per parameter. A slot the caller already filled is kept. Otherwise the composer is
        // asked, and the lower value (2, 16, 128, …) marks the parameter unchanged while the
        // higher one (4, 32, 256, …) marks it changed.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(painter) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changed(shape2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerStartRestartGroup.changed(z2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerStartRestartGroup.changed(f) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composerStartRestartGroup.changed(f2) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function0) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function02) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function03) ? 536870912 : 268435456;
        }
        // The body is skipped only when every slot has its unchanged bit set, bit 0 is clear and
        // getSkipping() is true. The unchanged values
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 sum to 306783378, and the
        // mask is that plus bit 0.
        if ((i2 & 306783379) != 306783378 || !composerStartRestartGroup.getSkipping()) {
            // Trace start and end are each emitted only while tracing is in progress, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1922775717, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.d6.D6ProgressSpinnerButton (D6ProgressSpinnerButton.kt:50)");
            }
            // The content lambda receives two booleans, a clickable modifier, a composer and
            // flags; among the first three it reads only the modifier.
            ComposableLambda complexModifier = ComposableLambda3.rememberComposableLambda(2040499838, true, new ClickableContent() {
                public final void invoke(boolean z3, boolean z4, Modifier modifier2, Composer composer3, int i4) {
                    Intrinsics.checkNotNullParameter(modifier2, "clickableModifier");
                    if ((i4 & 384) == 0) {
                        i4 |= composer3.changed(modifier2) ? 256 : 128;
                    }
                    // Only the modifier slot is computed here; the body runs unless the flags
                    // masked with 1153 equal 1152 while the composer is skipping.
                    if ((i4 & 1153) != 1152 || !composer3.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2040499838, i4, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.d6.D6ProgressSpinnerButton.<anonymous> (D6ProgressSpinnerButton.kt:59)");
                        }
                        // The Surface content is a second remembered lambda that receives a
                        // BoxWithConstraintsScope, so the sizes below follow the box's maximum
                        // width.
                        SurfaceKt.Surface(SizeKt.a(modifier2, DpUtils.toDp(88), DpUtils.toDp(88)), null, false, ComposableLambda3.rememberComposableLambda(-857143320, true, new Function3() {
                            public final void invoke(BoxWithConstraintsScope boxWithConstraints, Composer composer4, int i5) {
                                int i6;
                                Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
                                if ((i5 & 6) == 0) {
                                    i6 = (composer4.changed((Object) boxWithConstraints) ? 4 : 2) | i5;
                                } else {
                                    i6 = i5;
                                }
                                if ((i6 & 19) != 18 || !composer4.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-857143320, i6, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.d6.D6ProgressSpinnerButton.<anonymous>.<anonymous> (D6ProgressSpinnerButton.kt:63)");
                                    }
                                    // Padding is 0.04 of getMaxWidth(); dp takes half of it
                                    // through DpUtils.toDp, multiplies by f2 and converts again,
                                    // so f2 sets how much room surrounds the icon.
                                    float padding = DpUtils.toDp(0.04f * boxWithConstraints.getMaxWidth());
                                    float dp = DpUtils.toDp(DpUtils.toDp(boxWithConstraints.getMaxWidth() * 0.5f) * f2);
                                    // The replace group opens and closes whether or not z2 adds
                                    // the spinner, so the group structure stays the same either
                                    // way.
                                    composer4.startReplaceGroup(1018947857);
                                    if (z2) {
                                        // The spinner gets the computed padding, shape2 and the
                                        // nullable f.
                                        Spinner.Spinner(AspectRatioKt.aspectRatio$default(SizeKt.d(Modifier.Companion, 0.0f, 1, null), 1.0f, false, 2, null), padding, shape2, f, composer4, 6, 0);
                                    }
                                    composer4.endReplaceGroup();
                                    Modifier modifier3 = PaddingKt.i(Modifier.Companion, dp);
                                    // When painter.getPainter() is null, modifier3 is used without
                                    // a paint modifier. In both cases the result is centered in
                                    // the box at aspect ratio 1 and drawn with the painter's
                                    // alignment and content scale.
                                    ImageKt.Image(AspectRatioKt.aspectRatio$default(boxWithConstraints.align(SizeKt.d(painter.getPainter() != null ? PainterModifierKt.paint$default(modifier3, painter.getPainter(), false, null, null, 0.0f, null, 62, null) : modifier3, 0.0f, 1, null), Alignment.INSTANCE.getCenter()), 1.0f, false, 2, null), painter.getAlignment(), painter.getContentScale(), composer4, 0);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    composer4.skipToGroupEnd();
                                }
                            }

                            @Override
                            public Object invoke(Object o, Object o1, Object o2) {
                                invoke((BoxWithConstraintsScope) o, (Composer) o1, ((Number) o2).intValue());
                                return Unit.INSTANCE;
                            }
                        }, composer3, 54), composer3, 3072, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer3.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
                    invoke(((Boolean) o).booleanValue(), ((Boolean) o1).booleanValue(), (Modifier) o2, (Composer) o3, ((Number) o4).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54);
            // TouchButton's flags are rebuilt from this function's flags. modifier and z keep
            // their slots through the masks 14 and 112. Shifting right by 15 moves the three
            // callback slots from positions 8–10 down to 3–5. The fixed 196608 fills the slot of
            // complexModifier.
            int i3 = i2 >> 15;
            Composer composer3 = composerStartRestartGroup;
            TouchButtonKt.TouchButton(modifier, z, function0, function02, function03, complexModifier, composer3, (i2 & 14) | 196608 | (i2 & 112) | (i3 & 896) | (i3 & 7168) | (i3 & 57344));
            composer2 = composer3;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = composerStartRestartGroup;
            composer2.skipToGroupEnd();
        }
        // Only a non-null scope gets the recompose callback.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer4, Object changed) {
                    // The new changed value is passed along, but the flags that reach the body
                    // come from the captured i.
                    return restartProgressSpinnerButton(modifier, z, painter, shape2, z2, f, f2, function0, function02, function03, i, (Composer) composer4, ((Number) changed).intValue());
                }
            });
        }
    }
}
