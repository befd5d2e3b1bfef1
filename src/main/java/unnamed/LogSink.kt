package unnamed

import java.util.Date

/**
 * A destination of the app logger: AppLogger hands every dispatched message to each registered sink.
 */
interface LogSink {
    fun log(logMessage: AppLogMessage)

    fun stop()

    // One line per message: "<MM-dd HH:mm:ss:SSS> <LEVEL> <location>: <message>".
    fun formatMessage(date: Date, logLevel: LogLevel, location: String, message: String): String =
        "${LogTimestamps.timestampFormat.format(date)} ${logLevel.name} $location: $message\n"
}
