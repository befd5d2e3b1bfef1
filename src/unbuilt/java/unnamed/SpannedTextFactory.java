/*
 * Builds the CharSequence for a text from a C12 style, span and placeholder lists, font size and
 * density: optional EmojiCompat processing first, then, unless nothing needs styling, a Spannable
 * that pR1 and Uh1 helpers decorate in a fixed order. hasTextShadow reads a flag from the style's
 * nested paragraph style and chooses between two pR1 paths.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.emoji2.text.EmojiCompat;

import java.util.List;

public abstract class SpannedTextFactory {
    /**
     * Span that leaves the paint untouched; it covers the whole text when the style's A() equals
     * z02.b.c().
     */
    public static final CharacterStyle noOpStyle = new CharacterStyle() {
        @Override
        public void updateDrawState(TextPaint textPaint) {
        }
    };

    public static final CharSequence buildStyledText(String text, float fontSize, C12 textStyle, List spanStyles, List placeholders, yR density, Vd0 inlineContents, boolean useEmojiCompat) {
        CharSequence sequence;
        // EmojiCompat runs only when the caller asks and the library is configured;
        // Integer.MAX_VALUE puts no cap on the emoji count.
        if (useEmojiCompat && EmojiCompat.isConfigured()) {
            Ai1 platformStyle = textStyle.w();
            vi1 paragraphStyle;
            v10 emojiSupportMatch;
            if (platformStyle != null && (paragraphStyle = platformStyle.a()) != null) {
                emojiSupportMatch = v10.d(paragraphStyle.a());
            } else {
                emojiSupportMatch = null;
            }
            int expectedMatch = v10.b.a();
            // replaceStrategy is 1, EmojiCompat's replace-all, only when the style carries a match
            // equal to v10.b.a(); a missing match or any other value gives 0, the default
            // strategy.
            int replaceStrategy = emojiSupportMatch == null ? 0 : v10.g(emojiSupportMatch.j(), expectedMatch) ? 1 : 0;
            sequence = EmojiCompat.get().process(text, 0, text.length(), Integer.MAX_VALUE, replaceStrategy);
            Ps0.e(sequence);
        } else {
            sequence = text;
        }
        // Nothing to style: return the text as it is
        if (spanStyles.isEmpty() && placeholders.isEmpty() && Ps0.c(textStyle.D(), P02.c.a()) && I12.e(textStyle.s())) {
            return sequence;
        }
        Spannable spannable;
        // A Spannable from EmojiCompat is decorated in place; plain text is wrapped in a new
        // SpannableString.
        if (sequence instanceof Spannable) {
            spannable = (Spannable) sequence;
        } else {
            spannable = new SpannableString(sequence);
        }
        if (Ps0.c(textStyle.A(), z02.b.c())) {
            pR1.u(spannable, noOpStyle, 0, text.length());
        }
        // When the flag is set and no UJ0 is given, r runs; otherwise q runs with the given UJ0,
        // or UJ0.c_4.a() when it is null.
        if (hasTextShadow(textStyle) && textStyle.t() == null) {
            pR1.r(spannable, textStyle.s(), fontSize, density);
        } else {
            UJ0 style = textStyle.t();
            UJ0 lineHeightStyle = style == null ? UJ0.c_4.a() : style;
            pR1.q(spannable, textStyle.s(), fontSize, density, lineHeightStyle);
        }
        pR1.y(spannable, textStyle.D(), fontSize, density);
        pR1.w(spannable, textStyle, spanStyles, density, inlineContents);
        Uh1.d(spannable, placeholders, density);
        return spannable;
    }

    public static final boolean hasTextShadow(C12 textStyle) {
        Ai1 platformStyle = textStyle.w();
        if (platformStyle != null) {
            vi1 paragraphStyle = platformStyle.a();
            if (paragraphStyle != null) {
                return paragraphStyle.b();
            }
        }
        return false;
    }
}
