package unnamed

/**
 * The developer option behind InAppUpdater: with fake updates on, Play's FakeAppUpdateManager
 * answers instead of the store, offering an update when forced. Both are off unless set.
 */
object InAppUpdateSettings {
    @Volatile
    var fake = false

    @Volatile
    var forced = false

    fun fakeEnabled() = fake

    fun fakeForced() = forced
}
