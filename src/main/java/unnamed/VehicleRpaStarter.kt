/*
 * Provides one shared stream of RPA starters per VIN, cached so every collector for a VIN shares
 * the same upstream. The stream combines the scanning signal with the plugin state, so no starter
 * is subscribed until scanning has started, and each new emission restarts the loop. The loop
 * subscribes, emits the starter (possibly null), then waits for invalidation or retries after a
 * delay. Before it repeats or is cancelled, it closes the previous starter.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class VehicleRpaStarter(private val scope: CoroutineScope, private val rpaPluginProvider: RpaPluginProvider, private val vehicleBackgroundSceneConfigService: SceneConfigServiceFactory) :
    RemovalStore {

    /**
     * Runs the plugin's execute for the current plugin state and calls disconnect when the state
     * changes or when no one has subscribed for one second.
     */
    private val scanner = ScanningFlows.createScanningFlow(
        scope = scope,
        scannerManager = rpaPluginProvider.pluginState,
        startScanning = { it?.execute() },
        stopScanning = { man, _ -> man?.disconnect() }
    )

    private val mutex = Mutex()
    private val starterCache: MutableMap<String, SharedFlow<RpaStarter?>> = ConcurrentHashMap()

    /**
     * The cache lookup runs only when the flow is collected, which gives the suspending mutex a
     * coroutine to run in.
     */
    override fun starterFlowForVin(vin: String): Flow<RpaStarter?> = flow {
        val starterFlow = mutex.withLock {
            starterCache.getOrPut(vin) { buildStarterFlow(vin) }
        }
        emitAll(starterFlow)
    }

    override suspend fun requestStarterRefresh(vin: String) {
        // Uses only the current plugin state; if it is null, no request is sent.
        rpaPluginProvider.pluginState.first()?.sendRequest(vin)
    }

    private fun buildStarterFlow(vin: String): SharedFlow<RpaStarter?> {
        // The scanner value is ignored; combine holds back the first emission until scanning has
        // started, and it restarts the transform whenever either flow emits.
        return combine(scanner, rpaPluginProvider.pluginState) { _, starter -> starter }
            .transformLatest { starter ->
                // Subscribe again whenever no starter is available or the current one got invalidated
                while (true) {
                    // A new configuration and service handle are created on every pass of the
                    // loop.
                    val starterOptions = RpaStarterConfiguration(
                        serviceHandle = vehicleBackgroundSceneConfigService.createHandle(vin),
                        vehicleBackground = true
                    )

                    val rpaStarter = starter?.subscribe(vin, starterOptions)
                    AppLogger.debug { describeStart(rpaStarter, vin, starterOptions) }
                    // Null is emitted as well, so collectors can see that no starter exists while
                    // the loop retries every 200 ms.
                    emit(rpaStarter)

                    try {
                        if (rpaStarter == null) {
                            delay(RETRY_DELAY)
                        } else {
                            // Reaching Invalidated counts as invalidation: the starter is closed and a
                            // new one subscribed.
                            rpaStarter.getStatus().first { it == RpaStarter.Status.Invalidated }
                            AppLogger.debug { describeInvalidated(rpaStarter) }
                            // Closing runs on the IO dispatcher; after the delay, the loop
                            // subscribes a new starter for the same VIN.
                            withContext(Dispatchers.IO) {
                                AppLogger.debug { describeInvalidation(vin) }
                                rpaStarter.close()
                            }

                            delay(RETRY_DELAY)
                        }
                    } catch (e: CancellationException) {
                        AppLogger.debug { describeCancellation(vin) }
                        rpaStarter?.close()
                        throw e
                    }
                }
            }
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(
                    stopTimeoutMillis = 1000L,
                    replayExpirationMillis = 0
                ),
                replay = 1,
            )
    }

    private fun describeStart(au: RpaStarter?, s: String, bu: RpaStarterConfiguration): String =
        "buildVehicleRpaStarterFlow: ${au} for ${s} & ${bu}"

    private fun describeInvalidated(au: RpaStarter?): String {
        return "buildVehicleRpaStarterFlow: ${au} was invalidated"
    }

    private fun describeCancellation(s: String): String {
        return "buildVehicleRpaStarterFlow: rpaStarter for vin ${s} is closed due to cancellation"
    }

    private fun describeInvalidation(s: String): String {
        return "buildVehicleRpaStarterFlow: rpaStarter for vin ${s} is closed due to invalidation"
    }

    companion object {
        /**
         * Pause between subscription attempts, used both after a null starter and after an
         * invalidated starter is closed.
         */
        private val RETRY_DELAY = 200.milliseconds
    }
}
