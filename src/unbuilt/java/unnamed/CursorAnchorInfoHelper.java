/*
 * Adds the on-screen bounds of each text line covered by a selection range to a CursorAnchorInfo
 * builder and returns that same builder for chaining.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    public static final CursorAnchorInfoHelper INSTANCE = new CursorAnchorInfoHelper();

    public static final CursorAnchorInfo.Builder addVisibleLines(CursorAnchorInfo.Builder builder, TextLayoutInfo layout, TextSelectionRange range) {
        int line;
        int lastLine;
        if (!range.isCollapsed() && (line = layout.getLineForOffset(range.getMin())) <= (lastLine = layout.getLineForOffset(range.getMax()))) {
            while (true) {
                builder.addVisibleLineBounds(layout.getLineLeft(line), layout.getLineTop(line), layout.getLineRight(line), layout.getLineBottom(line));
                if (line == lastLine) {
                    break;
                }
                line++;
            }
        }
        return builder;
    }
}
