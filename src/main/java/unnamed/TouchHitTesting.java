package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Contains utility functions to simplify repetitive operations surrounding [TouchCell].
 */
public abstract class TouchHitTesting {
    /**
     * Finds the first [TouchCell] whose bounds contain [touchPointPx], or returns
     * the empty cell if no cell contains the touch point.
     */
    public static final TouchCell findTouchedItem(List<? extends TouchCell> touchCellLevels, Point2 touchPointPx) {
        Intrinsics.checkNotNullParameter(touchCellLevels, "<this>");
        Intrinsics.checkNotNullParameter(touchPointPx, "touchPointPx");

        // List order decides the result when cells overlap, because the first cell containing the
        // point wins.
        for (final TouchCell touchCell : touchCellLevels) {
            float left = touchCell.getTopLeft().getX();
            float right = touchCell.getBottomRight().getX();
            float x = touchPointPx.getX();
            // Both edges count as inside. A NaN coordinate fails every comparison, so that cell is
            // skipped.
            if (!(left <= x) || !(x <= right)) continue;
            float top = touchCell.getTopLeft().getY();
            float bottom = touchCell.getBottomRight().getY();
            float y = touchPointPx.getY();
            if (top <= y && y <= bottom) return touchCell;
        }

        return TouchCell.Companion.getEmpty();
    }
}
