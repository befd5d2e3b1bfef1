package unnamed

import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.utility.result.Failure

/**
 * Logger of the lcclog functions. It drops records below the configured minimum severity and
 * hands the others to the app logger (AppLogger), whose sinks write them.
 */
object Logger {
    // The lcclog functions reach the logger as Logger.instance.
    val instance: Logger
        get() = this

    @Volatile
    var config: LogConfig = LogConfig(LogLevel.DebugLevel)
        private set

    fun configure(config: LogConfig) {
        this.config = config
    }

    fun log(record: LogRecord) {
        if (record.logLevel.severity < config.minimumLogLevel.severity) {
            return
        }
        AppLogger.dispatch(
            AppLogMessage(
                AppLogger.ModuleName(record.moduleName),
                unnamed.LogLevel.entries.first { it.priority == record.logLevel.severity },
                record.message,
                record.clazz,
                // A record names its class but no line.
                -1,
                record.threadName,
                record.throwable,
                false,
                record.timestamp.toEpochMilli()
            )
        )
    }

    // The forms the key-pair store logs through.
    fun debug(message: () -> Any) = AppLogger.debug(message)

    fun warn(message: () -> Any) = AppLogger.warn(message)

    fun verbose(message: () -> Any) = AppLogger.debug(message)

    fun debugThrowable(throwable: Throwable) = AppLogger.debug { throwable.toString() }

    fun warnSdkError(error: Keychain.KeychainResult, message: () -> Any) = AppLogger.warn { "${message()}: $error" }

    fun warnFailure(failure: Failure<*, *>, message: () -> Any) = AppLogger.warn { "${message()}: ${failure.error}" }
}
