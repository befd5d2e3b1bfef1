/*
 * Turns a list of styled ranges into Android spans on a Spannable. applyTextStyles is the entry
 * point. setFontFamilySpans first cuts the font-related items into non-overlapping runs through
 * applyStyleRuns and sets one Typeface span per run. Next, each in-range item gets its color,
 * size, decoration, shadow and other spans from applyAllSpans. Finally, if any item has sp or em
 * letter spacing, a second pass adds the metric-affecting spans. The line-height and
 * leading-margin helpers are separate and always cover the whole text, and every span goes through
 * setSpanInRange.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

import java.util.ArrayList;
import java.util.List;

public abstract class TextSpansKt {

    /**
     * Merge two styles while preserving the base style.
     */
    public static final TextStyleSpec mergeStyles(TextStyleSpec base, TextStyleSpec other) {
        // A null base yields other as it is; otherwise base.merge(other) decides which values win.
        return base == null ? other : base.merge(other);
    }

    /**
     * Apply styles in contiguous runs by splitting at all boundaries.
     */
    public static final void applyStyleRuns(TextStyleSpec defaultStyle, List<TaggedText.Item<TextStyleSpec>> spans, Function3 applyStyle) {
        // Zero or one span needs no splitting. An empty list applies nothing, and a single span is
        // applied over its own range, merged into the default style.
        if (spans.size() <= 1) {
            if (!spans.isEmpty()) {
                applyStyle.invoke(mergeStyles(defaultStyle, spans.get(0).getStyle()), spans.get(0).getStart(), spans.get(0).getEnd());
                return;
            }
            return;
        }

        // Starts fill the first half of the array and ends the second half, so the zero fill is
        // overwritten in every slot.
        Integer[] boundaries = new Integer[spans.size() * 2];
        for (int i = 0; i < boundaries.length; i++) {
            boundaries[i] = 0;
        }
        int index = 0;
        int size = spans.size();
        while (index < size) {
            TaggedText.Item<TextStyleSpec> span = spans.get(index);
            boundaries[index] = span.getStart();
            boundaries[index + spans.size()] = span.getEnd();
            index++;
        }
        // After sorting, each pair of consecutive distinct boundaries marks one run. Example:
        // spans [0,5) and [3,8) give boundaries 0, 3, 5, 8 and the runs 0–3, 3–5 and 5–8.
        ArrayUtils3.sort((Comparable[]) boundaries);
        int lastStart = ((Number) ArrayExtensions.first(boundaries)).intValue();
        int boundariesLength = boundaries.length;
        int boundaryIndex = 0;
        while (boundaryIndex < boundariesLength) {
            Integer num = boundaries[boundaryIndex];
            final int runEnd = num.intValue();
            // Repeated boundaries, including the first one, produce no empty run.
            if (runEnd != lastStart) {
                int spansLength = spans.size();
                TextStyleSpec combined = defaultStyle;
                for (int spanIndex = 0; spanIndex < spansLength; spanIndex++) {
                    TaggedText.Item<TextStyleSpec> span2 = spans.get(spanIndex);
                    int start = span2.getStart();
                    int end = span2.getEnd();
                    // Zero-length spans never contribute. Each style that SpanRanges.overlaps
                    // reports for the run is merged onto the default, in list order.
                    if (start != end && SpanRanges.overlaps(lastStart, runEnd, start, end)) {
                        combined = mergeStyles(combined, span2.getStyle());
                    }
                }

                // With no default style and no overlapping span, a run such as a gap between spans
                // gets no callback.
                if (combined != null) {
                    applyStyle.invoke(combined, Integer.valueOf(lastStart), num);
                }
                lastStart = num.intValue();
            }
            boundaryIndex++;
        }
    }

    public static final boolean needsMetricSpan(TextStyleSpec style) {
        // True for sp or em letter spacing, the two units toMetricAffectingSpan can convert.
        long type = TextUnitKt.getTextUnitType(style.getLetterSpacing());
        TextUnit.Companion companion = TextUnit.Companion;
        if (TextUnit.equalsImpl0(type, companion.getSp())) {
            return true;
        }
        return TextUnit.equalsImpl0(TextUnitKt.getTextUnitType(style.getLetterSpacing()), companion.getEm());
    }

    public static final boolean hasParagraphStyles(TextStyle textStyle) {
        // Also true when only font synthesis is set. setFontFamilySpans uses this to decide
        // whether the text style supplies a default.
        return ParagraphStyles.hasParagraphStyles(textStyle.getParagraph()) || textStyle.getFontSynthesis() != null;
    }

    public static final boolean isFontScaleNonlinear(DensityConverter density) {
        // Font scales above 1.05 send resolveFontSize down its nonlinear path.
        return density.getFontScale() > 1.05d;
    }

    public static final MetricAffectingSpan toMetricAffectingSpan(long letterSpacing, DensityConverter density) {
        // sp letter spacing becomes pixels via density and em keeps its raw value. Any other unit
        // yields null, which callers skip.
        long type = TextUnitKt.getTextUnitType(letterSpacing);
        TextUnit.Companion companion = TextUnit.Companion;
        if (TextUnit.equalsImpl0(type, companion.getSp())) {
            return new SpFontSizeSpan(density.spToPx(letterSpacing));
        }
        if (TextUnit.equalsImpl0(type, companion.getEm())) {
            return new EmFontSizeSpan(TextUnitKt.getTextUnitValue(letterSpacing));
        }
        return null;
    }

    public static final void setTextShadow(Spannable spannable, Shadow shadow, int start, int end) {
        if (shadow != null) {
            setSpanInRange(spannable, new ShadowSpan(ColorUtils.toArgb(shadow.getColor()), DragDelta.getX(shadow.getOffset()), DragDelta.getY(shadow.getOffset()), ParagraphStyles.toSpanRadius(shadow.getBlurRadius())), start, end);
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long fontSize, DensityConverter density, int start, int end) {
        // sp sizes become an absolute pixel size rounded to an int. em sizes become a relative
        // multiplier, e.g. 1.5em gives RelativeSizeSpan(1.5). Other units add nothing.
        long type = TextUnitKt.getTextUnitType(fontSize);
        TextUnit.Companion companion = TextUnit.Companion;
        if (TextUnit.equalsImpl0(type, companion.getSp())) {
            setSpanInRange(spannable, new AbsoluteSizeSpan(MathUtils.roundToInt(density.spToPx(fontSize)), false), start, end);
        } else if (TextUnit.equalsImpl0(type, companion.getEm())) {
            setSpanInRange(spannable, new RelativeSizeSpan(TextUnitKt.getTextUnitValue(fontSize)), start, end);
        }
    }

    public static final void setLetterSpacing(Spannable spannable, TextGeometricTransform geometricTransform, int start, int end) {
        // Adds both a horizontal scale span and a skew span from the same transform.
        if (geometricTransform != null) {
            setSpanInRange(spannable, new ScaleXSpan(geometricTransform.getScaleX()), start, end);
            setSpanInRange(spannable, new SkewXSpan(geometricTransform.getSkewX()), start, end);
        }
    }

    public static final void setTextDecoration(Spannable spannable, LocaleList localeList, int start, int end) {
        // Adds a locale-list span built by LocaleListSpanFactory; null adds nothing.
        if (localeList != null) {
            setSpanInRange(spannable, LocaleListSpanFactory.Companion.create(localeList), start, end);
        }
    }

    public static final void setBackgroundColor(Spannable spannable, long background, int start, int end) {
        // A background value of 16 adds no span; any other value is converted with
        // ColorUtils.toArgb.
        if (background != 16) {
            setSpanInRange(spannable, new BackgroundColorSpan(ColorUtils.toArgb(background)), start, end);
        }
    }

    public static final void setBaselineShift(Spannable spannable, BaselineShift baselineShift, int start, int end) {
        // The shift multiplier is passed on unchanged.
        if (baselineShift != null) {
            float multiplier = baselineShift.getMultiplier();
            setSpanInRange(spannable, new BaselineShiftSpan(multiplier), start, end);
        }
    }

    public static final void setFontFamilySpans(final Spannable spannable, TextStyle textStyle, List<TaggedText.Item<TextStyleSpec>> list, final ButtonContent fontFamilyResolver) {
        // Only items with paragraph styles or font synthesis take part in the typeface runs.
        List<TaggedText.Item<TextStyleSpec>> fontFamilySpans = new ArrayList<>(list.size());
        int index = 0;
        int size = list.size();
        while (index < size) {
            TaggedText.Item<TextStyleSpec> item = list.get(index);
            if (ParagraphStyles.hasParagraphStyles(item.getStyle()) || item.getStyle().getFontSynthesis() != null) {
                fontFamilySpans.add(item);
            }
            index++;
        }
        TextStyleSpec defaultStyle;
        // When the text style has font settings, its family, weight, style and synthesis become
        // the default for every run. Without them, runs come only from the items.
        if (hasParagraphStyles(textStyle)) {
            FontFamilyResolver fontFamily = textStyle.getFontFamily();
            FontWeight fontWeight = textStyle.getFontWeight();
            FontStyle fontStyle = textStyle.getFontStyle();
            FontSynthesis fontSynthesis = textStyle.getFontSynthesis();
            defaultStyle = new TextStyleSpec(0L, 0L, fontWeight, fontStyle, fontSynthesis, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65475, null);
        } else {
            defaultStyle = null;
        }
        applyStyleRuns(defaultStyle, fontFamilySpans, new Function3() {
            @Override
            public Object invoke(Object style, Object start, Object end) {
                invoke((TextStyleSpec) style, ((Number) start).intValue(), ((Number) end).intValue());
                return KotlinUnit.INSTANCE;
            }

            public final void invoke(TextStyleSpec style, int start, int end) {
                // Unset values fall back to normal weight, normal style and all synthesis before
                // the resolver is asked for a Typeface.
                FontWeight weight = style.getFontWeight();
                if (weight == null) {
                    weight = FontWeight.Companion.getNormal();
                }
                FontStyle fontStyle2 = style.getFontStyle();
                int intStyle = fontStyle2 != null ? fontStyle2.getValue() : FontStyle.Companion.getNormal();
                FontSynthesis fontSynthesis2 = style.getFontSynthesis();
                int synthesis = fontSynthesis2 != null ? fontSynthesis2.getValue() : FontSynthesis.Companion.getAll();
                spannable.setSpan(new FontFamilySpan((Typeface) fontFamilyResolver.resolve(style.getFontFamily(), weight, FontStyle.fromIntValue(intStyle), FontSynthesis.fromValue(synthesis))), start, end, 33);
            }
        });
    }

    public static final void setTextGeometricTransform(Spannable spannable, TextDecoration textDecoration, int start, int end) {
        // The underline and strikethrough flags are read separately from one decoration, so one
        // span can carry both.
        if (textDecoration != null) {
            setSpanInRange(spannable, new UnderlineStrikeSpan(textDecoration.contains(TextDecoration.Companion.getUnderline()), textDecoration.contains(TextDecoration.Companion.getStrikethrough())), start, end);
        }
    }

    public static final void setForegroundColor(Spannable spannable, long foreground, int start, int end) {
        // As with the background, a value of 16 adds no span.
        if (foreground != 16) {
            setSpanInRange(spannable, new ForegroundColorSpan(ColorUtils.toArgb(foreground)), start, end);
        }
    }

    public static final void setShaderSpan(Spannable spannable, Painter2 shaderBrush, int start, int end) {
        if (shaderBrush != null) {
            setSpanInRange(spannable, new DrawStyleSpan(shaderBrush), start, end);
        }
    }

    public static final void setBrushSpan(Spannable spannable, Brush brush, float alpha, int start, int end) {
        if (brush != null) {
            // Solid brushes become a plain foreground color, and shader brushes a span that
            // carries alpha. Other brush kinds add nothing.
            if (brush instanceof SolidColorBrush) {
                setForegroundColor(spannable, ((SolidColorBrush) brush).getColor(), start, end);
            } else if (brush instanceof ShaderBrush) {
                setSpanInRange(spannable, new ShaderBrushSpan((ShaderBrush) brush, alpha), start, end);
            }
        }
    }

    public static final float resolveFontSize(long fontSize, float fontScale, DensityConverter density) {
        // For em, the value is multiplied by fontScale, e.g. 1.5em with fontScale 14 gives 21. For
        // sp, a scale of at most 1.05 uses density.spToPx; above that, the sp value is divided by
        // the sp value of fontScale and multiplied by fontScale. Other units give NaN.
        long type = TextUnitKt.getTextUnitType(fontSize);
        TextUnit.Companion companion = TextUnit.Companion;
        if (TextUnit.equalsImpl0(type, companion.getSp())) {
            if (!isFontScaleNonlinear(density)) {
                return density.spToPx(fontSize);
            }
            return (TextUnitKt.getTextUnitValue(fontSize) / TextUnitKt.getTextUnitValue(density.toSp(fontScale))) * fontScale;
        }
        return TextUnit.equalsImpl0(type, companion.getEm()) ? TextUnitKt.getTextUnitValue(fontSize) * fontScale : Float.NaN;
    }

    public static final void setLineHeightSimple(Spannable spannable, long fontSize, float fontScale, DensityConverter density) {
        float resolvedFontSize = resolveFontSize(fontSize, fontScale, density);
        // NaN means the unit was neither sp nor em, so no span is added.
        if (!Float.isNaN(resolvedFontSize)) {
            setSpanInRange(spannable, new LineHeightSimpleSpan(resolvedFontSize), 0, spannable.length());
        }
    }

    public static final void setLineHeightSpan(Spannable spannable, long fontSize, float fontScale, DensityConverter density, LineHeightStyle lineHeightStyle) {
        float resolvedFontSize = resolveFontSize(fontSize, fontScale, density);
        if (!Float.isNaN(resolvedFontSize)) {
            // The end passed to the span is one past the text when the text is empty or ends with
            // a newline. For example, a three-character text ending in a newline gives 4, so the
            // trailing empty line is included. The span itself is still set over 0 to length.
            int end = (spannable.length() == 0 || CharSequences.last(spannable) == '\n') ? spannable.length() + 1 : spannable.length();
            setSpanInRange(spannable, new LineHeightSpanCompat(resolvedFontSize, 0, end, LineHeightStyle.Companion.startTrim(lineHeightStyle.getAlignment()), LineHeightStyle.Companion.endTrim(lineHeightStyle.getAlignment()), lineHeightStyle.getTrim()), 0, spannable.length());
        }
    }

    public static final void setLeadingMargin(Spannable spannable, TextIndent indent, float fontScale, DensityConverter density) {
        // Skipped when both indents are zero or either one is unspecified.
        if (indent != null && ((!TextUnitKt.isEqualTo(indent.getFirstLine(), SpUtils.spOf(0)) || !TextUnitKt.isEqualTo(indent.getRestLine(), SpUtils.spOf(0))) && !SpUtils.isUnspecified(indent.getFirstLine()) && !SpUtils.isUnspecified(indent.getRestLine()))) {
            int firstLinePx = 0;
            long type = TextUnitKt.getTextUnitType(indent.getFirstLine());
            TextUnit.Companion companion = TextUnit.Companion;
            if (TextUnit.equalsImpl0(type, companion.getSp())) {
                // Each indent is rounded up to whole pixels: sp through density, em times
                // fontScale. For example, 1.25em with fontScale 10 gives 13. Other units give 0.
                firstLinePx = (int) (float) Math.ceil(density.spToPx(indent.getFirstLine()));
            } else if (TextUnit.equalsImpl0(type, companion.getEm())) {
                firstLinePx = (int) (float) Math.ceil(TextUnitKt.getTextUnitValue(indent.getFirstLine()) * fontScale);
            }
            long restLineType = TextUnitKt.getTextUnitType(indent.getRestLine());
            int restLinePx = 0;
            if (TextUnit.equalsImpl0(restLineType, companion.getSp())) {
                restLinePx = (int) (float) Math.ceil(density.spToPx(indent.getRestLine()));
            } else if (TextUnit.equalsImpl0(restLineType, companion.getEm())) {
                restLinePx = (int) (float) Math.ceil(TextUnitKt.getTextUnitValue(indent.getRestLine()) * fontScale);
            }
            setSpanInRange(spannable, new LeadingMarginSpan.Standard(firstLinePx, restLinePx), 0, spannable.length());
        }
    }

    public static final void setLocale(Spannable spannable, String locale, int start, int end) {
        if (locale != null) {
            // The string is wrapped in a FontFeatureSpan.
            setSpanInRange(spannable, new FontFeatureSpan(locale), start, end);
        }
    }

    public static final void setSpanInRange(Spannable spannable, Object obj, int start, int end) {
        // The single place where the span flag is chosen for every helper here.
        spannable.setSpan(obj, start, end, 33);
    }

    public static final void applyTextStyles(final Spannable spannable, TextStyle textStyle, List<TaggedText.Item<TextStyleSpec>> spanStyles, DensityConverter density, ButtonContent fontFamilyResolver) {
        // Typeface spans are set first, without the range check used below.
        setFontFamilySpans(spannable, textStyle, spanStyles, fontFamilyResolver);
        boolean hasCustomFonts = false;
        int size = spanStyles.size();
        int index = 0;
        while (index < size) {
            TaggedText.Item<TextStyleSpec> spanStyle = spanStyles.get(index);
            int start = spanStyle.getStart();
            int end = spanStyle.getEnd();
            // An item is applied only if 0 ≤ start < end ≤ length; empty or out-of-range items are
            // skipped in both passes.
            if (start >= 0 && start < spannable.length() && end > start && end <= spannable.length()) {
                applyAllSpans(spannable, spanStyle, density);
                if (needsMetricSpan(spanStyle.getStyle())) {
                    hasCustomFonts = true;
                }
            }
            index++;
        }
        // Metric spans are added only after every item's other spans, and only when at least one
        // item needs one.
        if (hasCustomFonts) {
            int index2 = 0;
            int size2 = spanStyles.size();
            while (index2 < size2) {
                TaggedText.Item<TextStyleSpec> spanStyle2 = spanStyles.get(index2);
                int start2 = spanStyle2.getStart();
                int end2 = spanStyle2.getEnd();
                TextStyleSpec style = spanStyle2.getStyle();
                if (start2 >= 0 && start2 < spannable.length() && end2 > start2 && end2 <= spannable.length()) {
                    MetricAffectingSpan span = toMetricAffectingSpan(style.getLetterSpacing(), density);
                    if (span != null) {
                        setSpanInRange(spannable, span, start2, end2);
                    }
                }
                index2++;
            }
        }
    }

    public static final void applyAllSpans(Spannable spannable, TaggedText.Item<TextStyleSpec> spanStyle, DensityConverter density) {
        int start = spanStyle.getStart();
        int end = spanStyle.getEnd();
        TextStyleSpec style = spanStyle.getStyle();
        // Each helper skips its own null or unset value, so an item adds only the spans its style
        // defines. A solid brush adds a second foreground color span after the one from the color.
        setBaselineShift(spannable, style.getBaselineShift(), start, end);
        setForegroundColor(spannable, style.getColor(), start, end);
        setBrushSpan(spannable, style.getBrush(), style.getAlpha(), start, end);
        setTextGeometricTransform(spannable, style.getTextDecoration(), start, end);
        setFontSizeSpan(spannable, style.getFontSize(), density, start, end);
        setLocale(spannable, style.getLocale(), start, end);
        setLetterSpacing(spannable, style.getTextGeometricTransform(), start, end);
        setTextDecoration(spannable, style.getLocaleList(), start, end);
        setBackgroundColor(spannable, style.getBackground(), start, end);
        setTextShadow(spannable, style.getShadow(), start, end);
        setShaderSpan(spannable, style.getDrawStyle(), start, end);
    }
}
