/*
 * Defines a manager for DDA entries. It exposes their lists, errors, pairing and deletion results,
 * system states and pairing keys as flows, and offers suspend calls to pair, delete and answer a
 * pairing key. It also gives default implementations of the vehicle observer methods it inherits.
 * Each one takes a DDA list flow and wraps it in a private Flow class. On every collection, that
 * class collects the upstream and turns each emitted list into one Boolean for the entry whose VIN
 * equals the session id.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedPairingError

interface DdaManager : DdaStateObserver, VehicleStateObserver, VehicleStatusObserver {
    fun observeDdaList(): Flow<List<GeneratedDDA>>
    fun observeErrors(): Flow<ErrorMessage?>
    fun observeDdas(): Flow<List<GeneratedDDA>>
    fun observeDdaPairings(): Flow<DdaPairingCompletedResult>
    fun observeDdaDeletions(): Flow<DdaDeletionCompletedResult?>
    fun observeDdaStateChanges(): Flow<Unit>
    fun observeDdaSystemStates(): Flow<Map<String, String>>
    fun observePairingKey(): Flow<PairingKey>

    suspend fun pairDda(dda: GeneratedDDA)

    suspend fun deleteDda(dda: String)

    suspend fun reportAcceptedPairingKey(didAccept: Boolean)

    data class DdaPairingCompletedResult(
        val vehicle: GeneratedDDA,
        val error: GeneratedPairingError?,
    )

    data class DdaDeletionCompletedResult(
        val successful: Boolean,
        val ddaIdentifier: String,
    )

    /**
     * Value classes keep a pairing key and an error message from being mixed up with other
     * strings, and the compiler can keep them unboxed where it is able to.
     */
    @JvmInline
    value class PairingKey(val pairingKey: String)

    @JvmInline
    value class ErrorMessage(val errorMessage: String)

    override fun observeNeedsDdaUpdate(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        // observeDdas() runs when this method is called, not when the result is collected. Each
        // collector of the returned flow collects that same upstream object again.
        val ddaFlow = observeDdas()
        return NeedsDdaUpdateCollector(ddaFlow, vehicle)
    }

    override fun observeNeedsAppUpdate(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas()
        return NeedsAppUpdateCollector(ddaFlow, vehicle)
    }

    override fun observeInParkingState(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas()
        return InParkingStateCollector(ddaFlow, vehicle)
    }

    override fun observePlayProtectionActive(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas()
        return PlayProtectionCollector(ddaFlow, vehicle)
    }

    // Emits true while no DDA with the vehicle's VIN is listed.
    override fun observeDdaAbsence(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        // Unlike the other observer methods, this one reads observeDdaList() instead of
        // observeDdas().
        val ddaFlow = observeDdaList()
        return DdaAbsenceCollector(ddaFlow, vehicle)
    }

    // Emits true while a DDA with the vehicle's VIN is listed.
    override fun observeDdaPresence(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas()
        return DdaPresenceCollector(ddaFlow, vehicle)
    }

    override fun observePulloutAvailable(
        vehicle: StoredVehicle.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas()
        return PulloutAvailableCollector(ddaFlow, vehicle)
    }

    /**
     * Each collector class below emits one value per upstream list, including repeats of the same
     * Boolean. It completes when the upstream completes, and exceptions from the upstream pass
     * through to the caller of collect.
     */
    private class NeedsDdaUpdateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // Only the first DDA with a matching VIN counts. With no match or an empty list, false
            // is emitted. For example, a list with VINs A and B checked against session id C
            // yields false.
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.id }?.needsDDAUpdate() ?: false)
            }
        }
    }

    private class NeedsAppUpdateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.id }?.needsAppUpdate() ?: false)
            }
        }
    }

    private class InParkingStateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // A missing entry reads as not parked, so a false here cannot tell a parked-state
            // answer apart from an absent DDA.
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.id }?.isInParkingState() ?: false)
            }
        }
    }

    private class PlayProtectionCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.id }?.isPlayProtectionActive() ?: false)
            }
        }
    }

    private class DdaPresenceCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // An empty list yields false here, because any() needs at least one match.
            collector.collect { ddas ->
                observer.emit(ddas.any { it.vin() == vehicle.id })
            }
        }
    }

    private class DdaAbsenceCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // An empty list yields true, because none() holds when nothing matches. This is the
            // negation of the presence test, but it runs over its own upstream.
            collector.collect { ddas ->
                observer.emit(ddas.none { it.vin() == vehicle.id })
            }
        }
    }

    private class PulloutAvailableCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: StoredVehicle.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // As with the other per-VIN checks, an absent DDA emits false rather than waiting for
            // the entry to appear.
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.id }?.isPulloutAvailable() ?: false)
            }
        }
    }
}
