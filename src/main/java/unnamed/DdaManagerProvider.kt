package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate

/**
 * The DDA manager that the stored filter settings call for (DdaManagerRepository): the settings,
 * the manager made from them and the parking starters.
 */
abstract class DdaManagerProvider {
    abstract val settingsFlow: Flow<FilterState>

    abstract val settingsState: SharedFlow<DdaManager>

    abstract val pluginState: SharedFlow<RemovalStore>

    abstract suspend fun updateSettings(state: FilterState)

    /** Enabled: the native manager with this manufacturer filter; Disabled: the stub DDAs. */
    sealed interface FilterState {
        data class Enabled(
            val predicate: GeneratedManufacturerFilterPredicate,
            val discoverSimulators: Boolean,
            val connection: ConnectionSettings,
        ) : FilterState {
            sealed interface ConnectionSettings {
                object Default : ConnectionSettings

                data class Custom(
                    val minInterval: Short,
                    val maxInterval: Short,
                    val slaveLatency: Short,
                    val connectionTimeout: Short,
                ) : ConnectionSettings
            }
        }

        object Disabled : FilterState
    }
}
