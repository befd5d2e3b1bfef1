package unnamed

/** One row of the vehicle table; type tells which data table holds the rest. */
data class ConnectionInfo(
    val vin: String,
    val name: String,
    val color: VehicleColor,
    val isCorrupted: Boolean,
    val type: ConnectionType,
) {
    enum class ConnectionType { GEN1, GENX_ONLINE, QR_PAIRED }
}
