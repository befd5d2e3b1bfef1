package unnamed;

import java.util.List;

import kotlin.Pair;

/**
 * Helpers over trajectory polylines, used by TrajectorySampler.
 */
public final class TrajectoryUtils {
    private TrajectoryUtils() {}

    /** The segment from point index to index + 1; an end outside the list is null. */
    public static Pair<Point2D, Point2D> segmentAt(List<Point2D> points, int index) {
        return new Pair<>(pointAt(points, index), pointAt(points, index + 1));
    }

    private static Point2D pointAt(List<Point2D> points, int index) {
        return index >= 0 && index < points.size() ? points.get(index) : null;
    }
}
