package unnamed

import java.time.Instant
import technology.cariad.cat.lcclog.LogLevel

/**
 * One entry of the lcclog log functions. The message stays an unevaluated lambda until a sink
 * resolves it; clazz names the calling class.
 */
class LogRecord(
    val moduleName: String,
    val logLevel: LogLevel,
    val message: () -> Any,
    val throwable: Throwable?,
    val clazz: String,
    val threadName: String,
    val timestamp: Instant = Instant.now(),
)
