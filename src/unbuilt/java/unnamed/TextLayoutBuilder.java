/*
 * Collects text, paint, width and layout options through chained setters, then build turns them
 * into an android StaticLayout through StaticLayout.Builder. The constructor sets the defaults:
 * the whole text range, normal alignment, unlimited lines, no extra spacing, padding included and
 * no ellipsis. build overwrites text, end and alignment as it runs, so a later build on the same
 * object starts from those adjusted values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {

    public static abstract class LayoutException extends Exception {
    }

    /**
     * Applied only to layouts allowing more than one line.
     */
    public static final int DEFAULT_HYPHENATION = 1;

    public CharSequence text;
    public final TextPaint paint;
    public int start;
    public int end;
    public Layout.Alignment alignment;
    public boolean isRtl;
    public final int width;
    public int maxLines;
    public float lineSpacingAdd;
    public float lineSpacingMult;
    public int hyphenationFrequency;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        // The constructor reads text's length here, so text must be non-null at construction even
        // though build guards against null.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingAdd = 0.0f;
        this.lineSpacingMult = 1.0f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION;
        this.includePad = true;
        this.ellipsize = null;
    }

    public static TextLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
        return new TextLayoutBuilder(text, paint, width);
    }

    public TextLayoutBuilder setRtl(boolean value) {
        isRtl = value;
        return this;
    }

    public TextLayoutBuilder setHyphenationFrequency(int value) {
        hyphenationFrequency = value;
        return this;
    }

    public TextLayoutBuilder setLineSpacing(float add, float mult) {
        lineSpacingAdd = add;
        lineSpacingMult = mult;
        return this;
    }

    public TextLayoutBuilder setCallback(StaticLayoutConfigurer configurer) {
        return this;
    }

    public TextLayoutBuilder setIncludePad(boolean value) {
        includePad = value;
        return this;
    }

    public TextLayoutBuilder setAlignment(Layout.Alignment alignmentType) {
        alignment = alignmentType;
        return this;
    }

    public TextLayoutBuilder setMaxLines(int value) {
        maxLines = value;
        return this;
    }

    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt value) {
        ellipsize = value;
        return this;
    }

    /**
     * Builds a {@link StaticLayout} from the provided parameters.
     */
    public StaticLayout build() {
        if (text == null) {
            text = "";
        }

        // A negative width is clamped to 0 for both ellipsizing and layout.
        int layoutWidth = Math.max(0, width);

        // Single-line text is ellipsized before it is laid out.
        CharSequence prepared = text;
        if (maxLines == 1) {
            prepared = TextUtils.ellipsize(text, paint, layoutWidth, ellipsize);
        }
        // Clamps the range to the prepared text. For example, a 40-character text ellipsized to 12
        // characters lays out 0..12, and end stays lowered for any later build.
        end = Math.min(prepared.length(), end);

        if (isRtl && maxLines == 1) {
            // Single-line right-to-left text is aligned opposite, and this overwrite persists in
            // the field.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder layoutBuilder = StaticLayout.Builder
                .obtain(prepared, start, end, paint, layoutWidth)
                .setAlignment(alignment)
                .setIncludePad(includePad)
                .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        // Ellipsize is passed only when non-null.
        if (ellipsize != null) layoutBuilder.setEllipsize(ellipsize);

        layoutBuilder.setMaxLines(maxLines);

        // Spacing is passed only when it differs from the 0 add and 1.0 multiplier defaults.
        if (lineSpacingAdd != 0.0f || lineSpacingMult != 1.0f) {
            layoutBuilder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }

        // Hyphenation is set only above one line, because single-line text was already ellipsized
        // to fit the width.
        if (maxLines > 1) layoutBuilder.setHyphenationFrequency(hyphenationFrequency);

        final StaticLayout layout = layoutBuilder.build();

        return layout;
    }
}
