package technology.cariad.cat.remoteparkassist

/**
 * Receives the remote-park-assist SDK's log output, its native core's included; the app registers
 * one through LoggerSetup.
 */
interface LogSink {
    fun log(
        moduleName: String,
        logLevel: LogLevel,
        className: String,
        lineNumber: Int,
        threadName: String,
        millisTimestamp: Long,
        message: String
    )

    // The values are the native core's level numbers: lower is more severe.
    enum class LogLevel(val value: Int) {
        ERROR(0),
        WARNING(1),
        INFO(2),
        DEBUG(3),
        VERBOSE(4);

        companion object {
            // Any other number is taken as VERBOSE.
            fun fromValue(value: Int): LogLevel = entries.firstOrNull { it.value == value } ?: VERBOSE
        }
    }
}
