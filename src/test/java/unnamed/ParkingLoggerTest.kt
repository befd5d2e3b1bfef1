/*
 * Checks the parking log files that ParkingLogger writes into its log directory, in two modes.
 * With the service started, native RemoteParkAssist lines are filtered by level, renamed to the
 * PilotedParking module and written AES-CTR encrypted, with the IV in the first 16 bytes, which
 * decrypt reverses. After initLogging, Kotlin logs of every level go as plain text into files
 * whose names start with "ex_", and a file 40 days old is deleted. The After step stops the
 * service, clears the sinks, resets the level and empties the directory, so the next test starts
 * with no files.
 */
package unnamed

import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.logging.ShadowRpaLogging
import technology.cariad.cat.lcclog.LogLevel.DebugLevel
import technology.cariad.cat.lcclog.logVerbose
import technology.cariad.cat.lcclog.logWarn

@RunWith(RobolectricTestRunner::class)
class ParkingLoggerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The directory ParkingLogger reports; the tests read every file in it and delete it
     * afterwards.
     */
    private val dir = ParkingLogger.logDirectory(context)

    @After
    fun reset() {
        ParkingLogger.stopService()
        AppLogger.setSinks(emptyList<Any>())
        Logger.configure(LogConfig(DebugLevel))
        dir.deleteRecursively()
    }

    // Waits until a log file of the directory reads (through read) as holding expected.
    private fun awaitLine(expected: String, read: (File) -> String): String {
        // Up to 400 rounds of 50 ms, about 20 s; every file is read again each round because the
        // lines arrive asynchronously.
        repeat(400) {
            val text = dir.listFiles()?.joinToString("") { read(it) }.orEmpty()
            if (expected in text) return text
            Thread.sleep(50)
        }
        throw AssertionError("no log line with '$expected' in $dir")
    }

    private fun decrypt(file: File): String {
        val bytes = file.readBytes()
        // A file under 16 bytes does not hold a whole IV yet and reads as empty, so the polling
        // goes on.
        if (bytes.size < 16) return ""
        // The key bytes are LogEncryptionKey.value() encoded as UTF-8.
        val key = SecretKeySpec(LogEncryptionKey.value().toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        // CTR needs no padding, so all bytes after the IV decrypt directly to the text.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes.copyOf(16)))
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)))
    }

    @Test
    fun aReleaseSessionKeepsTheParkingLinesFromDebugUpEncrypted() {
        // The Application has registered ParkingLogger with LoggerSetup, as on every start.
        ParkingLogger.startService(context)

        // Level 4 ("tick") must be missing from the file and level 1 must be there, as
        // "park.cpp:3" with the directory dropped and "run()" in place of the full signature.
        ShadowRpaLogging.cppLog("RemoteParkAssist", 4, "park.cpp", "ns::Park::tick()", 1, "tick")
        // A warning from another module must not reach the parking file.
        logWarn("GenX") { "other module" }
        ShadowRpaLogging.cppLog("RemoteParkAssist", 1, "src/park.cpp", "ns::Park::run(int)", 3, "parking started")

        val text = awaitLine("run(): parking started", ::decrypt)
        assertTrue(text, text.contains("WARN [PilotedParking] park.cpp:3"))
        assertFalse(text.contains("tick"))
        assertFalse(text.contains("other module"))
    }

    @Test
    fun inProcessLoggingWritesEveryLevelToThePlainLogFileAndDropsMonthOldFiles() {
        val old = File(dir, "old.txt").apply { parentFile!!.mkdirs(); writeText("old") }
        // Dated 40 days back, so initLogging's cleanup has to remove it.
        old.setLastModified(System.currentTimeMillis() - 40L * 24 * 3600 * 1000)

        ParkingLogger.initLogging(context)
        logVerbose("GenX") { "scan started" }

        val text = awaitLine("scan started") { if (it.name.startsWith("ex_")) it.readText() else "" }
        // Kotlin-side lines carry the calling class's name and -1 where a line number would be.
        assertTrue(text, text.contains("VERBOSE [GenX] ParkingLoggerTest:-1"))
        // The deletion can finish after the first line is written, so the file is polled for up to
        // about 20 s.
        repeat(400) { if (old.exists()) Thread.sleep(50) }
        assertFalse(old.exists())
    }
}
