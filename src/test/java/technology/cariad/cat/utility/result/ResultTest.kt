/*
 * Checks Result's Success and Failure. map changes only a success and mapError only a failure.
 * Each getter answers null for the other side, and convert retypes a Failure while keeping its
 * error.
 */
package technology.cariad.cat.utility.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResultTest {

    @Test
    fun mapTransformsASuccessAndKeepsAFailure() {
        val ok: Result<Int, String> = Success(2)
        val failed: Result<Int, String> = Failure("lost")

        assertEquals(Success<Int, String>(4), ok.map { it * 2 })
        assertEquals(Failure<Int, String>("lost"), failed.map { it * 2 })
        // mapError replaces the error with the length of "lost", which is 4.
        assertEquals(Failure<Int, Int>(4), failed.mapError { it.length })
    }

    @Test
    fun gettersAnswerOnlyForTheirSide() {
        val failed: Result<Int, String> = Failure("lost")

        assertNull(failed.getResultOrNull())
        assertEquals("lost", failed.getErrorOrNull())
        assertNull(Success<Int, String>(1).getErrorOrNull())
        assertEquals(Failure<Long, String>("lost"), (failed as Failure).convert<Long, String>())
    }
}
