/*
 * Turns the callback-based DDA manager wrapper into Kotlin flows, and passes pairing, deletion and
 * key-acknowledgement calls straight to it. Each observer subclass turns wrapper callbacks into
 * values sent into a ProducerScope, and convertObservable keeps it registered only while a
 * collector runs. Bluetooth availability controls scanning: scanning runs while availability is
 * AVAILABLE and someone collects, and each scan start restarts the in-range and state-signal
 * flows. Shared flows live in the given scope and replay at most one value, and the eager ones
 * register their observers as soon as the manager is built.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import technology.cariad.cat.gen1.ble.ARCBLEManager
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapper
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver
import technology.cariad.cat.gen1.generated.GeneratedPairingError
import unnamed.AvailabilityProvider.Availability
import unnamed.DdaManager.DdaDeletionCompletedResult
import unnamed.DdaManager.DdaPairingCompletedResult
import unnamed.DdaManager.ErrorMessage
import unnamed.DdaManager.PairingKey

internal class DdaPairingManager(
    context: Context,
    val parentWrapper: GeneratedDDAManagerWrapper,
    bluetoothConnectionStatusProvider: AvailabilityProvider,
    scope: CoroutineScope
) : DdaManager {

    /**
     * The returned instance is not kept; the call is made only for its effect.
     */
    init {
        // Initialize ARCBLEManager
        ARCBLEManager.getInstance(context)
    }

    //region Flows

    // Scans for DDAs while bluetooth is available and the flow is collected.
    private val bluetoothDdaState: Flow<Unit> =
        bluetoothConnectionStatusProvider.stateFlow
            .transformLatest { availability: Availability ->
                if (availability != Availability.AVAILABLE) {
                    // transformLatest has already cancelled the previous block, which stopped
                    // scanning, and downstream flows get no new value.
                    return@transformLatest
                }
                parentWrapper.startScanningForDDAs()
                // Emitting only after scanning starts means downstream flows read the in-range
                // list once a scan is running.
                emit(Unit)
                try {
                    // Suspends until a new availability value arrives or the last subscriber
                    // leaves; either cancels this block, and finally stops the scan in both cases.
                    awaitCancellation()
                } finally {
                    // With replayExpirationMillis = 0 the replayed Unit is dropped as soon as
                    // subscribers are gone, so a later subscriber waits for a fresh scan start.
                    parentWrapper.stopScanningForDDAs()
                }
            }.shareIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 1)

    /**
     * Each scan start replaces the inner flow: onStart emits the current list, then each
     * ddasInRangeChanged callback re-reads the full list; the old observer is removed when the old
     * inner flow is cancelled.
     */
    private val ddasInRange: Flow<ArrayList<GeneratedDDA>> =
        bluetoothDdaState
            .transformLatest {
                emitAll(
                    convertObservable<ArrayList<GeneratedDDA>> { InRangeObserver(this, parentWrapper) }
                        .onStart { emit(parentWrapper.ddasInRange()) }
                )
            }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    private val ddaStateSignals: Flow<Unit> =
        bluetoothDdaState
            .transformLatest {
                // Emits nothing until the wrapper calls ddaStatesChanged after a scan has started.
                emitAll(convertObservable<Unit> { StatesSignalObserver(this) })
            }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Started eagerly, so SignalObserver stays registered for the life of the scope whether or not
     * anyone collects; with no replay, only active collectors see its signals.
     */
    private val ddaObserverLifetime: Flow<Unit> = callbackFlow {
        val observer = SignalObserver(this)
        parentWrapper.addObserver(observer)
        awaitClose {
            parentWrapper.removeObserver(observer)
        }
    }.shareIn(scope, SharingStarted.Eagerly)

    /**
     * These flows are not shared, so each collector registers its own observer.
     */
    private val pairingCompleted: Flow<DdaPairingCompletedResult> =
        convertObservable { PairingObserver(this) }

    private val deletionCompleted: Flow<DdaDeletionCompletedResult> =
        convertObservable { DeletionObserver(this) }

    private val pairingKey: Flow<PairingKey> =
        convertObservable { PairingKeyObserver(this) }

    // The observer is registered with the wrapper while the flow is collected.
    private val pairingError: Flow<ErrorMessage> =
        convertObservable { PairingErrorObserver(this) }

    /**
     * Must stay below ddaStateSignals, since observeDdaStateChanges() returns that property and
     * would return null if it were not yet set. The list is read once at start and again on each
     * state or SignalObserver signal.
     */
    private val pairedDdas: Flow<ArrayList<GeneratedDDA>> =
        merge(observeDdaStateChanges(), ddaObserverLifetime)
            .onStart { emit(Unit) }
            .map { parentWrapper.pairedDdas() }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Eager with one replayed value, so the map is read once at construction, re-read on each
     * ddaStatesChanged, and late collectors get the latest map at once.
     */
    private val ddaSystemStates: Flow<HashMap<String, String>> =
        convertObservable<Unit> { StatesObserver(this) }
            .onStart { emit(Unit) }
            .map { parentWrapper.ddagemViewModel().ddaSystemStates() }
            .shareIn(scope, SharingStarted.Eagerly, 1)

    //endregion

    //region Api

    override fun observeDdaStateChanges(): Flow<Unit> = ddaStateSignals

    override fun observeDdas(): Flow<List<GeneratedDDA>> = ddasInRange

    override fun observeDdaList(): Flow<List<GeneratedDDA>> = pairedDdas

    override fun observeDdaSystemStates(): Flow<Map<String, String>> = ddaSystemStates

    override fun observeDdaPairings(): Flow<DdaPairingCompletedResult> = pairingCompleted

    override fun observeErrors(): Flow<ErrorMessage?> = pairingError

    override fun observeDdaDeletions(): Flow<DdaDeletionCompletedResult?> = deletionCompleted

    override fun observePairingKey(): Flow<PairingKey> = pairingKey

    override suspend fun pairDda(dda: GeneratedDDA) {
        // The outcome is not returned here; it reaches observeDdaPairings when the wrapper calls
        // ddaPairingCompleted.
        parentWrapper.pairToDDA(dda)
    }

    override suspend fun deleteDda(dda: String) {
        parentWrapper.deleteDdaFromKeychain(dda)
    }

    override suspend fun reportAcceptedPairingKey(didAccept: Boolean) {
        parentWrapper.pairingKeyAknowledged(didAccept)
    }

    //endregion

    //region Flow observers

    class PairingErrorObserver(
        producer: ProducerScope<ErrorMessage>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<ErrorMessage> = producer
        override fun didDeletePairingDueToError(message: String?) {
            // A null message still produces an event, so collectors learn of the deleted pairing
            // even without text.
            val pureMessage = ErrorMessage(message ?: "")
            // trySend never blocks the callback; if the channel buffer is full the value is
            // dropped.
            scope.trySend(pureMessage)
        }
    }

    class PairingKeyObserver(
        producer: ProducerScope<PairingKey>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<PairingKey> = producer
        override fun displayPairingKey(pairingKey: String?) {
            // A null key sends no event.
            pairingKey?.let {
                val model = PairingKey(it)
                scope.trySend(model)
            }
        }
    }

    class PairingObserver(
        producer: ProducerScope<DdaPairingCompletedResult>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<DdaPairingCompletedResult> = producer
        override fun ddaPairingCompleted(
            dda: GeneratedDDA?,
            pairingError: GeneratedPairingError?
        ) {
            // With a null dda no result is sent, even if pairingError is set.
            dda?.let {
                val model = DdaPairingCompletedResult(
                    vehicle = dda,
                    error = pairingError
                )
                scope.trySend(model)
            }
        }
    }

    class DeletionObserver(
        producer: ProducerScope<DdaDeletionCompletedResult>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<DdaDeletionCompletedResult> = producer
        override fun ddaDeletionCompleted(
            didSucceed: Boolean,
            ddaIdentifier: String?
        ) {
            // With a null identifier no result is sent, whatever didSucceed is.
            ddaIdentifier?.let {
                val model = DdaDeletionCompletedResult(
                    ddaIdentifier = ddaIdentifier,
                    successful = didSucceed
                )
                scope.trySend(model)
            }
        }
    }

    /**
     * Three different callbacks become the same Unit signal, which only tells pairedDdas to
     * re-read the paired list.
     */
    class SignalObserver(
        producer: ProducerScope<Unit>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<Unit> = producer
        override fun ddasInRangeChanged() {
            scope.trySend(Unit)
        }

        override fun ddaPairingCompleted(
            dda: GeneratedDDA?,
            pairingError: GeneratedPairingError?
        ) {
            scope.trySend(Unit)
        }

        override fun didDeletePairingDueToError(message: String?) {
            scope.trySend(Unit)
        }
    }

    class StatesObserver(
        producer: ProducerScope<Unit>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<Unit> = producer
        /**
         * Feeds ddaSystemStates, which re-reads the states map on each signal.
         */
        override fun ddaStatesChanged() {
            scope.trySend(Unit)
        }
    }

    class StatesSignalObserver(
        producer: ProducerScope<Unit>
    ) : DdaManagerWrapperObserverAdapter() {
        val scope: ProducerScope<Unit> = producer
        /**
         * Feeds observeDdaStateChanges and, through it, pairedDdas.
         */
        override fun ddaStatesChanged() {
            scope.trySend(Unit)
        }
    }

    class InRangeObserver(
        producer: ProducerScope<ArrayList<GeneratedDDA>>,
        private val manager: GeneratedDDAManagerWrapper
    ) : DdaManagerWrapperObserverAdapter() {
        private val scope: ProducerScope<ArrayList<GeneratedDDA>> = producer
        override fun ddasInRangeChanged() {
            // Reads the whole list on the thread of the callback instead of trusting a value
            // passed in.
            val ddasInRange = manager.ddasInRange()
            scope.trySend(ddasInRange)
        }
    }

    // Registers the created observer while the flow is collected.
    private fun <T> convertObservable(
        createObserver: ProducerScope<T>.() -> GeneratedDDAManagerWrapperObserver
    ): Flow<T> {
        // awaitClose keeps the flow open until the collector cancels, then removes the observer;
        // callbackFlow throws if its block ends without it.
        return callbackFlow {
            val observer = createObserver(this)
            parentWrapper.addObserver(observer)
            awaitClose { parentWrapper.removeObserver(observer) }
        }
    }

    //endregion

}
