// Stand-in for the native side (libGenX) of technology.cariad.cat.genx.Logging: a Robolectric shadow
// of its `external fun`s. It keeps the settings that Logging.config pushes down and, as the native
// core does, hands its log lines back through Logging.log and Logging.jniLog, only while that
// output is switched on and, for the core, at or above the set level (0 = Error ... 4 = Verbose).
package stubs.logging

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import technology.cariad.cat.genx.Logging

@Implements(Logging::class)
class ShadowGenXLogging {

    @Implementation
    fun nativeSetCoreGenXLogging(isEnabled: Boolean) {
        coreLogging = isEnabled
    }

    @Implementation
    fun nativeSetJNILogging(isEnabled: Boolean) {
        jniLogging = isEnabled
    }

    @Implementation
    fun nativeSetCoreGenXLogLevel(logLevel: Int) {
        coreLogLevel = logLevel
    }

    companion object {
        @Volatile var coreLogging = false
        @Volatile var jniLogging = false
        @Volatile var coreLogLevel = 3

        // A log line of the native core.
        fun coreLog(logLevel: Int, fileName: String, functionName: String, message: String) {
            if (coreLogging && logLevel <= coreLogLevel) {
                Logging.log(logLevel, fileName, functionName, message)
            }
        }

        // A log line of the JNI glue.
        fun jniLog(logLevel: Int, fileName: String, functionName: String, message: String) {
            if (jniLogging) {
                Logging.jniLog(logLevel, fileName, functionName, message)
            }
        }
    }
}
