package unnamed

import technology.cariad.cat.remoteparkassist.LogSink
import technology.cariad.cat.remoteparkassist.Logging

/**
 * Where the app hands the remote-park-assist SDK the sink for its log output.
 */
object LoggerSetup {
    fun register(logSink: LogSink, shortFunctionDeclaration: Boolean) {
        Logging.activate(logSink, shortFunctionDeclaration)
    }
}
