package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log sink of the non-release builds: each message becomes a plain-text line of
 * "<logTag>_<yyyyMMdd-HHmmss>.txt" in the log directory, written on the sink's own thread in the
 * order logged. Each file opens with the header that initialize() sets. The app's log sharing
 * picks these files up; the service that collects them from devices is not part of the app.
 */
class CloudLogSink(private val logDirPath: String, private val logTag: String) : LogSink {
    private val executor = NamedThreadExecutor("CloudLogSink")
    private var header = ""
    private var file: File? = null

    fun initialize(
        context: Context,
        applicationId: String,
        appPrefix: String,
        clientId: String,
        versionName: String,
        versionCode: String
    ) {
        header = "$applicationId ($appPrefix) package=${context.packageName} client=$clientId " +
            "version=$versionName ($versionCode) device=${Build.MODEL} Android ${Build.VERSION.RELEASE}\n"
    }

    override fun log(logMessage: AppLogMessage) {
        if (!executor.isShutdown) {
            executor.execute {
                write(formatMessage(Date(logMessage.millisTimestamp), logMessage.logLevel, logMessage.location, logMessage.formattedMessage))
            }
        }
    }

    // A file deleted since it was opened (for example by the log cleanup) is started anew.
    private fun write(line: String) {
        try {
            val current = file?.takeIf { it.exists() } ?: openFile()
            current.appendText(line)
        } catch (e: IOException) {
            Log.e("CloudLogSink", "write(): Unable to write the log file", e)
            file = null
        }
    }

    private fun openFile(): File {
        val directory = File(logDirPath)
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw IOException("Could not create directory for log files")
        }
        val name = logTag + "_" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".txt"
        // Appended: another sink of this tag (a second setup, or a process started anew) may have
        // opened the file of the same second, and its lines stay.
        return File(directory, name).also {
            it.appendText(header)
            file = it
        }
    }

    override fun stop() {
        executor.shutdown()
    }
}
