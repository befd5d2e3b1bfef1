/*
 * Forces every crash type through GoogleBreakpad under Robolectric, where ShadowGoogleBreakpad
 * records each request instead of crashing. The test checks the recorded order and the warning
 * logged for each type, which it captures by installing a CapturingSink in AppLogger. reset()
 * clears the sinks and the shadow's static list after each test.
 */
package de.ixmevex.googlebreakpad

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.breakpad.ShadowGoogleBreakpad
import unnamed.CapturingSink
import unnamed.LogLevel
import unnamed.AppLogger

@RunWith(RobolectricTestRunner::class)
class GoogleBreakpadTest {

    @After
    fun reset() {
        AppLogger.setSinks(emptyList<Any>())
        ShadowGoogleBreakpad.crashes.clear()
    }

    @Test
    fun eachForcedCrashIsLoggedAndAskedOfTheNativeLibrary() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))

        GoogleBreakpad.CrashType.entries.forEach { GoogleBreakpad.INSTANCE.forceCrash(it) }

        assertEquals(GoogleBreakpad.CrashType.entries, ShadowGoogleBreakpad.crashes)
        // Each warning is cut after "native crash " and a leading "using " is removed, which
        // leaves only the part that names the crash type.
        assertEquals(
            listOf("an 'abort()' call", "an 'assert(false)' call'", "producing a 'NULL pointer dereference'", "by producing a 'stack overflow'"),
            sink.drain().filter { it.logLevel == LogLevel.WARN }.map { it.formattedMessage.substringAfter("native crash ").removePrefix("using ") }
        )
    }
}
