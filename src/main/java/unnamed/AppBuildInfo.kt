package unnamed

/**
 * The kind of this build. This is the debug build of the store flavour: strict mode is on and
 * logging stays in-process.
 */
object AppBuildInfo {
    enum class Flavor { Store }

    val flavor = Flavor.Store
    val isRelease = false
    val isDebug = !isRelease
}
