/*
 * Leading-margin span that draws nothing itself. On the layout's last line, when
 * LayoutChecks.needsShift agrees, it translates the canvas horizontally by the sum of the
 * LineOffsets start and end adjustments.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class LastLineOffsetSpan implements LeadingMarginSpan {

    @Override
    public int getLeadingMargin(boolean first) {
        // Zero width, so the span only shifts drawing and never indents text.
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int direction, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && p != null) {
            int lineNumber = layout.getLineForOffset(start);
            if (lineNumber == layout.getLineCount() - 1 && LayoutChecks.needsShift(layout, lineNumber)) {
                float shift = LineOffsets.startAdjustment(layout, lineNumber, p) + LineOffsets.endAdjustment(layout, lineNumber, p);
                if (shift != 0.0f) {
                    Intrinsics.e(c);
                    c.translate(shift, 0.0f);
                }
            }
        }
    }
}
