package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Written for VehicleRpaStarter, which DdaManagerRepository's pluginState builds, until the parking
// core brings in the starter (RpaPluginWrapper, RpaStarterManager, RpaStarterImpl): that issue
// joins these to its classes. Until then no plugin is there, so no starter is made.

/** The parking plugin of the moment, if any. */
interface RpaPluginProvider {
    fun plugins(): Flow<Plugin?>

    interface Plugin {
        fun startScanning()

        fun stopScanning()

        suspend fun sendRequest(vin: String)

        fun subscribe(vin: String, options: StarterOptions): RpaStarter?
    }
}

/** The parking starters by VIN. */
interface RemovalStore {
    fun starterFlowForVin(vin: String): Flow<RpaStarter?>

    suspend fun requestStarterRefresh(vin: String)
}

/** A parking session starter for one vehicle. */
interface RpaStarter {
    fun stateFlow(): Flow<State>

    fun close()

    enum class State { RUNNING }
}

data class StarterOptions(val backgroundSceneHandle: ServiceHandle, val vehicleBackground: Boolean)

/** The scene configuration that ServiceFactory2 hands out for a vehicle. */
class ServiceHandle

class ServiceFactoryImpl : ServiceFactory2 {
    override fun createHandle(name: String): ServiceHandle = ServiceHandle()
}

/** The plugin provider until the parking core is built: there is no plugin. */
class NoRpaPluginProvider : RpaPluginProvider {
    override fun plugins(): Flow<RpaPluginProvider.Plugin?> = flowOf(null)
}
