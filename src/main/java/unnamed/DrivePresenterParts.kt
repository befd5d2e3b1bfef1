package unnamed

/*
 * What the drive screen's presenter (DrivePresenter) calls.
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
 * The drive screen's trajectory from the car's trajectory message: TrajectoryTracker takes the message when it
 * changed and passes its checks (a direction change taken while undoing, a straight maneuver unchecked), and
 * TrajectoryPlanner builds the car's pose and swept path from it; a message not taken, or one the planner builds
 * nothing from, keeps the last trajectory.
 */
class TrajectoryCalculator(private val config: TrajectoryConfig) {
    private val tracker = TrajectoryTracker()
    var trajectory: TrajectoryData? = null
        private set

    fun calculate(target: C2PNormalPrioTrajectoryInfoMLB, undoing: Boolean, straight: Boolean) {
        val message = TrajectoryMessage.from(target)
        if (tracker.update(message, undoing, straight)) TrajectoryPlanner(message, config).trajectoryData?.let { trajectory = it }
    }
}
