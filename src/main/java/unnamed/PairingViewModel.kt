/*
 * Runs a pairing screen. A boolean switch turns discovery on and off. While it is on, the DDAs
 * from the current manager that are in pairing mode and not yet paired are published as state, and
 * a second state reports whether the search has found nothing within a timeout. pairingResults
 * starts pairing with a chosen DDA and turns key prompts, errors and finished pairings into
 * PairingState values, saving the vehicle on success. If the DDA is missing from the current list,
 * that result flow completes without emitting anything.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedPairingError

class PairingViewModel(
    private val ddaManagerProvider: DdaManagerProvider,
    private val vehicleManager: VehicleStore,
) : ViewModel() {
    /**
     * Every change restarts both derived flows, because they use flatMapLatest and
     * transformLatest.
     */
    private val pairingModeSwitch = MutableStateFlow(false)

    /**
     * This flow is shared only while collected. Switching off cancels the upstream but emits
     * nothing, so the state keeps its last list.
     */
    val pairableDdas: StateFlow<List<GeneratedDDA>> =
        pairingModeSwitch.flatMapLatest { pairing ->
            if (pairing) {
                pairableDdasFlow()
            } else {
                emptyFlow()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * This flow starts eagerly and emits false on every switch change. For example, if nothing is
     * found in 10 seconds it emits true; a DDA then appearing emits false, and the list emptying
     * again emits true 10 seconds later.
     */
    val searchTimedOut: StateFlow<Boolean> = pairingModeSwitch.transformLatest { pairing ->
        emit(false)
        if (!pairing) return@transformLatest
        @Suppress("MagicNumber")
        val empty = withTimeoutOrNull(SEARCH_TIMEOUT) { pairableDdas.first { !it.isNullOrEmpty() } } == null
        emit(empty)
        // For the rest of this pairing session, the flow then tracks every list change.
        emitAll(
            pairableDdas.transformLatest {
                if (it.isNotEmpty()) {
                    // Something was found, so the search is no longer considered timed out.
                    emit(false)
                } else {
                    // Search has timed out. Show 'nothing found'.
                    delay(SEARCH_TIMEOUT)
                    emit(true)
                }
            },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The list comes from whichever manager settingsState currently holds, and a new manager
     * replaces the previous observation.
     */
    private fun pairableDdasFlow() =
        ddaManagerProvider.settingsState
            .flatMapLatest { it.observeDdas() }
            .map { it.filter { dda -> dda.isInPairingMode() && !dda.isPaired() } }

    fun enablePairingMode() {
        pairingModeSwitch.value = true
    }

    fun disablePairingMode() {
        pairingModeSwitch.value = false
    }

    /**
     * Each call builds its own retry signal, so one result flow's retries do not restart another.
     */
    fun pairingResults(selectedVehicle: GeneratedDDA) =
        run {
            // emits to trigger a retry
            val retrySignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

            // Each signal restarts the chain below, which cancels the running
            // collectPairingResults flow and calls pairDda again.
            retrySignal
                .onStart { emit(Unit) } // initial signal
                .flatMapLatest {
                    ddaManagerProvider.settingsState
                }.flatMapLatest { ddaManager ->
                    collectPairingResults(ddaManager, selectedVehicle) {
                        retrySignal.tryEmit(Unit)
                    }
                }
        }

    private fun collectPairingResults(
        ddaManager: DdaManager,
        dda: GeneratedDDA,
        retry: () -> Unit,
    ): Flow<PairingState> =
        channelFlow {
            // Only the device identifiers are compared, not the DDA objects themselves.
            val target = pairableDdas.first().firstOrNull {
                it.deviceIdentifier() == dda.deviceIdentifier()
            } ?: return@channelFlow

            // Each key becomes a DisplayPairingKey. Its acknowledge callback launches inside this
            // flow's scope, so the report is cancelled along with the flow.
            launch {
                ddaManager.observePairingKey().collect { pairingKey ->
                    send(
                        PairingState.DisplayPairingKey(
                            pairingKey = pairingKey.pairingKey,
                            onAcknowledge = { shouldDeleteStored ->
                                // Fire-and-forget.
                                launch {
                                    ddaManager.reportAcceptedPairingKey(shouldDeleteStored)
                                }
                            },
                        ),
                    )
                }
            }

            launch {
                // Results for other device identifiers are skipped. An error yields
                // CancelledWithError carrying the retry callback, and success stores a Gen1Session
                // with a fixed colour.
                ddaManager.observeDdaPairings().collect { result ->
                    if (result.vehicle.deviceIdentifier() != dda.deviceIdentifier()) {
                        return@collect
                    }
                    val error = result.error
                    if (error != null) {
                        send(PairingState.CancelledWithError(error, dda.userFriendlyName(), retry))
                    } else {
                        with(result.vehicle) {
                            vehicleManager.saveAndSelectVehicle(
                                StoredVehicle.Gen1Session(
                                    vin(),
                                    userFriendlyName(),
                                    VehicleColor.PURE_WHITE,
                                    false,
                                    Gen1Data(vin(), deviceIdentifier(), userFriendlyName()),
                                ),
                            )
                        }
                        // Sent only after saveAndSelectVehicle returns.
                        send(PairingState.Idle)
                    }
                }
            }

            // Dismissed is sent before pairDda is called.
            launch {
                send(PairingState.Dismissed)
                ddaManager.pairDda(target)
            }

            // This keeps the channel open until the collector cancels, so all three child
            // coroutines keep running.
            awaitClose()
        }

    /**
     * These are the states a result flow emits; both callbacks are carried inside the state
     * objects.
     */
    sealed interface PairingState {
        object Idle : PairingState

        data class DisplayPairingKey(
            val pairingKey: String,
            val onAcknowledge: (deleteStored: Boolean) -> Unit,
        ) : PairingState

        object Dismissed : PairingState

        data class CancelledWithError(
            val error: GeneratedPairingError,
            val userFriendlyDDAName: String,
            val retry: () -> Unit,
        ) : PairingState
    }

    companion object {
        /**
         * This timeout applies both to the first wait and to every later wait on an empty list.
         */
        private val SEARCH_TIMEOUT = 10.seconds
    }
}
