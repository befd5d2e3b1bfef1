/*
 * Measures the pixel bounds of a text range with a Paint. For Spanned text that passes the qR1.b
 * check on MetricAffectingSpan over the range, measureTextBounds splits the range at span
 * transitions, measures each run with a paint adjusted by that run's spans, and joins the runs
 * side by side with unionInto. Any other text goes to measureTextBoundsSimple. Every measurement
 * passes through getTextBoundsCompat, which picks its path by SDK level.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public abstract class TextBoundsKt {
    /**
     * Places other to the right of rect: right grows by other's width while left stays put, and
     * the vertical extent becomes the union of the two. Example: from an all-zero rect, runs
     * (0,-12,30,3) then (0,-15,20,4) give right 50, top -15, bottom 4.
     */
    public static final void unionInto(Rect rect, Rect other) {
        rect.right += other.width();
        rect.top = Math.min(rect.top, other.top);
        rect.bottom = Math.max(rect.bottom, other.bottom);
    }

    public static final void getTextBoundsCompat(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        // From API 29 the CharSequence goes to ua1.a as it is; older levels convert it to a String
        // first and call Paint.getTextBounds.
        if (Build.VERSION.SDK_INT >= 29) {
            ua1.a(paint, charSequence, start, end, rect);
        } else {
            paint.getTextBounds(charSequence.toString(), start, end, rect);
        }
    }

    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int start, int end) {
        if ((charSequence instanceof Spanned) && qR1.b((Spanned) charSequence, MetricAffectingSpan.class, start, end)) {
            Rect rect = new Rect();
            Rect spanOffsets = new Rect();
            TextPaint spanPaint = new TextPaint();
            // Each pass covers start up to the next transition and then moves start there, so the
            // loop ends once start reaches end. If start >= end on entry, the loop never runs and
            // an all-zero rect is returned.
            while (start < end) {
                int nextSpanTransition = ((Spanned) charSequence).nextSpanTransition(start, end, MetricAffectingSpan.class);
                MetricAffectingSpan[] spans = ((Spanned) charSequence).getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                // The paint is reset from textPaint for every run, so one run's span adjustments
                // do not carry into the next.
                spanPaint.set(textPaint);
                for (MetricAffectingSpan metricAffectingSpan : spans) {
                    Spanned spanned = (Spanned) charSequence;
                    // Spans whose start equals their end cover no characters and are not applied.
                    if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                        metricAffectingSpan.updateMeasureState(spanPaint);
                    }
                }
                getTextBoundsCompat(spanPaint, charSequence, start, nextSpanTransition, spanOffsets);
                // Because rect starts at all zeros, its top never rises above 0 and its bottom
                // never drops below 0.
                unionInto(rect, spanOffsets);
                start = nextSpanTransition;
            }
            return rect;
        }
        return measureTextBoundsSimple(textPaint, charSequence, start, end);
    }

    public static final Rect measureTextBoundsSimple(Paint paint, CharSequence charSequence, int start, int end) {
        Rect rect = new Rect();
        getTextBoundsCompat(paint, charSequence, start, end, rect);
        return rect;
    }
}
