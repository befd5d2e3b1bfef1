/*
 * Moves the text baseline by a fraction of the font's ascent, and does so the same way for
 * measuring and drawing so that layout matches what is rendered.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    public final float ascentScale;

    public BaselineShiftSpan(float ascentScale) {
        this.ascentScale = ascentScale;
    }

    @Override  // android.text.style.MetricAffectingSpan
    public void updateDrawState(TextPaint tp) {
        // Ascent is negative, so a positive scale moves text up. For example, ascent -20 with
        // scale 0.5 gives ceil(-10) = -10.
        tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * this.ascentScale);
    }

    @Override  // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint p) {
        p.baselineShift += (int) (float) Math.ceil(p.ascent() * this.ascentScale);
    }
}
