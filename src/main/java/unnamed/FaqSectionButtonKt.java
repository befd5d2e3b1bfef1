/*
 * Renders a rounded, clickable button row made of an icon and a caption-styled label, filled red
 * when enabled and outlined in red otherwise. FaqSectionButton compares each argument with the
 * previous composition to build a change mask, and skips its body when nothing changed. Otherwise
 * it emits a centered Box node that wraps a Row node holding the Icon and the Text. The Box
 * carries the caller's modifier plus the styling, clipping and click handler, so onClick fires
 * anywhere inside the shape. faqSectionButtonEntry is the re-entry point the restart scope calls
 * to run the same composition again.
 */
package unnamed;

import androidx.compose.animation.*;
import androidx.compose.animation.core.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public abstract class FaqSectionButtonKt {
    /**
     * Rounded shape with a corner radius taken from the Md size token. The fill, the border and
     * the clip all share it, so all three follow the same outline.
     */
    public static final Shape buttonTextStyle = RoundedCornerShapeKt.RoundedCornerShape(AppResources.Sizes.INSTANCE.getMd());

    /**
     * Composable entry point. $changed carries three bits per argument from the caller, starting
     * at bit 1 for modifier, so enabled sits at bits 4-6, icon at 7-9, text at 10-12 and onClick
     * at 13-15; bit 0 is separate.
     */
    public static final void FaqSectionButton(final Modifier modifier, final boolean enabled, final int icon, final String text, final Function0 onClick, Composer $composer, final int $changed) {
        int $dirty;
        // Opens a restart group with a fixed key. It must be closed by endRestartGroup below on
        // both the skip path and the compose path.
        Composer $composer2 = $composer.startRestartGroup(993418446);
        // A zero slot means the caller did not know whether modifier changed, so the composer
        // compares it with the remembered value and records 4 for different or 2 for same. A
        // non-zero slot is taken as given. The same pattern repeats for each argument, with
        // onClick compared by instance.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(icon) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(text) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 16384 : 8192;
        }
        // Skips only when every argument is marked same and bit 0 (forced recompose) is clear. The
        // same bits 2+16+128+1024+8192 add up to 9362, and masking with 9363 also picks up bit 0.
        // If text differs, it sets 2048 instead of 1024, so the masked value no longer equals 9362
        // and the body runs.
        if (($dirty & 9363) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(993418446, $dirty, -1, "com.vw.remote.help.FaqSectionButton (FaqSectionButton.kt:47)");
            }
            // filled when enabled, outlined otherwise
            Modifier modifierClickable = ClickableKt.clickable(androidx.compose.ui.draw.ClipKt.clip(enabled ? BackgroundKt.background(modifier, AppResources.ColorPalette.INSTANCE.getRed(), buttonTextStyle) : BorderModifiersKt.drawBorder(modifier, DpUnits.dp(1), AppResources.ColorPalette.INSTANCE.getRed(), buttonTextStyle), buttonTextStyle), false, null, null, onClick, 7, null);
            Alignment center = Alignment.Companion.getCenter();
            // Box policy with center alignment for the single Row child; false means the Box does
            // not pass its minimum constraints down to the child.
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize$iv = ComposedModifierKt.materializeModifier($composer2, modifierClickable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor$iv = companion.getConstructor();
            // Node emission sequence: fail if there is no applier, then create the layout node on
            // first insertion or reuse the existing one on recomposition. Next, push the measure
            // policy, composition locals, key hash and modifier into the node. A matching endNode
            // must follow after the children.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructorImpl($composer2);
            Updater.setImpl(updater, measurePolicyBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(updater, currentCompositionLocalMap$iv, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered one, which avoids a redundant update on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                updater.apply(Integer.valueOf(compositeKeyHash$iv), setCompositeKeyHash);
            }
            Updater.setImpl(updater, modifierMaterialize$iv, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The Row fills the Box width, with MdPlus horizontal padding and LgPlus vertical
            // padding keeping the label off the shape's edges.
            Modifier modifierPadding = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), AppResources.Sizes.INSTANCE.getMdPlus(), AppResources.Sizes.INSTANCE.getLgPlus());
            // Children are separated by MdPlus and vertically centered, so a multi-line label
            // stays aligned with the icon.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(AlignmentHolder.INSTANCE.spacedBy(AppResources.Sizes.INSTANCE.getMdPlus()), Alignment.Companion.getCenterVertically(), $composer2, 54);
            int compositeKeyHash$iv2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap$iv2 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize$iv2 = ComposedModifierKt.materializeModifier($composer2, modifierPadding);
            Function0 constructor$iv2 = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv2);
            } else {
                $composer2.useNode();
            }
            Composer updater2 = Updater.constructorImpl($composer2);
            Updater.setImpl(updater2, measurePolicyRowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(updater2, currentCompositionLocalMap$iv2, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(compositeKeyHash$iv2))) {
                updater2.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv2));
                updater2.apply(Integer.valueOf(compositeKeyHash$iv2), setCompositeKeyHash2);
            }
            Updater.setImpl(updater2, modifierMaterialize$iv2, companion.getSetModifier());
            RowScopeInstance weightedLayoutScope = RowScopeInstance.INSTANCE;
            // Shifting the icon slot (bits 7-9) down by 6 moves it into painterResource's first
            // slot (bits 1-3), so an unchanged id can be skipped. The null description keeps the
            // icon out of accessibility output. The icon is sized Xl and tinted dark green.
            IconKt.Icon(PainterResources_androidKt.painterResource(icon, $composer2, ($dirty >> 6) & 14), null, SizeKt.size(Modifier.Companion, AppResources.Sizes.INSTANCE.getXl()), AppResources.ColorPalette.INSTANCE.getDarkGreen(), $composer2, 3504, 0);
            // Weight 1 with fill true gives the label all the width left after the icon and
            // spacing. Its flags come from shifting the text slot (bits 10-12) down by 9 into the
            // first slot.
            TextKt.Text(text, weightedLayoutScope.weight(Modifier.Companion, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppResources.TextStyles.INSTANCE.getCaption(), $composer2, ($dirty >> 9) & 14, 1572864, 65532);
            // Closes the Row node and then the Box node, the reverse of the order they were
            // opened.
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this composition read state that may change. Registering the
        // lambda lets the runtime call the function again with the same arguments.
        ScopeUpdateScope scopeUpdateEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FaqSectionButtonKt.faqSectionButtonEntry(modifier, enabled, icon, text, onClick, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart target: ORs 1 into the original flags, which sets bit 0 so the skip test fails and
     * the body reruns. The second changed value from the runtime is ignored.
     */
    public static final Unit faqSectionButtonEntry(Modifier modifier, boolean enabled, int icon, String text, Function0 onClick, int changed, Composer composer, int changed2) {
        FaqSectionButton(modifier, enabled, icon, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
