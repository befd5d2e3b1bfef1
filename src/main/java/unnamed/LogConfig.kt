package unnamed

import technology.cariad.cat.lcclog.LogLevel

/**
 * Settings of the lcclog Logger: records below [minimumLogLevel]'s severity are dropped.
 */
data class LogConfig(val minimumLogLevel: LogLevel)
