/*
 * Checks that EncryptedFileLogSink refuses keys that are not 256-bit. It also checks that the sink
 * writes log lines AES-CTR encrypted to a single file in a temp folder, starting a new file when
 * that one is deleted. decrypt reads the file's first 16 bytes as the IV and decrypts the rest
 * with the test key. drain submits an empty task to the sink's executor and waits for it, so
 * writes queued earlier are expected to be on disk afterwards.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedFileLogSinkTest {
    /**
     * 32 bytes, one per index, give the 256-bit key the sink accepts.
     */
    private val key = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
    private val dir = Files.createTempDirectory("logs").toFile()

    private fun message(text: String) =
        AppLogMessage(AppLogger.ModuleName("PilotedParking"), LogLevel.INFO, { text }, "Park", 3, "main", null, false, 0L)

    // The file starts with its plain IV; the rest is the cipher text of the lines.
    private fun decrypt(file: File): String {
        val bytes = file.readBytes()
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        // 16 bytes, the AES block size, form the IV for CTR mode.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes.copyOf(16)))
        // CTR without padding keeps the plain text as long as the cipher text, so the bytes decode
        // directly to the lines.
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)))
    }

    private fun EncryptedFileLogSink.drain() = executor.submit {}.get()

    @Test
    fun aKeyOtherThan256BitIsRefused() {
        assertThrows(InvalidKeyException::class.java) {
            // A 16-byte (128-bit) key must make the constructor throw InvalidKeyException.
            EncryptedFileLogSink(SecretKeySpec(ByteArray(16), "AES"), dir.path, "s")
        }
    }

    @Test
    fun linesAreWrittenEncryptedAndADeletedFileIsStartedAnew() {
        val sink = EncryptedFileLogSink(key, dir.path, "session")
        sink.log(message("first"))
        sink.drain()
        val first = dir.listFiles()!!.single()
        // Only the line's end is checked. The message's fields give "INFO [PilotedParking] Park:3
        // (main): first" plus a newline.
        assertTrue(decrypt(first).endsWith("INFO [PilotedParking] Park:3 (main): first\n"))

        first.delete()
        sink.log(message("second"))
        sink.drain()
        sink.stop()

        val text = decrypt(dir.listFiles()!!.single())
        assertTrue(text, text.endsWith("second\n"))
        // The file started anew after the deletion holds only the second line.
        assertEquals(false, text.contains("first"))
    }
}
