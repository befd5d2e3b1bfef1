package unnamed

/**
 * Switches that change how the app behaves. While enabled, the terms screen is shown in full even
 * when the terms were accepted before.
 */
object RemoteConfig {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
