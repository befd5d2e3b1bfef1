package unnamed

import android.util.Log

/**
 * Prints each message to the device log (logcat) at its level, tagged with its module.
 */
class FileLogSink : LogSink {
    override fun log(logMessage: AppLogMessage) {
        Log.println(logMessage.logLevel.priority, logMessage.moduleName.value, "${logMessage.location}: ${logMessage.formattedMessage}")
    }

    override fun stop() = Unit
}
