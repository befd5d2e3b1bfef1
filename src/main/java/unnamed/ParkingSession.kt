package unnamed

/**
 * Log sink of a release build's session: messages of the given modules, at or above
 * [sessionLevel], go encrypted into the session's log file.
 */
class ParkingSession(
    config: SessionConfig,
    private val modules: List<String>,
    private val sessionLevel: LogLevel
) : LogSink {
    private val fileSink = EncryptedFileLogSink(config.cryptoKey, config.logDirPath, config.logSessionIdPrefix)

    override fun log(logMessage: AppLogMessage) {
        if (logMessage.moduleName.value in modules && logMessage.logLevel.priority >= sessionLevel.priority) {
            fileSink.log(logMessage)
        }
    }

    override fun stop() {
        fileSink.stop()
    }
}
