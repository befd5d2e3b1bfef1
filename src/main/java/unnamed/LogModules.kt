package unnamed

object LogModules {
    // Module of the logger's own messages (sink setup, format failures).
    @JvmStatic
    val loggerModule = AppLogger.ModuleName("Logger")
}
