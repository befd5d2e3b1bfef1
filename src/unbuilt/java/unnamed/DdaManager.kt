package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedPairingError

/**
 * Each status query below wraps one DDA list flow and maps every list it emits to one Boolean for
 * a single vehicle's VIN. Repeated equal values are emitted again, and each collection collects
 * the source afresh.
 */
internal interface DdaManager : DdaStateObserver, VehicleStateObserver, VehicleStatusObserver {
    val observeDdaList: Flow<List<GeneratedDDA>>
    val observeErrors: Flow<ErrorMessage?>
    val observeDdas: Flow<List<GeneratedDDA>>
    val observeDdaPairings: Flow<DdaPairingCompletedResult>
    val observeDdaDeletions: Flow<DdaDeletionCompletedResult?>

    suspend fun pairDda(pairingKey: PairingKey): DdaRequestResult

    suspend fun deleteDda(dda: GeneratedDDA): DdaRequestResult

    suspend fun reportDeletionResult(successful: Boolean): DdaReportDeletionResult

    data class DdaPairingCompletedResult(
        val vehicle: GeneratedDDA,
        val error: GeneratedPairingError?,
    )

    data class DdaDeletionCompletedResult(
        val successful: Boolean,
        val ddaIdentifier: String,
    )

    @JvmInline
    value class PairingKey(val pairingKey: String)

    @JvmInline
    value class ErrorMessage(val errorMessage: String)

    override fun observeNeedsDdaUpdate(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return NeedsDdaUpdateCollector(ddaFlow, vehicle)
    }

    override fun observeNeedsAppUpdate(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return NeedsAppUpdateCollector(ddaFlow, vehicle)
    }

    override fun observeInParkingState(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return InParkingStateCollector(ddaFlow, vehicle)
    }

    override fun observePlayProtectionActive(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return PlayProtectionCollector(ddaFlow, vehicle)
    }

    // Emits true while no DDA with the vehicle's VIN is listed.
    override fun observeDdaAbsence(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        // This reads observeDdaList, while presence and the other queries read observeDdas.
        // Absence is therefore not always the negation of presence.
        val ddaFlow = observeDdaList
        return DdaAbsenceCollector(ddaFlow, vehicle)
    }

    // Emits true while a DDA with the vehicle's VIN is listed.
    override fun observeDdaPresence(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return DdaPresenceCollector(ddaFlow, vehicle)
    }

    override fun observePulloutAvailable(
        vehicle: VehicleEntity.Gen1Session,
    ): Flow<Boolean> {
        val ddaFlow = observeDdas
        return PulloutAvailableCollector(ddaFlow, vehicle)
    }

    /**
     * For a VIN matched by several DDAs, only the first in list order decides. With no match or an
     * empty list, it emits false.
     */
    private class NeedsDdaUpdateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            // Emitting from inside the source's collect keeps the downstream in the collector's
            // coroutine context. A list arrives, one Boolean leaves.
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.vin }?.needsDDAUpdate() ?: false)
            }
        }
    }

    private class NeedsAppUpdateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.vin }?.needsAppUpdate() ?: false)
            }
        }
    }

    private class InParkingStateCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.vin }?.isInParkingState() ?: false)
            }
        }
    }

    private class PlayProtectionCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.vin }?.isPlayProtectionActive() ?: false)
            }
        }
    }

    /**
     * Unlike the flag collectors, any() looks at every entry. With an empty list it emits false.
     */
    private class DdaPresenceCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.any { it.vin() == vehicle.vin })
            }
        }
    }

    /**
     * With an empty list, none() emits true. So the vehicle counts as absent until a DDA with its
     * VIN is listed.
     */
    private class DdaAbsenceCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.none { it.vin() == vehicle.vin })
            }
        }
    }

    /**
     * A missing DDA yields false, the same as one that reports pullout unavailable.
     */
    private class PulloutAvailableCollector(
        private val collector: Flow<List<GeneratedDDA>>,
        private val vehicle: VehicleEntity.Gen1Session,
    ) : Flow<Boolean> {
        override suspend fun collect(observer: FlowCollector<Boolean>) {
            collector.collect { ddas ->
                observer.emit(ddas.firstOrNull { it.vin() == vehicle.vin }?.isPulloutAvailable() ?: false)
            }
        }
    }
}
