package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface VehicleSource {

    /**
     * Flat row shape from getRequestFlow; which of gen1Data and genXData must be non-null depends
     * on type, and resultFlow enforces that.
     */
    data class QueriedVehicle(
        val vin: String,
        val name: String,
        val color: VehicleColor,
        val isCorrupted: Boolean,
        val type: ConnectionInfo.ConnectionType,
        val gen1Data: Gen1Data?,
        val genXData: GenXOnlineVehicleData?
    )

    suspend fun storeGen1Data(data: Gen1Data)

    suspend fun storeGenX(data: GenXOnlineVehicleData)

    suspend fun storeVehicle(request: ConnectionInfo)

    fun getRequestFlow(): Flow<List<QueriedVehicle>>

    suspend fun updateGenX(response: GenXOnlineVehicleData)

    suspend fun updateColor(vin: String, color: VehicleColor)

    suspend fun renameVehicle(vin: String, name: String)

    suspend fun saveAll(requests: List<StoredVehicle>) {
        /**
         * Runs one item at a time; the first exception stops the loop, and items already processed
         * are not undone here.
         */
        requests.forEach { saveVehicle(it) }
    }

    suspend fun updateAllGenX(responses: List<GenXOnlineVehicleData>) {
        // Same rule as saveAll: sequential, stops at the first failure.
        responses.forEach {
            updateGenX(it)
        }
    }

    suspend fun deleteVehicle(vin: String)

    // Turns the raw joined rows into typed sessions; the matching data must be present for each type.
    val resultFlow: Flow<List<StoredVehicle>> get() {
        val actual = this.getRequestFlow()
        return actual.map { vehicles ->
            vehicles.map { queried ->
                when (queried.type) {
                    // A GEN1 or GENX_ONLINE row with null data makes checkNotNull throw
                    // IllegalStateException, which ends the flow for its collectors rather than
                    // skipping that row. QR_PAIRED rows ignore both data fields.
                    ConnectionInfo.ConnectionType.GEN1 -> {
                        StoredVehicle.Gen1Session(
                            queried.vin,
                            queried.name,
                            queried.color,
                            queried.isCorrupted,
                            checkNotNull(queried.gen1Data)
                        )
                    }

                    ConnectionInfo.ConnectionType.GENX_ONLINE -> {
                        StoredVehicle.GenXOnlineSession(
                            queried.vin,
                            queried.name,
                            queried.color,
                            queried.isCorrupted,
                            checkNotNull(queried.genXData)
                        )
                    }

                    ConnectionInfo.ConnectionType.QR_PAIRED -> {
                        StoredVehicle.QrPairedSession(
                            queried.vin,
                            queried.name,
                            queried.color,
                            queried.isCorrupted
                        )
                    }

                }
            }
        }
    }

    suspend fun saveVehicle(request: StoredVehicle) {
        val connectionInfo = request.toRequest()
        // The vehicle's row is stored before its type-specific data, so a throwing storeVehicle
        // stores nothing. QR-paired sessions store nothing more.
        this.storeVehicle(connectionInfo)
        when (request) {
            is StoredVehicle.Gen1Session -> {
                this.storeGen1Data(request.gen1Data)
            }
            is StoredVehicle.GenXOnlineSession -> {
                this.storeGenX(request.genXData)
            }
            is StoredVehicle.QrPairedSession -> {}
        }
    }

}
