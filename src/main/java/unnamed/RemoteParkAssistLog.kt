package unnamed

import technology.cariad.cat.remoteparkassist.Logging

/**
 * The parking classes' debug log lines, handed to the remote park assist Logging with the name of
 * the class (or value) they are about.
 */
object RemoteParkAssistLog {
    /** Mask bit 1 leaves out the throwable. */
    @JvmStatic
    fun `log$default`(module: Any?, throwable: Throwable?, message: () -> String, mask: Int, marker: Any?) {
        val cause = if (mask and 1 != 0) null else throwable
        Logging.d("${module?.javaClass?.simpleName}: ${message()}" + (cause?.let { " ($it)" } ?: ""))
    }

    private fun line(module: Any?, message: () -> String, throwable: Throwable? = null) =
        "${if (module is String) module else module?.javaClass?.simpleName}: ${message()}" + (throwable?.let { " ($it)" } ?: "")

    // The parking starter's levels (RpaStarterManager, RpaStarterImpl, RpaManager, RpaCommunicator).
    fun logVerbose(module: Any?, message: () -> String) = Logging.v(line(module, message))
    fun logFine(module: Any?, message: () -> String) = Logging.v(line(module, message))
    fun logDebug(module: Any?, message: () -> String) = Logging.d(line(module, message))
    fun logInfo(module: Any?, message: () -> String) = Logging.i(line(module, message))
    fun logNotice(module: Any?, message: () -> String) = Logging.i(line(module, message))
    fun logWarn(module: Any?, message: () -> String) = Logging.w(line(module, message))
    fun logAlert(module: Any?, message: () -> String) = Logging.e(line(module, message))
    fun trace(module: Any?, message: () -> String) = Logging.v(line(module, message))
    fun debug(module: Any?, message: () -> String) = Logging.d(line(module, message))
    fun info(module: Any?, throwable: Throwable? = null, message: () -> String) = Logging.i(line(module, message, throwable))
    fun warn(module: Any?, message: () -> String) = Logging.w(line(module, message))
    fun error(module: Any?, message: () -> String) = Logging.e(line(module, message))
}
