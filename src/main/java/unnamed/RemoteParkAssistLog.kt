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
}
