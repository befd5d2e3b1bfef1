/*
 * Builds the fixed log text used when a vehicle manager coroutine crashes.
 */
package technology.cariad.cat.genx

private fun CoroutineCrashMessage() = "VehicleManager: Coroutine crashed"
