/*
 * Builds a chain of points along a trajectory polyline around a turn point derived from the
 * rear-axle position and heading. buildTrajectory takes the segment at startIndex, computes the
 * turn point and the segment angle, then calls collectPoints once backward and once forward. Each
 * step of collectPoints intersects the path that arcBetween builds for one segment with a line
 * from the point found just before. The backward list is reversed, so the result runs from low
 * segment indices through the turn point to high ones. A negative startIndex, missing segment
 * endpoints or a null segment line give an empty list.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntRange;

import kotlin.ranges.IntProgression;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class TrajectorySampler {
    public final double heading;
    public final int pointCount;
    public final Point2D rearAxisPosition;

    public final List<Point2D> trajectoryPoints;
    public final int startIndex;

    public TrajectorySampler(int i, List<Point2D> list, int i2, Point2D point2D, double d) {
        Intrinsics.checkNotNullParameter(list, "trajectoryPoints");
        Intrinsics.checkNotNullParameter(point2D, "rearAxisVehiclePosition");
        this.pointCount = i;
        this.trajectoryPoints = list;
        this.startIndex = i2;
        this.rearAxisPosition = point2D;
        this.heading = d;
    }

    public final List<Point2D> buildTrajectory() {
        List<Point2D> arrayList = new ArrayList<>();
        int startIndex = this.startIndex;
        if (startIndex >= 0) {
            Pair segment = TrajectoryUtils.segmentAt(this.trajectoryPoints, startIndex);
            Point2D point2D = (Point2D) segment.component1();
            Point2D point2D2 = (Point2D) segment.component2();
            if (point2D != null && point2D2 != null) {
                Point2D turnPoint = computeTurnPoint(this.rearAxisPosition, this.heading, point2D, point2D2);
                // The segment's angle seeds both walks; it is used only when a step has no
                // previous point. If this line cannot be built, the result is empty even if a turn
                // point was found.
                CircularPath line = CircularPath.Factory.fromTwoPoints$default(CircularPath.FACTORY, point2D, point2D2, 0.0d, 4, null);
                if (line == null) {
                    return arrayList;
                }
                double angle = line.getAngle();
                List<Point2D> backward = collectBackward(this.startIndex, turnPoint, angle);
                List<Point2D> forward = collectForward(this.startIndex, turnPoint, angle);
                // Backward points are collected from the start outwards, so add them in reverse.
                for (int i = backward.size() - 1; -1 < i; i--) {
                    arrayList.add(backward.get(i));
                }
                // A null turn point is left out, but both walks still run; their first step then
                // falls back to the perpendicular line.
                if (turnPoint != null) {
                    arrayList.add(turnPoint);
                }
                arrayList.addAll(forward);
            }
        }
        return arrayList;
    }

    public final Point2D computeTurnPoint(Point2D point2D, double d, Point2D point2D2, Point2D point2D3) {
        Point2D point2D4;
        // Picks the segment endpoint farther from the position, and the second endpoint on a tie.
        // For distances 3 and 5, point2D3 (distance 5) is used.
        if (Vec2Kt.distance(point2D, point2D2) > Vec2Kt.distance(point2D, point2D3)) {
            point2D4 = point2D2;
        } else {
            point2D4 = point2D3;
        }
        // Line through the position, perpendicular to the heading.
        Point2D offset = Vec2Kt.fromPolar(d + 1.5707963267948966d, 150.0d);
        CircularPath headingLine = CircularPath.Factory.fromTwoPoints$default(CircularPath.FACTORY, point2D, Vec2Kt.plus(point2D, offset), 0.0d, 4, null);
        CircularPath pathArc = ArcGeometryKt.arcBetween(point2D, point2D4);
        // If either the perpendicular line or the path to the far endpoint cannot be built, there
        // is no turn point.
        if (pathArc == null || headingLine == null) {
            return null;
        }
        return headingLine.intersect(pathArc);
    }

    public final List<Point2D> collectPoints(int i, Point2D point2D, double d, int i2) {
        List<Point2D> arrayList = new ArrayList<>();
        // A positive direction walks indices i+1 up to pointCount-1; any other direction walks i-1
        // down to 0. With i=3 and pointCount=6, forward visits 4 and 5, and backward visits 2, 1
        // and 0.
        IntProgression range = i2 > 0 ? new IntRange(i + 1, this.pointCount - 1) : RangesKt.downTo(i - 1, 0);
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // An empty range, such as i = pointCount-1 going forward or i = 0 going backward, returns
        // an empty list.
        if (step > 0 && first <= last || step < 0 && last <= first) {
            Point2D point2D3 = point2D;
            int i3 = first;
            while (true) {
                Pair segment = TrajectoryUtils.segmentAt(this.trajectoryPoints, i3);
                Point2D point2D4 = (Point2D) segment.component1();
                Point2D point2D5 = (Point2D) segment.component2();
                // A segment with a missing or nearly equal pair of endpoints is skipped and leaves
                // the previous point and angle unchanged.
                if (point2D4 != null && point2D5 != null && !Vec2Kt.nearlyEqual$default(point2D4, point2D5, 0.0d, 2, null)) {
                    CircularPath.Factory companion = CircularPath.FACTORY;
                    CircularPath line = CircularPath.Factory.fromTwoPoints$default(companion, point2D4, point2D5, 0.0d, 4, null);
                    if (line != null) {
                        CircularPath pathArc = ArcGeometryKt.arcBetween(point2D4, point2D5);
                        if (pathArc != null) {
                            // The backward walk anchors its cross line at the segment's second
                            // endpoint; the forward walk uses the first.
                            if (i2 <= 0) {
                                point2D4 = point2D5;
                            }
                            CircularPath crossLine;
                            // Without a usable previous point, fall back to a line perpendicular to the last angle.
                            if (point2D3 != null && (crossLine = CircularPath.Factory.fromTwoPoints$default(companion, point2D3, point2D4, 0.0d, 4, null)) != null
                                    || (crossLine = CircularPath.Factory.fromCenterAndAngle$default(companion, point2D4, d + 1.5707963267948966d, 0.0d, 4, null)) != null) {
                                // The intersection becomes the previous point for the next step.
                                // If it is null, the next step builds its cross line from the last
                                // angle instead.
                                point2D3 = pathArc.intersect(crossLine);
                                if (point2D3 != null) {
                                    arrayList.add(point2D3);
                                }
                                // The angle is updated only when a cross line could be built, so
                                // later fallbacks use the last segment that got that far.
                                d = line.getAngle();
                            }
                        }
                    }
                }
                // The loop compares the index with the range's last value before stepping, so the
                // final index is processed exactly once.
                if (i3 != last) {
                    i3 += step;
                } else {
                    return arrayList;
                }
            }
        }
        return arrayList;
    }

    public final List<Point2D> collectBackward(int i, Point2D point2D, double d) {
        return collectPoints(i, point2D, d, -1);
    }

    public final List<Point2D> collectForward(int i, Point2D point2D, double d) {
        return collectPoints(i, point2D, d, 1);
    }
}
