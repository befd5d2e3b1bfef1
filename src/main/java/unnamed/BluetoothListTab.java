/*
 * Renders the body of the Bluetooth unpairing page as clickable styled text: a prefix string, the
 * given text, then a teal link segment tagged "bt_list". The styled string and the click handler
 * are both kept in the composer's remembered slots. The handler is rebuilt only when the Context
 * instance changes. A tap comes back as a character offset and is passed to invoke$lambda$3$0,
 * which opens the system Bluetooth settings when that offset falls inside the tagged link.
 * DeleteBluetoothPairedVehicleScreenContent passes an instance as the body lambda of an
 * instruction tab, and invoke adapts that untyped Function3 call to content.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class BluetoothListTab implements Function3 {
    /**
     * Text placed between the prefix and the link. DeleteBluetoothPairedVehicleScreenContent fills
     * it with the Gen1 vehicle's Bluetooth name.
     */
    public final String text;

    public BluetoothListTab(String text) {
        this.text = text;
    }

    // Opens the Bluetooth settings when the tapped offset lies in the "bt_list" tagged part.
    public static final Unit invoke$lambda$3$0(TaggedText highlightedString, Context context, int offset) {
        if(!highlightedString.getStringAnnotations("bt_list", offset, offset).isEmpty()) {
            DeleteVehicleScreenKt.openBluetoothSettings(context);
        }
        return Unit.INSTANCE;
    }

    public final void content(ColumnScope $this$GeneralUserInstructionTabContent, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$GeneralUserInstructionTabContent, "$this$GeneralUserInstructionTabContent");
        // Of the two bits in mask 0x11, skipping needs bit 4 set and bit 0 clear (value 16), and
        // the composer must allow skipping. Otherwise the whole body runs again.
        if((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1738762607, changed, -1, "com.vw.remote.unpairing.DeleteBluetoothPairedVehicleScreenContent.<anonymous>.<anonymous> (DeleteVehicleScreen.kt:262)");
            }
            // The Context read from LocalContext is needed twice: for getString while building the
            // text, and for launching settings on a tap.
            final Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-2093766453);
            String boldText = this.text;
            Object res = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The string is built only while the remembered slot is empty, so the first
            // composition of this group fixes the prefix, text and link used on later passes.
            if(res == companion.getEmpty()) {
                AnnotatedStrings builder = AnnotatedStrings.INSTANCE;
                String prefixText = context.getString(ResourceIds2.bluetoothSettingsPrefix);
                Intrinsics.checkNotNullExpressionValue(prefixText, "getString(...)");
                TextStyleSpec prefixStyle = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
                AnnotatedStrings.StyledSegment prefix = new AnnotatedStrings.StyledSegment(prefixText, prefixStyle);
                TextStyleSpec nameStyle = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
                AnnotatedStrings.TaggedStyle nameSegmentStyle = new AnnotatedStrings.TaggedStyle(nameStyle, null);
                AnnotatedStrings.StyledSegment nameSegment = new AnnotatedStrings.StyledSegment(boldText, nameSegmentStyle);
                String linkText = context.getString(ResourceIds2.bluetoothSettingsLink);
                Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
                // Holds the two segments that follow the prefix, name first and then the link, in
                // the order they are handed to build.
                AnnotatedStrings.StyledSegment[] segments = new AnnotatedStrings.StyledSegment[2];
                segments[0] = nameSegment;
                long linkColor = AppResources.ColorPalette.INSTANCE.getTeal();
                // Differs from the other two styles only in its first argument, the teal colour,
                // and in the final number. Its TaggedStyle carries the "bt_list" tag that the
                // click handler looks up by offset.
                TextStyleSpec linkStyle = new TextStyleSpec(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null);
                AnnotatedStrings.TaggedStyle linkSegmentStyle = new AnnotatedStrings.TaggedStyle(linkStyle, "bt_list");
                segments[1] = new AnnotatedStrings.StyledSegment(linkText, linkSegmentStyle);
                res = builder.build(prefix, CollectionsKt.listOf(segments));
                composer.updateRememberedValue(res);
            }
            final TaggedText highlightedString = (TaggedText)res;
            composer.endReplaceGroup();
            TextStyle textStyle = AppResources.TextStyles.INSTANCE.getBodyMedium();
            composer.startReplaceGroup(-2093733253);
            boolean invalidated = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            // The click lambda captures context and the remembered string. It is recreated when
            // changedInstance reports a different Context, so a tap never launches settings
            // through an outdated Context.
            if(invalidated || rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function1) offset -> invoke$lambda$3$0(highlightedString, context, (Integer) offset);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onClick = (Function1)rememberedValue;
            composer.endReplaceGroup();
            // ClickableText reports the tapped character offset. It reaches the remembered lambda
            // as an Integer and is unboxed before invoke$lambda$3$0 checks it against the tag.
            ClickableTextKt.ClickableText(highlightedString, null, textStyle, false, 0, 0, null, onClick, composer, 390, 122);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The first argument is the ColumnScope receiver and the last is the changed flags,
        // delivered as a Number.
        this.content(((ColumnScope)scopeArg), (Composer)composerArg, ((Number)changedArg).intValue());
        return Unit.INSTANCE;
    }
}
