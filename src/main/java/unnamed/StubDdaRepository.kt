/*
 * Simulates devices for DdaManager, one per StubType, with each paired flag kept in a Preferences
 * DataStore. A combined flow rebuilds the stub list whenever the stored flags or the in-session
 * pairing id change, and derived flows publish the paired list, the in-range list and change
 * ticks. Pairing takes two calls in order: pairDda records the requested id and emits a pairing
 * key, then reportAcceptedPairingKey finds the requested stub and either writes a paired flag or
 * emits an error. deleteDda writes the flag back to false and reports success.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import technology.cariad.cat.gen1.generated.GeneratedBleSystemPairingState
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedPairingError
import unnamed.DdaManager.DdaDeletionCompletedResult
import unnamed.DdaManager.DdaPairingCompletedResult
import unnamed.DdaManager.ErrorMessage
import unnamed.DdaManager.PairingKey

class StubDdaRepository(
    private val appContext: Context,
    scope: CoroutineScope
) : DdaManager {

    companion object {
        // Extension property for DataStore creation
        private val Context.stubDataStore: DataStore<Preferences> by preferencesDataStore(name = "stub_data_store")

        /**
         * Factory for creating stub pairing errors
         */
        private object PairingErrorFactory {
            private class StubPairingError(
                private val pairingState: GeneratedBleSystemPairingState,
                private val description: String
            ) : technology.cariad.cat.gen1.generated.GeneratedPairingError() {
                override fun blePairingState() = pairingState
                override fun errorDescription() = description
            }

            // Picks the pairing state and default text from the stub type. Every type other than
            // the two failure types falls to UNKNOWN, and a non-null customDescription replaces
            // the default text. The callers here pass only the type.
            fun createError(stubType: StubType, customDescription: String? = null): technology.cariad.cat.gen1.generated.GeneratedPairingError {
                val state: GeneratedBleSystemPairingState
                val description: String

                when (stubType) {
                    StubType.SystemPairingFailed -> {
                        state = GeneratedBleSystemPairingState.SYSTEMPAIRINGSSHOULDBECHECKED
                        description = customDescription ?: "system pairing failed"
                    }
                    StubType.AppPairingFailed -> {
                        state = GeneratedBleSystemPairingState.SMARTPHONESYSTEMPAIRINGMUSTBEDELETED
                        description = customDescription ?: "pairing key was not acknowledged"
                    }
                    else -> {
                        state = GeneratedBleSystemPairingState.UNKNOWN
                        description = customDescription ?: "pairing failed"
                    }
                }

                return StubPairingError(state, description)
            }
        }
    }

    // Session-lokaler Pairing-State
    private val _pairingState = MutableStateFlow<String?>(null)

    // Neu evaluieren, wenn sich DataStore oder Pairing-State ändert
    private val stubsFlow: Flow<Map<StubType, DdaStub>> = combine(
        appContext.stubDataStore.data,
        _pairingState
    ) { prefs, currentlyPairingId ->
        val map = mutableMapOf<StubType, DdaStub>()

        // Ids come from enum ordinals, so a type with ordinal 2 becomes "StubDDA02". Reordering
        // StubType changes every id and so the stored preference each stub reads.
        StubType.values().forEach { type ->
            val deviceIdentifier = "StubDDA0${type.ordinal}"

            // A missing preference counts as not paired.
            val persistedPaired = prefs[buildPairedKey(deviceIdentifier)] ?: false
            // PairingLost never reports paired, even when true is stored.
            val isPaired = persistedPaired && type != StubType.PairingLost
            // An unpaired stub is always in range. A paired stub is out of range only for
            // NotInRangeAfterPairing.
            val isInRangeValue = !isPaired || type != StubType.NotInRangeAfterPairing

            map[type] = DdaStub(
                deviceIdentifier,
                "${deviceIdentifier}_${type.name}",
                isPaired = isPaired,
                isInRange = isInRangeValue,
                isPairingRequested = deviceIdentifier == currentlyPairingId,
                stubType = type
            )
        }

        // Eager sharing with replay 1 keeps the latest map, so stubs.first() returns at once
        // instead of waiting for a fresh emission.
        map
    }.shareIn(scope, SharingStarted.Eagerly, replay = 1)

    private val stubs = stubsFlow.map { it.values.toList() }
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    // Vorberechnete Flows für beide Query-Typen
    private val inRangeDdas = stubs.map { list -> list.filter { it.isInRange } }
    private val pairedDdas = stubs.map { list -> list.filter { it.isPaired } }

    /**
     * Drops the list and emits Unit on each rebuild, so observers learn only that something
     * changed.
     */
    private val ddaChanges = stubs.map { }

    private val _ddaUpdateFlow = MutableSharedFlow<Unit>()

    /**
     * Emits a single empty map and then completes.
     */
    private val emptyDdaStates = flowOf(emptyMap<String, String>())

    private fun buildPairedKey(deviceIdentifier: String): Preferences.Key<Boolean> =
        booleanPreferencesKey("is_paired_$deviceIdentifier")

    override fun observeDdaStateChanges(): Flow<Unit> = ddaChanges

    override fun observeDdaSystemStates(): Flow<Map<String, String>> = emptyDdaStates

    override suspend fun reportAcceptedPairingKey(success: Boolean) {
        // Only the stub whose id matches _pairingState is requested. With no pending pairDda, the
        // method returns and emits nothing.
        val ddaStub = stubs.first().find { it.isPairingRequested }
            ?: return

        // On failure _pairingState is left set, so the same stub stays requested and a later
        // report can retry it.
        val resultError = if (!success || ddaStub.stubType == StubType.AppPairingFailed) {
            PairingErrorFactory.createError(ddaStub.stubType)
        } else {
            // Clearing the id makes combine rebuild the list, so isPairingRequested turns false.
            _pairingState.value = null

            appContext.stubDataStore.edit { prefs ->
                prefs[buildPairedKey(ddaStub.key)] = true
            }
            null
        }

        _ddaReportPairingCompletedFlow.emit(
            DdaPairingCompletedResult(ddaStub, resultError)
        )
    }

    override fun observeDdaList(): Flow<List<DdaStub>> = pairedDdas

    override fun observeDdas(): Flow<List<DdaStub>> = inRangeDdas

    override suspend fun pairDda(dda: GeneratedDDA) {
        // The lookup compares the stub id with dda.deviceIdentifier(). An unknown device is only
        // logged, and no result is emitted.
        val ddaStub = stubs.first().find { it.deviceIdentifier == dda.deviceIdentifier() }

        if (ddaStub == null) {
            AppLogger.error { "Could not pairToDDA(vin: ${dda.vin()})! Unknown & not found!" }
            return
        }

        // SystemPairingFailed → sofort Error
        if (ddaStub.stubType == StubType.SystemPairingFailed) {
            // This type fails before any pairing key is issued, and _pairingState stays unchanged.
            val error = PairingErrorFactory.createError(ddaStub.stubType)
            _ddaReportPairingCompletedFlow.emit(DdaPairingCompletedResult(dda, error))
            return
        }

        // Setting the id triggers a rebuild. reportAcceptedPairingKey then looks for the stub with
        // isPairingRequested.
        _pairingState.value = ddaStub.key

        // A MutableSharedFlow with no replay drops this key when nobody collects. With collectors,
        // emit suspends until each has received it.
        _pairingKeyFlow.emit(PairingKey(ddaStub.key))
    }

    // Pairing result flow, populated from pairToDDA & reportDdaPairingCompleted
    private val _ddaReportPairingCompletedFlow = MutableSharedFlow<DdaPairingCompletedResult>()
    /**
     * Callers get the mutable flow itself, not a read-only view.
     */
    override fun observeDdaPairings(): MutableSharedFlow<DdaPairingCompletedResult> =
        _ddaReportPairingCompletedFlow

    private val _pairingKeyFlow = MutableSharedFlow<PairingKey>()
    override fun observePairingKey(): MutableSharedFlow<PairingKey> = _pairingKeyFlow

    // Deletion results
    override fun observeDdaDeletions(): MutableSharedFlow<DdaDeletionCompletedResult> = _ddaDeleteFlow

    /**
     * Declared after its getter, but it is initialised with the instance, before any method can
     * run.
     */
    private val _ddaDeleteFlow = MutableSharedFlow<DdaDeletionCompletedResult>()

    override suspend fun deleteDda(deviceIdentifier: String) {
        // An unknown id returns without writing or emitting.
        val ddaStub = stubs.first().find { it.deviceIdentifier == deviceIdentifier }
            ?: return

        appContext.stubDataStore.edit { prefs ->
            prefs[buildPairedKey(ddaStub.key)] = false
        }

        // Deletion completed → DdaPairingDeleteResult
        _ddaDeleteFlow.emit(DdaDeletionCompletedResult(true, deviceIdentifier))
    }

    // The stub DDAs delete no pairing on their own, so no error comes.
    override fun observeErrors(): Flow<ErrorMessage?> = emptyFlow()
}
