/*
 * Computes the ground area a vehicle sweeps while following a planned path from its current pose.
 * The constructor places the vehicle footprint and finds the first path segment crossed by a line
 * through the position perpendicular to the heading. It then samples the path from that segment
 * and computes one footprint per path point. slicePath keeps the part of those lists on the side
 * of the crossing given by the drive direction, and buildSweptBoundary joins one outline per
 * consecutive footprint pair into left and right sides. Those sides become a mesh inside
 * trajectoryData, which stays null when no boundary can be built.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class TrajectoryPlanner {
    public static final Companion Companion = new Companion(null);
    public final TrajectoryMessage trajectoryMessage;
    public final TrajectoryConfig trajectoryConfig;
    public final VehicleFootprint footprint;
    public final SweptBoundary boundary;
    public final TrajectoryData trajectoryData;

    public TrajectoryPlanner(TrajectoryMessage trajectoryMessage, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(trajectoryMessage, "trajectoryMessage");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.trajectoryMessage = trajectoryMessage;
        this.trajectoryConfig = trajectoryConfig;
        // The footprint placed at the current pose serves as the whole outline when nothing is
        // crossed, and slicePath also inserts it into each slice.
        PlacedVehicleFootprint placedFootprint = new PlacedVehicleFootprint(getPosition(), getHeading(), trajectoryConfig.getVehicleDimensions());
        this.footprint = placedFootprint;
        // -2 is the "no crossed segment" result of findIntersectionIndex.
        final int index = findIntersectionIndex();
        SweptBoundary sweptBoundary = null;
        if (index == -2 || trajectoryMessage.isStationary()) {
            // Without a crossed segment the swept area is just the vehicle itself
            sweptBoundary = new SweptBoundary(CollectionsKt.listOf(new Point2D[]{placedFootprint.getRear().getLeft(), placedFootprint.getFront().getLeft()}), CollectionsKt.listOf(new Point2D[]{placedFootprint.getRear().getRight(), placedFootprint.getFront().getRight()}));
        } else {
            // The sampled list is used twice: as the arc centers for buildSweptBoundary and as the
            // trajectory FootprintPlanner places footprints along.
            List trajectory = new TrajectorySampler(getCount(), getPoints(), index, getPosition(), getHeading()).buildTrajectory();
            sweptBoundary = buildSweptBoundary(trajectory, new FootprintPlanner(getCount(), getPoints(), ParkingEnumMappingsKt.toDriveDirection(getDirection()), trajectory, trajectoryConfig.getVehicleDimensions()).computeFootprints(), index);
            // The same left and right lists are wrapped in a new SweptBoundary, while a null
            // result stays null.
            if (sweptBoundary != null) {
                sweptBoundary = new SweptBoundary(sweptBoundary.getLeft(), sweptBoundary.getRight());
            }
        }
        this.boundary = sweptBoundary;
        // A null boundary leaves trajectoryData null. The boolean passed in is true only when the
        // target type is LAST_MOVE.
        this.trajectoryData = sweptBoundary != null ? new TrajectoryData(getPosition(), placedFootprint.getCenter(), TrajectoryMesh.Companion.fromSides(sweptBoundary.getLeft(), sweptBoundary.getRight()), trajectoryMessage.getTargetType() == LatestMove.LAST_MOVE, ParkingEnumMappingsKt.toDriveDirection(getDirection()), trajectoryMessage.getHeading()) : null;
    }

    public final double getHeading() {
        return this.trajectoryMessage.getHeading();
    }

    public final int getCount() {
        return this.trajectoryMessage.getPointCount();
    }

    public final List getPoints() {
        return this.trajectoryMessage.getPoints();
    }

    /** Line from the current position, perpendicular to the heading. */
    public final CircularPath perpendicularLine() {
        // 1.5707963267948966 is π/2, so the offset is a 150-unit vector a quarter turn from the
        // heading, and the line runs through the position and that offset point.
        Point2D offset = Vec2Kt.fromPolar(getHeading() + 1.5707963267948966d, 150.0d);
        return CircularPath.Factory.fromTwoPoints$default(CircularPath.FACTORY, getPosition(), Vec2Kt.plus(getPosition(), offset), 0.0d, 4, null);
    }

    /** Index of the first path segment crossed by the perpendicular line, or -2 if there is none. */
    public final int findIntersectionIndex() {
        CircularPath line = perpendicularLine();
        // No perpendicular line means no crossing can be found.
        if (line == null) {
            return -2;
        }
        // n points give n-1 segments, so a path with 0 or 1 points skips the loop and returns -2.
        int segmentCount = getCount() - 1;
        for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
            Pair segment = TrajectoryUtils.segmentAt(getPoints(), segmentIndex);
            Point2D start = (Point2D) segment.getFirst();
            Point2D end = (Point2D) segment.getSecond();
            // A segment with a null endpoint is skipped.
            if (start != null && end != null) {
                CircularPath segmentLine = CircularPath.Factory.fromTwoPoints$default(CircularPath.FACTORY, start, end, 0.0d, 4, null);
                Point2D intersection = segmentLine != null ? segmentLine.intersect(line) : null;
                // The scan stops at the first accepted crossing, so earlier segments win over
                // later ones.
                if (intersection != null && isIntersectionOnSegment(start, end, intersection, segmentIndex)) {
                    return segmentIndex;
                }
            }
        }
        return -2;
    }

    public final Point2D getPosition() {
        return this.trajectoryMessage.getPosition();
    }

    public final boolean isIntersectionOnSegment(Point2D start, Point2D end, Point2D intersection, int segmentIndex) {
        // The intersection lies on the segment's own line, so requiring both end distances to be
        // at most the length keeps it between the ends. For example, with length 2, distances of
        // 1.5 and 0.5 pass, and 3 and 1 fail. With 5 points the last segment is index 3, and a
        // point 0.03 past its end still passes through the 0.05 tolerance.
        double length = Vec2Kt.distance(start, end);
        double fromStart = Vec2Kt.distance(start, intersection);
        double fromEnd = Vec2Kt.distance(end, intersection);
        // The first and last segments also accept a point just beyond their outer end
        boolean onSegment = ((segmentIndex == 0 && fromStart <= 0.05d) || (segmentIndex == getCount() + (-2) && fromEnd <= 0.05d)) || (fromStart <= length && fromEnd <= length);
        return onSegment;
    }

    public final double getDiscretizeStep() {
        return this.trajectoryConfig.getDiscretizeStepInMeters();
    }

    public final Pair slicePath(List arcCenters, List footprints, int index) {
        int next = index + 1;
        // Example with 5 points and index 1: at least 5 footprints and 4 arc centers are required.
        // If either list is too short, the result is an empty pair, and buildSweptBoundary turns
        // that into null.
        if (footprints.size() < next || footprints.size() < getCount() || arcCenters.size() < next || arcCenters.size() < getCount() - 1) {
            return new Pair(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        switch (getDirection()) {
            case FORWARD: {
                // Forward keeps what lies ahead of the crossing, and the own footprint comes
                // first. With 5 points and index 1, this gives centers 1..3 (3 entries) and
                // footprints own, 2, 3, 4 (4 entries), one more than the centers, as
                // buildSweptBoundary's step+1 access needs.
                List centers = arcCenters.subList(index, getCount() - 1);
                ArrayList slice = new ArrayList(getCount() + 1 + (-next));
                slice.add(this.footprint);
                slice.addAll(footprints.subList(next, getCount()));
                return new Pair(centers, slice);
            }
            case BACKWARD:
                // Backward keeps centers 0..index and footprints 0..index with the own footprint
                // appended. With index 1, that gives 2 centers and 3 footprints.
                return new Pair(arcCenters.subList(0, next), CollectionsKt.plus(footprints.subList(0, next), this.footprint));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final SweptBoundary buildSweptBoundary(List arcCenters, List footprints, int index) {
        // A negative index yields the placed footprint's own side edges, the same outline the
        // constructor uses when nothing is crossed.
        if (index < 0) {
            return new SweptBoundary(CollectionsKt.listOf(new Point2D[]{this.footprint.getRear().getLeft(), this.footprint.getFront().getLeft()}), CollectionsKt.listOf(new Point2D[]{this.footprint.getRear().getRight(), this.footprint.getFront().getRight()}));
        }
        Pair slice = slicePath(arcCenters, footprints, index);
        List centers = (List) slice.getFirst();
        List sliceFootprints = (List) slice.getSecond();
        // An empty slice gives null, which leaves trajectoryData null.
        if (centers.isEmpty() || sliceFootprints.isEmpty()) {
            return null;
        }
        List merged = CollectionsKt.emptyList();
        List rightPoints = new ArrayList();
        List leftPoints = new ArrayList();
        int size = centers.size();
        for (int step = 0; step < size; step++) {
            Pair pair;
            try {
                // Any failure to read a footprint pair, such as a missing step+1 entry, aborts the
                // whole boundary with null.
                pair = new Pair(sliceFootprints.get(step), sliceFootprints.get(step + 1));
            } catch (Exception e) {
                return null;
            }
            VehicleFootprint from = (VehicleFootprint) pair.getFirst();
            VehicleFootprint to = (VehicleFootprint) pair.getSecond();
            Point2D center = (Point2D) centers.get(step);
            // Heading change normalized to [0, 2π)
            double headingChange = to.getHeading() - from.getHeading();
            if (headingChange < 0.0d) {
                headingChange += 6.283185307179586d;
            }
            // 6.2731853071795864 is 2π-0.01, so a heading change within 0.01 rad of zero in either
            // direction counts as straight.
            boolean straight = headingChange < 0.01d || headingChange > 6.2731853071795864d;
            // Because of the normalization, a raw change from 0.2 to 0.1 becomes about 6.18, above
            // π, which makes it a negative turn. A change from 0.1 to 0.3 stays at 0.2, a positive
            // turn.
            boolean negativeTurn = headingChange > 3.141592653589793d;
            SweptBoundary stepBoundary = straight ? straightBoundary(from, to) : negativeTurn ? negativeTurnBoundary(from, to, center) : positiveTurnBoundary(from, to, center);
            List stepLeft = stepBoundary.component1();
            List stepRight = stepBoundary.component2();
            leftPoints.addAll(stepLeft);
            rightPoints.addAll(stepRight);
            // The step's left side runs forward and its right side runs back, so appending them
            // forms one closed outline that merge unites with the outlines so far.
            List outline = CollectionsKt.plus((Collection) stepLeft, (Iterable) stepRight);
            merged = PolylineOpsKt.merge(new Polyline(merged), new Polyline(outline));
        }
        // After merging, a point seen on any step's left side is kept as left and every other
        // point as right, in merged order. The first slice footprint's rear corners are then
        // appended to close each side.
        Set leftSet = CollectionsKt.toSet(leftPoints);
        ArrayList inside = new ArrayList();
        ArrayList outside = new ArrayList();
        for (Object point : merged) {
            if (leftSet.contains((Point2D) point)) {
                inside.add(point);
            } else {
                outside.add(point);
            }
        }
        Pair partition = new Pair(inside, outside);
        List left = (List) partition.getFirst();
        List right = (List) partition.getSecond();
        VehicleFootprint first = (VehicleFootprint) CollectionsKt.first(sliceFootprints);
        return new SweptBoundary(CollectionsKt.plus(left, first.getRear().getLeft()), CollectionsKt.plus(right, first.getRear().getRight()));
    }

    /**
     * The left side runs forward from the rear-left corner along arcs about the center. The right
     * side runs backward from the next footprint's front-right corner, through both middle-right
     * points, to the rear-right corner.
     */
    public final SweptBoundary negativeTurnBoundary(VehicleFootprint from, VehicleFootprint to, Point2D center) {
        ArrayList left = new ArrayList();
        ArrayList right = new ArrayList();
        // This point is the middle-left corner pushed one rear-to-middle length further: with the
        // rear at (0,0) and the middle at (2,0), it gives (4,0).
        Point2D mirrored = Vec2Kt.plus(from.getMiddle().getLeft(), Vec2Kt.minus(from.getMiddle().getLeft(), from.getRear().getLeft()));
        left.add(from.getRear().getLeft());
        left.addAll(ArcGeometryKt.sampleArc(center, from.getRear().getLeft(), mirrored, getDiscretizeStep()));
        left.add(from.getFront().getLeft());
        left.addAll(ArcGeometryKt.sampleArc(center, from.getFront().getLeft(), to.getFront().getLeft(), getDiscretizeStep()));
        right.add(to.getFront().getRight());
        right.add(to.getMiddle().getRight());
        right.addAll(ArcGeometryKt.sampleArc(center, to.getMiddle().getRight(), from.getMiddle().getRight(), getDiscretizeStep()));
        right.add(from.getRear().getRight());
        return new SweptBoundary(left, right);
    }

    /**
     * This mirrors negativeTurnBoundary: the left side arcs between the middle-left corners, and
     * the right side arcs from the next front-right corner back to this one and then from the
     * pushed middle-right point to the rear-right corner.
     */
    public final SweptBoundary positiveTurnBoundary(VehicleFootprint from, VehicleFootprint to, Point2D center) {
        ArrayList left = new ArrayList();
        ArrayList right = new ArrayList();
        Point2D mirrored = Vec2Kt.plus(from.getMiddle().getRight(), Vec2Kt.minus(from.getMiddle().getRight(), from.getRear().getRight()));
        left.add(from.getRear().getLeft());
        left.add(from.getMiddle().getLeft());
        left.addAll(ArcGeometryKt.sampleArc(center, from.getMiddle().getLeft(), to.getMiddle().getLeft(), getDiscretizeStep()));
        left.add(to.getFront().getLeft());
        right.add(to.getFront().getRight());
        right.addAll(ArcGeometryKt.sampleArc(center, to.getFront().getRight(), from.getFront().getRight(), getDiscretizeStep()));
        right.addAll(ArcGeometryKt.sampleArc(center, mirrored, from.getRear().getRight(), getDiscretizeStep()));
        right.add(from.getRear().getRight());
        return new SweptBoundary(left, right);
    }

    public final SweptBoundary straightBoundary(VehicleFootprint from, VehicleFootprint to) {
        // With no turn, the four outer corners of the two footprints make the outline.
        return new SweptBoundary(CollectionsKt.listOf(new Point2D[]{from.getRear().getLeft(), to.getFront().getLeft()}), CollectionsKt.listOf(new Point2D[]{to.getFront().getRight(), from.getRear().getRight()}));
    }

    public final DriveDirectionState getDirection() {
        return this.trajectoryMessage.getDirection();
    }

    public final TrajectoryData getTrajectoryData() {
        return this.trajectoryData;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
