package unnamed

import kotlin.math.cos
import kotlin.math.sin

/*
 * What the drive screen's presenter (DrivePresenter) names and no file holds, written from its calls.
 */

/** The side the car parks to (the MLB car's maneuver info side, as ParkingEnumMappingsKt.toSteeringDirection maps it). */
enum class ParkingSide { INIT, LEFT, RIGHT, STRAIGHT }

/** The car's active maneuver as the presenters show it (the MLB maneuver phase is ParkingEnumMappingsKt.toParkingStep's). */
object ParkingModeMapper {
    @JvmStatic
    fun toParkingManeuverStatus(status: ParkingManeuverActiveStatus): ParkingManeuverStatus = when (status) {
        ParkingManeuverActiveStatus.INIT -> ParkingManeuverStatus.INIT
        ParkingManeuverActiveStatus.PARKING_IN -> ParkingManeuverStatus.PARKING_IN
        ParkingManeuverActiveStatus.PARKING_OUT -> ParkingManeuverStatus.PARKING_OUT
    }
}

/**
 * The drive screen's trajectory from the car's trajectory message: its rear axle at the message's vehicle position,
 * its heading the message's angle (a full turn over the ten bits), its centre half the vehicle's length ahead along
 * the heading, the move's direction and whether it is the last move. The swept path that the waiting TrajectoryPlanner
 * builds over TrajectoryTracker's checks (their message, footprints and polygons are held nowhere) is not computed, so
 * the mesh stays empty as no file builds one; the undoing and straight flags are those checks' (a direction change
 * taken while undoing, a straight maneuver unchecked), so every message is taken.
 */
class TrajectoryCalculator(private val config: TrajectoryConfig) {
    var trajectory: TrajectoryData? = null
        private set

    fun calculate(target: C2PNormalPrioTrajectoryInfoMLB, undoing: Boolean, straight: Boolean) {
        val heading = target.vehicleAngle * 2 * Math.PI / 1024
        val rearAxle = Point2D(target.vehiclePosX.toDouble(), target.vehiclePosY.toDouble())
        val halfLength = config.vehicleDimensions.length / 2
        val centre = Point2D(rearAxle.x + cos(heading) * halfLength, rearAxle.y + sin(heading) * halfLength)
        trajectory = TrajectoryData(rearAxle, centre, TrajectoryMesh(), target.latestMove == LatestMove.LAST_MOVE, target.drivingDirection, heading)
    }
}
