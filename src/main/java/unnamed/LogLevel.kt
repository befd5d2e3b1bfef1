package unnamed

/**
 * Levels of the app logger (AppLogger). The priority is android.util.Log's number for the level.
 */
enum class LogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
}
