package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The drive screen's trajectory: the tracker takes a changed message, the planner sweeps the car along its path. */
class TrajectoryPlannerTest {

    private fun message(posY: Int, direction: DrivingDirection = DrivingDirection.FORWARD) = C2PNormalPrioTrajectoryInfoMLB(
        4, LatestMove.LAST_MOVE, direction, 15, posY, 0,
        0, 0, 10, 0, 20, 0, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    )

    @Test
    fun sweepsTheCarAlongTheMessagesPathAndTakesOnlyAChangedMessage() {
        val calculator = TrajectoryCalculator(TrajectoryConfig(0.5, VehicleDimensions(4.0, 2.0)))
        calculator.calculate(message(1), undoing = false, straight = false)
        val trajectory = calculator.trajectory!!
        assertEquals(Point2D(17.0, 1.0), trajectory.centerVehiclePosition)
        // The swept outline runs from the car's rear left corner to the last footprint's front and back to its rear right.
        val outline = trajectory.mesh.outline
        assertEquals(Point2D(15.0, 2.0), outline.first())
        assertTrue("$outline", outline.containsAll(listOf(Point2D(34.0, 1.0), Point2D(34.0, -1.0))))
        assertEquals(Point2D(15.0, 0.0), outline.last())
        // The same message again is not taken: the trajectory stays the one built before.
        calculator.calculate(message(1), undoing = false, straight = false)
        assertTrue(calculator.trajectory === trajectory)
        // Backing up, the path's anchor is its last point, which moved: the tracker resyncs and takes it.
        calculator.calculate(message(1, DrivingDirection.BACKWARD), undoing = false, straight = false)
        assertEquals(DrivingDirection.BACKWARD, calculator.trajectory!!.direction)
        assertFalse(calculator.trajectory === trajectory)
    }
}
