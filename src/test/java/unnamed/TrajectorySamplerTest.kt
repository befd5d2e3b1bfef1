package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The trajectory sampler resamples the car's polyline on both sides of the rear axle. */
class TrajectorySamplerTest {

    @Test
    fun resamplesEachSegmentBeforeAndAfterTheStartSegment() {
        val points = listOf(Point2D(0.0, 0.0), Point2D(10.0, 0.0), Point2D(20.0, 0.0), Point2D(30.0, 0.0))
        val sampler = TrajectorySampler(points.size, points, 1, Point2D(15.0, 0.0), 0.0)
        assertNear(Point2D(25.0, 0.0), sampler.collectForward(1, Point2D(15.0, 0.0), 0.0).single())
        assertNear(Point2D(5.0, 0.0), sampler.collectBackward(1, Point2D(15.0, 0.0), 0.0).single())
        // A start index before the polyline gives no trajectory.
        assertEquals(emptyList<Point2D>(), TrajectorySampler(points.size, points, -1, Point2D(15.0, 0.0), 0.0).buildTrajectory())
    }

    @Test
    fun theAngleBetweenTwoVectorsTakesTheirLengthsOut() {
        assertEquals(Math.PI / 4, Vec2Kt.angleBetween(Point2D(0.5, 0.0), Point2D(0.5, 0.5)), 1e-9)
    }

    private fun assertNear(expected: Point2D, actual: Point2D) =
        assertTrue("$actual", Vec2Kt.nearlyEqual(expected, actual, 1e-9))
}
