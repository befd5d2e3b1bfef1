package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Body of the Bluetooth instruction page: a prefix string, the given text, then a teal link that
 * opens Bluetooth settings.
 */
public final class BluetoothListTab implements ComposableFn {
    public final String text;

    public BluetoothListTab(String text) {
        this.text = text;
    }

    // Opens the Bluetooth settings when the tapped offset lies in the "bt_list" tagged part.
    public static final KotlinUnit invoke$lambda$3$0(TaggedText highlightedString, Context context, int offset) {
        // The query range is [offset, offset], so only a tap inside the tagged link segment
        // matches; taps on the prefix or on the given text do nothing.
        if(!highlightedString.getAnnotations("bt_list", offset, offset).isEmpty()) {
            DeleteVehicleScreenKt.openBluetoothSettings(context);
        }
        return KotlinUnit.INSTANCE;
    }

    public final void content(WeightedRowScope $this$GeneralUserInstructionTabContent, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$GeneralUserInstructionTabContent, "$this$GeneralUserInstructionTabContent");
        if((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1738762607, changed, -1, "com.vw.remote.unpairing.DeleteBluetoothPairedVehicleScreenContent.<anonymous>.<anonymous> (DeleteVehicleScreen.kt:262)");
            }
            final Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.g());
            composer.startReplaceGroup(-2093766453);
            String boldText = this.text;
            // The text is built once with no keys, so later changes to text or to the resource
            // strings are not picked up while this slot stays in the composition.
            Object res = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if(res == companion.getEmpty()) {
                AnnotatedTextBuilder builder = AnnotatedTextBuilder.INSTANCE;
                String prefixText = context.getString(ResourceIds2.bluetoothSettingsPrefix);
                Intrinsics.checkNotNullExpressionValue(prefixText, "getString(...)");
                TextStyleSpec prefixStyle = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
                AnnotatedTextBuilder.Segment prefix = new AnnotatedTextBuilder.Segment(prefixText, prefixStyle);
                TextStyleSpec nameStyle = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
                AnnotatedTextBuilder.SegmentStyle nameSegmentStyle = new AnnotatedTextBuilder.SegmentStyle(nameStyle, null);
                AnnotatedTextBuilder.Segment nameSegment = new AnnotatedTextBuilder.Segment(boldText, nameSegmentStyle);
                String linkText = context.getString(ResourceIds2.bluetoothSettingsLink);
                Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
                AnnotatedTextBuilder.Segment[] segments = new AnnotatedTextBuilder.Segment[2];
                segments[0] = nameSegment;
                long linkColor = AppTheme.Colors.INSTANCE.getTeal();
                // The link style sets one value, its colour; the prefix and text segments keep all
                // defaults.
                TextStyleSpec linkStyle = new TextStyleSpec(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null);
                // The "bt_list" tag must match the tag queried in the click handler, or taps on
                // the link do nothing.
                AnnotatedTextBuilder.SegmentStyle linkSegmentStyle = new AnnotatedTextBuilder.SegmentStyle(linkStyle, "bt_list");
                segments[1] = new AnnotatedTextBuilder.Segment(linkText, linkSegmentStyle);
                res = builder.build(prefix, CollectionUtilsKt.listOf(segments));
                composer.updateRememberedValue(res);
            }
            final TaggedText highlightedString = (TaggedText)res;
            composer.endReplaceGroup();
            TextStyle textStyle = AppTheme.Typography.INSTANCE.bodyText();
            composer.startReplaceGroup(-2093733253);
            // The handler is rebuilt when the context instance changes, so settings are always
            // started from the current context.
            boolean invalidated = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if(invalidated || rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function1) offset -> invoke$lambda$3$0(highlightedString, context, (Integer) offset);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onClick = (Function1)rememberedValue;
            composer.endReplaceGroup();
            ClickableTextKt.ClickableText(highlightedString, null, textStyle, false, 0, 0, null, onClick, composer, 390, 122);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        this.content(((WeightedRowScope)scopeArg), (Composer)composerArg, ((Number)changedArg).intValue());
        return KotlinUnit.INSTANCE;
    }
}
