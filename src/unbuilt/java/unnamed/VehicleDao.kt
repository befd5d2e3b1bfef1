package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface VehicleDao {

    /**
     * Flat row shape from getRequestFlow; which of gen1Data and genXData must be non-null depends
     * on type, and getFlow enforces that.
     */
    data class QueriedVehicle(
        val vin: String,
        val name: String,
        val color: Endpoint,
        val isCorrupted: Boolean,
        val type: ConnectionInfo.ConnectionType,
        val gen1Data: Gen1VehicleData?,
        val genXData: GenXOnlineVehicleData?
    )

    suspend fun storeGen1Data(data: Gen1VehicleData)

    suspend fun storeGenX(data: GenXOnlineVehicleData)

    suspend fun sendRequest(request: ConnectionInfo)

    fun getRequestFlow(): Flow<List<QueriedVehicle>>

    suspend fun processGenXItem(response: GenXOnlineVehicleData)

    suspend fun updateColor(vin: String, color: Endpoint)

    suspend fun renameVehicle(vin: String, name: String)

    suspend fun processEach(requests: List<VehicleEntity>) {
        /**
         * Runs one item at a time; the first exception stops the loop, and items already processed
         * are not undone here.
         */
        requests.forEach { processSingle(it) }
    }

    suspend fun processEachGenX(responses: List<GenXOnlineVehicleData>) {
        // Same rule as processEach: sequential, stops at the first failure.
        responses.forEach {
            processGenXItem(it)
        }
    }

    suspend fun findVehicle(vin: String): VehicleEntity?

    // Turns the raw joined rows into typed sessions; the matching data must be present for each type.
    fun getFlow(): Flow<List<VehicleEntity>> {
        val actual = this.getRequestFlow()
        return actual.map { vehicles ->
            vehicles.map { queried ->
                when (queried.type) {
                    // A GEN1 or GENX_ONLINE row with null data makes checkNotNull throw
                    // IllegalStateException, which ends the flow for its collectors rather than
                    // skipping that row. QR_PAIRED rows ignore both data fields.
                    ConnectionInfo.ConnectionType.GEN1 -> {
                        VehicleEntity.Gen1Session(
                            queried.vin,
                            queried.name,
                            queried.color,
                            queried.isCorrupted,
                            checkNotNull(queried.gen1Data)
                        )
                    }

                    ConnectionInfo.ConnectionType.GENX_ONLINE -> {
                        VehicleEntity.GenXOnlineSession(
                            queried.vin,
                            queried.name,
                            queried.color,
                            queried.isCorrupted,
                            checkNotNull(queried.genXData)
                        )
                    }

                    ConnectionInfo.ConnectionType.QR_PAIRED -> {
                        VehicleEntity.QrPairedSession(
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

    suspend fun processSingle(request: VehicleEntity) {
        val connectionInfo = request.toRequest()
        // The request goes out before the type-specific data is stored, so a throwing sendRequest
        // stores nothing. QR-paired sessions store nothing more.
        this.sendRequest(connectionInfo)
        when (request) {
            is VehicleEntity.Gen1Session -> {
                this.storeGen1Data(request.gen1Data)
            }
            is VehicleEntity.GenXOnlineSession -> {
                this.storeGenX(request.genXData)
            }
            is VehicleEntity.QrPairedSession -> {}
        }
    }

}
