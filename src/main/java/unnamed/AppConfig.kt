package unnamed

/** The market region that a build is made for; in-app updates are offered in ROW only. */
enum class Region { ROW }

/** The build's settings that the screens read. */
object AppConfig {
    fun isDebug(): Boolean = AppBuildInfo.isDebug

    fun region(): Region = Region.ROW
}
