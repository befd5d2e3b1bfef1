/*
 * Composable that formats one string resource with a second one inserted into it. It styles the
 * inserted part with its own style and runs a callback only when that part is clicked. The
 * annotated text and the click handler are each remembered and rebuilt only when the inputs they
 * read change. Change flags decide whether the whole body can be skipped, and the function
 * registers itself so it can be re-run on recomposition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ClickableTextWithPlaceholderKt {

    /**
     * Looks up annotations with this tag at the clicked offset and calls onClick only if one is
     * found, so clicks outside the tagged span do nothing.
     */
    public static final Unit invokeIfMatched(AnnotatedString text, String tag, Function0 onClick, int offset) {
        if (!text.getStringAnnotations(tag, offset, offset).isEmpty()) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each argument k owns a three-bit slot in dirty. Its low two bits hold 2<<3k when unchanged
     * and 4<<3k when changed, and a set bit k in defaultFlags marks the argument as defaulted and
     * sets both bits. The composer is asked only when the caller left that slot empty.
     */
    public static final void ClickableTextWithPlaceholder(Modifier modifier, final int textRes, final int placeholderRes, final String tag, TextStyle baseStyle, TextStyle replacementStyle, final Function0 onClick, Composer composer, final int changedFlags, final int defaultFlags) {
        int dirtyFlags;
        int dirty;
        Modifier currentModifier;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(baseStyle, "baseStyle");
        Intrinsics.checkNotNullParameter(replacementStyle, "replacementStyle");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        Composer composerStartRestartGroup = composer.startRestartGroup(2147073899);
        // Bit 0 of defaultFlags means modifier was omitted; it is then counted as defaulted and
        // later replaced by Modifier.Companion.
        if ((defaultFlags & 1) != 0) {
            dirtyFlags = changedFlags | 6;
        } else {
            dirtyFlags = changedFlags;
            if ((changedFlags & 6) == 0) {
                dirtyFlags |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
            }
        }
        if ((defaultFlags & 2) != 0) {
            dirtyFlags |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirtyFlags |= composerStartRestartGroup.changed(textRes) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirtyFlags |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirtyFlags |= composerStartRestartGroup.changed(placeholderRes) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirtyFlags |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirtyFlags |= composerStartRestartGroup.changed(tag) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirtyFlags |= 24576;
        } else if ((changedFlags & 24576) == 0) {
            dirtyFlags |= composerStartRestartGroup.changed(baseStyle) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirtyFlags |= 196608;
            dirty = dirtyFlags;
        } else {
            dirty = dirtyFlags;
            if ((changedFlags & 196608) == 0) {
                dirty = dirtyFlags | (composerStartRestartGroup.changed(replacementStyle) ? 131072 : 65536);
            }
        }
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 1572864) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 1048576 : 524288;
        }
        // 599186 is the sum of the seven unchanged values (2+16+128+1024+8192+65536+524288), and
        // 599187 adds bit 0. The body is skipped only when every argument is unchanged or
        // defaulted, bit 0 is clear, and the composer allows skipping.
        if ((599187 & dirty) == 599186 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            currentModifier = modifier;
        } else {
            // The modifier default is applied only when the body runs; a skipped call keeps the
            // passed value for the restart lambda.
            currentModifier = (defaultFlags & 1) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2147073899, dirty, -1, "com.example.remote.help.ClickableTextWithPlaceholder (ClickableTextWithPlaceholder.kt:35)");
            }
            // Context comes from the composition's LocalContext and is used only to resolve the
            // two string resources.
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerStartRestartGroup.startReplaceableGroup(369303993);
            // The annotated text reads textRes, placeholderRes and tag, so it is rebuilt when any
            // of their slots holds the changed value (32, 256, 2048).
            boolean textInvalid = ((dirty & 896) == 256) | ((dirty & 112) == 32) | ((dirty & 7168) == 2048);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (textInvalid || objRememberedValue == Composer.Companion.getEmpty()) {
                // The placeholder string is the only format argument for the text resource, so
                // that resource must have one format slot for it.
                String string = context.getString(placeholderRes);
                Object[] formatArgs = {string};
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = context.getString(textRes, formatArgs);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Only the first occurrence of the placeholder is styled; e.g. "Read the terms
                // here" with placeholder "terms" gives start 9 and end 14.
                int start = StringsKt.indexOf$default(string2, string, 0, false, 6, null);
                int length = string.length() + start;
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                builder.append(string2);
                long fontSize = replacementStyle.getFontSize();
                FontFamily fontFamily = replacementStyle.getFontFamily();
                FontWeight fontWeight = replacementStyle.getFontWeight();
                long color = replacementStyle.getColor();
                TextDecoration textDecoration = replacementStyle.getTextDecoration();
                // Only colour, font size, weight, family and decoration are taken from
                // replacementStyle for the span.
                builder.addStyle(new SpanStyle(color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, textDecoration, null, null, null, 61400, null), start, length);
                // The annotation covers the same range under the given tag; invokeIfMatched checks
                // only whether it exists.
                builder.addStringAnnotation(tag, "", start, length);
                objRememberedValue = builder.toAnnotatedString();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            AnnotatedString taggedText = (AnnotatedString) objRememberedValue;
            composerStartRestartGroup.endReplaceableGroup();

            composerStartRestartGroup.startReplaceableGroup(369339827);
            // The handler captures taggedText, tag and onClick, so it is rebuilt when the text
            // object changes or when the tag slot or onClick slot (bits 19-21, mask 3670016) holds
            // the changed value.
            boolean clickInvalid = composerStartRestartGroup.changed(taggedText) | ((dirty & 7168) == 2048) | ((3670016 & dirty) == 1048576);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (clickInvalid || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // ClickableText calls this with the clicked character offset.
                objRememberedValue2 = (Function1) offset -> invokeIfMatched(taggedText, tag, onClick, (Integer) offset);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 function1 = (Function1) objRememberedValue2;
            composerStartRestartGroup.endReplaceableGroup();
            // The shifts move modifier's slot up three bits and baseStyle's slot down six bits, so
            // they match the argument positions those values take in the ClickableText call.
            ClickableTextKt.ClickableText(taggedText, currentModifier, baseStyle, false, 0, 0, null, function1, composerStartRestartGroup, ((dirty << 3) & 112) | ((dirty >> 6) & 896), 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // If a restart scope is returned, it gets a lambda that re-enters this function with the
        // same captured arguments and flags.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            final Modifier restartModifier = currentModifier;
            final TextStyle textStyle = baseStyle;
            final TextStyle textStyle2 = replacementStyle;
            scopeUpdateEndRestartGroup.updateScope((nextComposer, force) -> clickableTextWithPlaceholderInternal(restartModifier, textRes, placeholderRes, tag, textStyle, textStyle2, onClick, changedFlags, defaultFlags, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Called by the restart lambda: it re-invokes the composable with the captured arguments,
     * ORing bit 0 into changedFlags before passing them through updateChangedFlags.
     */
    public static final Unit clickableTextWithPlaceholderInternal(Modifier modifier, int textRes, int placeholderRes, String tag, TextStyle baseStyle, TextStyle replacementStyle, Function0 onClick, int changedFlags, int defaultFlags, Composer composer, int force) {
        ClickableTextWithPlaceholder(modifier, textRes, placeholderRes, tag, baseStyle, replacementStyle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
