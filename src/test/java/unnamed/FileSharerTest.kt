/*
 * Tests FileSharer's two outcomes. On success, it zips log files and starts a share chooser whose
 * send intent carries the zip through the app's FileProvider authority. On failure, it shows the
 * given text and starts nothing. zipAndShareFiles runs in a GlobalScope coroutine while the test
 * idles the main looper until the job completes, so main-thread work the job waits on can run.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.vw.remote.MainActivity
import com.vw.remote.R
import java.util.zip.ZipInputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileSharerTest {

    @Test
    fun theLogFilesAreZippedAndHandedToTheShareSheetThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        val logs = ParkingLogger.logDirectory(app).apply { mkdirs() }
        // Two small files are written in the app's log folder, and each entry is later checked by
        // name and content.
        val files = listOf("a.log" to "first", "b.log" to "second").map { (name, text) -> logs.resolve(name).apply { writeText(text) } }

        val job = GlobalScope.launch { FileSharer.instance.zipAndShareFiles(files, app, "Sharing failed") }
        // A busy loop that runs pending main-looper tasks until the coroutine finishes.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.vw.remote.provider", uri.authority)
        // Reading the zip through the content resolver shows that the URI resolves through the
        // provider.
        val entries = ZipInputStream(app.contentResolver.openInputStream(uri)!!).use { zip ->
            generateSequence { zip.nextEntry }.map { it.name to zip.readBytes().decodeToString() }.toList()
        }
        // Entries are named by file name alone, in the order given, with their contents unchanged.
        assertEquals(listOf("a.log" to "first", "b.log" to "second"), entries)
    }

    @Test
    fun aFileThatCantBeZippedShowsTheGivenTextAndSharesNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        // The file doesn't exist in the cache folder, so zipping it fails.
        val job = GlobalScope.launch { FileSharer.zipAndShareFiles(listOf(File(activity.cacheDir, "gone.log")), activity, "Sharing failed") }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // Advances the looper clock a further 2 s so delayed main-thread work, such as showing the
        // message, has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertEquals("Sharing failed", activity.requireViewById<TextView>(R.id.toastText).text.toString())
        // No chooser or other activity may have been started.
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
    }
}
