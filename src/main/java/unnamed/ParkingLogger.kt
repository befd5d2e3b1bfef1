/*
 * Bridges the parking library's LogSink callbacks into the app's logging pipeline and manages the
 * log files on disk. Each callback becomes an AppLogMessage tagged with the PilotedParking module
 * and is handed to AppLogger.dispatch. initLogging installs a file sink and a cloud sink over the
 * cache log directory. startService installs a key-protected ParkingSession sink over the same
 * directory and keeps it in activeSession so stopService can stop and detach it. Both entry points
 * first launch a background cleanup of that directory, each with its own size budget.
 */
package unnamed

import android.content.Context
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import technology.cariad.cat.lcclog.LogLevel.VerboseLevel
import technology.cariad.cat.remoteparkassist.LogSink

object ParkingLogger : LogSink {

    /**
     * Built once when the object is first used; the same tag names the cloud sink and prefixes
     * session ids.
     */
    private val logTag: String = "ex_${ClientInfo.clientId()}"
    /**
     * Set only by startService; while it is still null, stopService does nothing.
     */
    private var activeSession: ParkingSession? = null

    override fun log(
        moduleName: String,
        logLevel: LogSink.LogLevel,
        className: String,
        lineNumber: Int,
        threadName: String,
        millisTimestamp: Long,
        message: String
    ) {
        val record = createRecord(logLevel, className, threadName, message, lineNumber, millisTimestamp)
        AppLogger.dispatch(record)
    }

    private fun formatMessage(methodName: String, message: String) = "$methodName: $message"

    /**
     * The when covers every LogSink level, so a new library level fails compilation here; only
     * WARNING changes its name (to WARN).
     */
    private fun toLogLevel(logLevel: LogSink.LogLevel): LogLevel {
        return when (logLevel) {
            LogSink.LogLevel.ERROR -> LogLevel.ERROR
            LogSink.LogLevel.WARNING -> LogLevel.WARN
            LogSink.LogLevel.INFO -> LogLevel.INFO
            LogSink.LogLevel.DEBUG -> LogLevel.DEBUG
            LogSink.LogLevel.VERBOSE -> LogLevel.VERBOSE
        }
    }

    private fun createRecord(
        logLevel: LogSink.LogLevel,
        className: String,
        threadName: String,
        message: String,
        lineNumber: Int,
        millisTimestamp: Long
    ): AppLogMessage {
        // Index 3 is a fixed depth in this thread's stack: log's caller on a JVM (getStackTrace,
        // createRecord, log, caller), log itself on Android, whose stack starts with a VMStack frame.
        // Adding or removing a call between log and here changes which method name gets recorded.
        val methodName = Thread.currentThread().stackTrace[3].methodName

        // The method name is read now, on the logging thread, while joining it with the message is
        // left to the lambda.
        return AppLogMessage(
            AppLogger.ModuleName("PilotedParking"),
            toLogLevel(logLevel),
            { formatMessage(methodName, message) },
            className,
            lineNumber,
            threadName,
            null,
            false,
            millisTimestamp
        )
    }

    fun logDirectory(context: Context): File {
        return File(context.cacheDir, "logs/release")
    }

    fun logDirectoryPath(applicationContext: Context): String {
        return logDirectory(applicationContext).absolutePath
    }

    private class NewestFirstComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // The arguments are swapped so a larger lastModified sorts first; files whose time
            // reads as 0 land last and are the first candidates for deletion.
            return compareValues(o2.lastModified(), o1.lastModified())
        }
    }

    private fun createCloudSink(context: Context, logDirPath: String): CloudLogSink {
        val cloudSink = CloudLogSink(logDirPath, logTag)
        cloudSink.initialize(
            context,
            "de.example.pap",
            "ex",
            ClientInfo.clientId(),
            AppVersion.INSTANCE.versionName,
            AppVersion.INSTANCE.versionCode.toString()
        )
        return cloudSink
    }

    private fun scheduleCleanup(
        logDirPath: String,
        totalSizeLimit: Long,
        maxAgeDays: Long? = null
    ) {
        // Runs in GlobalScope on the IO dispatcher, so callers return before any file is removed.
        // The age pass finishes before the size pass lists the directory.
        GlobalScope.launch(Dispatchers.IO) {
            var remainingSize = totalSizeLimit
            if (maxAgeDays != null) {
                LogFileCleaner.deleteOlderThan(
                    File(logDirPath),
                    Date.from(Instant.now().minusSeconds(TimeUnit.DAYS.toSeconds(maxAgeDays)))
                )
            }

            // Newest files first: the first eleven are always kept, older ones are deleted once the size budget is used up
            File(logDirPath).listFiles()?.sortedWith(NewestFirstComparator())?.forEachIndexed { index, file ->
                if (index > 10 && remainingSize < 0) {
                    // Example with ten 1,000,000-byte files and a 10,000,000 budget: after index 9
                    // the budget is 0, index 10 takes it to -1,000,000, and index 11 onward is
                    // deleted. Deleted files do not restore the budget, so every later file goes
                    // too.
                    file.deleteQuietly()
                } else {
                    remainingSize -= file.length()
                }
            }
        }
    }

    fun initLogging(applicationContext: Context) {
        val logDirPath = logDirectoryPath(applicationContext)
        // The month is an estimated 30.44 days, which toDays truncates to 30, so files older than
        // 30 days go before the 300,000,000-byte size pass.
        scheduleCleanup(logDirPath, 300_000_000, ChronoUnit.MONTHS.duration.toDays())

        val loggers = listOf(
            FileLogSink(),
            createCloudSink(applicationContext, logDirPath)
        )
        val config = LogConfig(VerboseLevel)
        Logger.configure(config)
        AppLogger.setSinks(loggers)
    }

    fun startService(applicationContext: Context) {
        val logDirPath = logDirectoryPath(applicationContext)
        val modules = listOf("PilotedParking", "Gen1")

        // No age limit here, only a 10,000,000-byte budget on the shared directory.
        scheduleCleanup(logDirPath, 10_000_000)

        val sessionConfig = SessionConfig(
            cryptoKey = SecretKeySpec(
                LogEncryptionKey.value().toByteArray(Charsets.UTF_8),
                String(byteArrayOf(0x41, 0x45, 0x53), Charsets.UTF_8)
            ),
            logDirPath = logDirPath,
            logSessionIdPrefix = logTag
        )
        val session = ParkingSession(
            config = sessionConfig,
            modules = modules,
            sessionLevel = LogLevel.DEBUG
        )

        AppLogger.setSinks(listOf(session).filterNotNull())
        activeSession = session
    }

    fun stopService() {
        activeSession?.run {
            // The session is stopped before it is removed from AppLogger.
            stop()
            AppLogger.removeSink(this)
        }
    }
}
