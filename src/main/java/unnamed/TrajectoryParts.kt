package unnamed

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/*
 * What TrajectoryTracker and TrajectoryPlanner use.
 */

/**
 * The car's trajectory message as the tracker and the planner read it: the car's MLB trajectory message's first
 * pointCount path points, its rear axle position and heading (a full turn over the ten bits), its direction, and
 * whether the move ends at the target (the last move). The anchor is the point at the driving end of the path.
 */
data class TrajectoryMessage(
    val pointCount: Int,
    val points: List<Point2D>,
    val position: Point2D,
    val heading: Double,
    val direction: DriveDirectionState,
    val targetType: LatestMove,
) {
    val anchorPoint: Point2D
        get() = if (direction == DriveDirectionState.FORWARD) points.firstOrNull() ?: position else points.lastOrNull() ?: position

    /** No path point leaves the car's position. */
    val isStationary: Boolean
        get() = points.all { it == position }

    companion object {
        @JvmStatic
        fun from(info: C2PNormalPrioTrajectoryInfoMLB): TrajectoryMessage = with(info) {
            val xs = intArrayOf(p1PosX, p2PosX, p3PosX, p4PosX, p5PosX, p6PosX, p7PosX, p8PosX, p9PosX)
            val ys = intArrayOf(p1PosY, p2PosY, p3PosY, p4PosY, p5PosY, p6PosY, p7PosY, p8PosY, p9PosY)
            val count = numberPoints.coerceIn(0, xs.size)
            TrajectoryMessage(
                count, List(count) { Point2D(xs[it].toDouble(), ys[it].toDouble()) },
                Point2D(vehiclePosX.toDouble(), vehiclePosY.toDouble()), vehicleAngle * 2 * PI / 1024,
                DriveDirectionState.values()[drivingDirection.ordinal], latestMove,
            )
        }
    }
}

object TrajectoryTrackerKt {
    @JvmStatic
    fun isSameTrajectory(message: TrajectoryMessage, last: TrajectoryMessage?): Boolean = message == last
}

/** One cross line of a vehicle footprint: its left and right corner. */
class FootprintEdge(val left: Point2D, val right: Point2D)

/** The car's outline at one pose: rear, middle and front edges, the rear on the rear axle, and its heading. */
open class VehicleFootprint(position: Point2D, val heading: Double, dimensions: VehicleDimensions) {
    private val ahead = Point2D(cos(heading), sin(heading))
    private val toLeft = Vec2Kt.scale(Point2D(-ahead.y, ahead.x), dimensions.width / 2)
    val center: Point2D = Vec2Kt.plus(position, Vec2Kt.scale(ahead, dimensions.length / 2))
    val rear = edgeAt(position)
    val middle = edgeAt(center)
    val front = edgeAt(Vec2Kt.plus(position, Vec2Kt.scale(ahead, dimensions.length)))

    private fun edgeAt(point: Point2D) = FootprintEdge(Vec2Kt.plus(point, toLeft), Vec2Kt.minus(point, toLeft))
}

/** The footprint of the car where it stands now. */
class PlacedVehicleFootprint(position: Point2D, heading: Double, dimensions: VehicleDimensions) :
    VehicleFootprint(position, heading, dimensions)

/**
 * The car's footprint at each of the path's points, headed along the path's segment from it (the last along the one
 * before it); driving backward, the car's front points against the path.
 */
class FootprintPlanner(
    private val count: Int,
    private val points: List<Point2D>,
    private val direction: DrivingDirection,
    @Suppress("UNUSED_PARAMETER") trajectory: List<Point2D>,
    private val dimensions: VehicleDimensions,
) {
    fun computeFootprints(): List<VehicleFootprint> = (0 until minOf(count, points.size)).map { index ->
        val (from, to) = if (index + 1 < points.size) points[index] to points[index + 1] else points[maxOf(index - 1, 0)] to points[index]
        val heading = atan2(to.y - from.y, to.x - from.x) + if (direction == DrivingDirection.BACKWARD) PI else 0.0
        VehicleFootprint(points[index], heading, dimensions)
    }
}

/** The left and right sides of the area the car sweeps. */
data class SweptBoundary(val left: List<Point2D>, val right: List<Point2D>)

/** An open line through points. */
class Polyline(val points: List<Point2D>)

object PolylineOpsKt {
    /** The points of both lines, in order, each point once. */
    @JvmStatic
    fun merge(first: Polyline, second: Polyline): List<Point2D> = (first.points + second.points).distinct()
}
