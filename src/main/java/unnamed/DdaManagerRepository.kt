/*
 * Stores the DDA filter settings in a preferences DataStore and turns each stored snapshot into a
 * live DDA manager. updateSettings writes a FilterState as individual keys. SettingsFlow reads
 * every preferences snapshot back into a FilterState. settingsState builds a DdaPairingManager or
 * StubDdaRepository for each state and keeps it running until the next state replaces it.
 * pluginState holds one VehicleRpaStarter, built when the repository is constructed.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapper
import technology.cariad.cat.gen1.generated.GeneratedDeviceParameters
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate
import unnamed.DdaManagerProvider.FilterState

/**
 * Implementation of [DdaManagerProvider] where the state of the DDA is based on:
 * - the preferences that are stored in [ddaManagerStorage]: [settingsFlow]
 * - the dependencies passed to this repository
 *
 * Each change of the stored preferences triggers the DDA manager change logic. This includes creation and
 * destruction of DDAs.
 *
 * The current DDA manager, which was created in this repository, can be accessed asynchronously via
 * [settingsState].
 */
class DdaManagerRepository(
    private val context: Context,
    private val bluetoothConnectionStatusProvider: AvailabilityProvider,
    private val rpaPluginProvider: RpaPluginProvider,
    private val vehicleBackgroundSceneConfigService: SceneConfigServiceFactory,
) : DdaManagerProvider() {

    /**
     * The delegate opens the DataStore on first access and returns that same instance afterwards,
     * so reads and edits in this class share one store.
     */
    private val Context.ddaManagerStorage: DataStore<Preferences> by preferencesDataStore(
        "DDA_MANAGER_PREFS"
    )

    /**
     * Each preferences snapshot from the store, first the initial read and then each committed
     * edit, becomes one FilterState.
     */
    override val settingsFlow: Flow<FilterState> = SettingsFlow(context.ddaManagerStorage.data)

    /**
     * transformLatest cancels the running block as soon as a newer state arrives, so at most one
     * manager built here is live at a time. shareIn with Lazily starts on the first collector and
     * never stops. A replay of 1 gives late collectors the current manager.
     */
    override val settingsState = settingsFlow.transformLatest { state ->
        val scope = CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]))
        val ddaManager = when (state) {
            is FilterState.Enabled -> {
                // Every builder starts from the shared defaultParameters; only the predicate and
                // the simulator flag come from the state.
                val builder = GeneratedDDAManagerWrapper.create(
                    defaultParameters,
                    "",
                    state.predicate,
                    state.discoverSimulators
                )
                // With Default settings the builder's own connection parameters are left
                // unchanged.
                if (state.connection is FilterState.Enabled.ConnectionSettings.Custom) {
                    builder.setConnectionParameters(
                        state.connection.minInterval,
                        state.connection.maxInterval,
                        state.connection.slaveLatency,
                        state.connection.connectionTimeout
                    )
                }
                // The manager receives the per-state scope, so its coroutines end when the state
                // is replaced.
                DdaPairingManager(
                    context,
                    builder,
                    bluetoothConnectionStatusProvider,
                    scope
                )
            }

            FilterState.Disabled -> {
                StubDdaRepository(
                    context,
                    scope
                )
            }
        }

        emit(ddaManager)
        // Keeps the emitted DDA manager alive until the next settings change cancels this block
        try {
            awaitCancellation()
        } catch (t: Throwable) {
            scope.cancel()
            throw t
        }
    }.shareIn(GlobalScope, SharingStarted.Lazily, 1)

    /**
     * flowOf evaluates its argument eagerly, so the VehicleRpaStarter is created when the
     * repository is constructed, not on first collection.
     */
    override val pluginState = flowOf(
        VehicleRpaStarter(
            scope = GlobalScope,
            rpaPluginProvider = rpaPluginProvider,
            vehicleBackgroundSceneConfigService = vehicleBackgroundSceneConfigService,
        )
    ).shareIn(GlobalScope, SharingStarted.Lazily, 1)

    /**
     * The edit is applied atomically. Once it commits, the data flow emits and settingsState
     * rebuilds the manager.
     */
    override suspend fun updateSettings(state: FilterState) {
        context.ddaManagerStorage.edit {
            when (state) {
                is FilterState.Enabled -> {
                    // The reader turns this text back into a predicate with valueOf, so toString
                    // must yield a name that valueOf accepts.
                    it[filterPredicateKey] = state.predicate.toString()
                    it[discoverSimulatorsKey] = state.discoverSimulators
                    // Default removes the connection keys; reading yields Custom only if all four
                    // are present.
                    if (state.connection is FilterState.Enabled.ConnectionSettings.Custom) {
                        // Preferences have no short type, so each Short is widened to Int here and
                        // narrowed back with toShort on read. Values written this way round-trip
                        // exactly.
                        it[connectionIntervalMinKey] = state.connection.minInterval.toInt()
                        it[connectionIntervalMaxKey] = state.connection.maxInterval.toInt()
                        it[slaveLatencyKey] = state.connection.slaveLatency.toInt()
                        it[connectionTimeoutKey] = state.connection.connectionTimeout.toInt()
                    } else {
                        it.remove(connectionIntervalMinKey)
                        it.remove(connectionIntervalMaxKey)
                        it.remove(slaveLatencyKey)
                        it.remove(connectionTimeoutKey)
                    }
                    // Clearing the flag undoes any earlier Disabled write.
                    it[useStubDdaKey] = false
                }
                FilterState.Disabled -> {
                    // The filter and connection keys are left untouched. The reader ignores them
                    // while this flag is true.
                    it[useStubDdaKey] = true
                }
            }
        }
    }

    /**
     * A cold flow: each collect call subscribes to the source afresh and maps it through a new
     * MappingCollector.
     */
    private class SettingsFlow(
        private val source: Flow<Preferences>
    ) : Flow<FilterState> {

        override suspend fun collect(collector: FlowCollector<FilterState>) {
            source.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val collector: FlowCollector<FilterState>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                collector.emit(
                    if (value[useStubDdaKey] == true) {
                        FilterState.Disabled
                    } else {
                        // An empty store yields Enabled with predicate VW, discoverSimulators
                        // false and Default connection settings.
                        FilterState.Enabled(
                            predicate = value[filterPredicateKey]?.let {
                                GeneratedManufacturerFilterPredicate.valueOf(it)
                            } ?: GeneratedManufacturerFilterPredicate.VW,
                            discoverSimulators = value[discoverSimulatorsKey] ?: false,
                            connection = run {
                                val minInterval = value[connectionIntervalMinKey]?.toShort()
                                val maxInterval = value[connectionIntervalMaxKey]?.toShort()
                                val slaveLatency = value[slaveLatencyKey]?.toShort()
                                val connectionTimeout = value[connectionTimeoutKey]?.toShort()
                                // Custom settings only when all four values are stored
                                if (minInterval != null && maxInterval != null &&
                                    slaveLatency != null && connectionTimeout != null
                                ) {
                                    FilterState.Enabled.ConnectionSettings.Custom(
                                        minInterval = minInterval,
                                        maxInterval = maxInterval,
                                        slaveLatency = slaveLatency,
                                        connectionTimeout = connectionTimeout
                                    )
                                } else {
                                    FilterState.Enabled.ConnectionSettings.Default
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * These strings are the names on disk, so renaming a key makes previously saved values
         * unreadable.
         */
        private val useStubDdaKey = booleanPreferencesKey("use_stub_dda")
        private val discoverSimulatorsKey = booleanPreferencesKey("discover_simulators")
        private val filterPredicateKey = stringPreferencesKey("filter_predicate")
        /**
         * A single instance shared by every builder created in settingsState.
         */
        private val defaultParameters = GeneratedDeviceParameters("", "", "", 0)
        private val connectionIntervalMinKey = intPreferencesKey("connectionIntervalMin")
        private val connectionIntervalMaxKey = intPreferencesKey("connectionIntervalMax")
        private val slaveLatencyKey = intPreferencesKey("slaveLatency")
        private val connectionTimeoutKey = intPreferencesKey("connectionTimeout")
    }
}
