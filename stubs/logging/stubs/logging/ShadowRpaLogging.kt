// Stand-in for the native side of technology.cariad.cat.remoteparkassist.Logging: a Robolectric
// shadow of nativeSetCppLogHandler. Once the handler is set, the native core's log lines come back
// through Logging.jniLog; before that they go nowhere, as in the native library.
package stubs.logging

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import technology.cariad.cat.remoteparkassist.Logging

@Implements(Logging::class)
class ShadowRpaLogging {

    @Implementation
    fun nativeSetCppLogHandler() {
        handlerSet = true
    }

    companion object {
        @Volatile var handlerSet = false

        // A log line of the native core: level 0 = Error ... 4 = Verbose.
        fun cppLog(moduleName: String, logLevel: Int, fileName: String, functionName: String, lineNumber: Int, message: String) {
            if (handlerSet) {
                Logging.jniLog(moduleName, logLevel, fileName, functionName, lineNumber, message)
            }
        }
    }
}
