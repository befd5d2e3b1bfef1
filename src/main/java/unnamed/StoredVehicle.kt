package unnamed

/**
 * A stored vehicle, one row of the vehicle table with the data of its connection type: paired over
 * Gen1 Bluetooth, paired by QR code, or online (GenX). id is the VIN.
 */
sealed class StoredVehicle {
    abstract val id: String
    abstract val name: String
    abstract val color: VehicleColor
    abstract val isCorrupted: Boolean

    /** The vehicle list's lines: the name, and the VIN after its prefix. */
    val label: String get() = name

    /** The name the help screen's remove-pairing steps give the vehicle. */
    val token: String get() = name
    val subtitle: String? get() = id

    data class Gen1Session(
        override val id: String,
        override val name: String,
        override val color: VehicleColor,
        override val isCorrupted: Boolean,
        val gen1Data: Gen1Data,
    ) : StoredVehicle()

    data class GenXOnlineSession(
        override val id: String,
        override val name: String,
        override val color: VehicleColor,
        override val isCorrupted: Boolean,
        val genXData: GenXOnlineVehicleData,
    ) : StoredVehicle()

    data class QrPairedSession(
        override val id: String,
        override val name: String,
        override val color: VehicleColor,
        override val isCorrupted: Boolean,
    ) : StoredVehicle()

    /** The vehicle table's row of this vehicle. */
    fun toRequest(): ConnectionInfo = ConnectionInfo(
        id, name, color, isCorrupted,
        when (this) {
            is Gen1Session -> ConnectionInfo.ConnectionType.GEN1
            is GenXOnlineSession -> ConnectionInfo.ConnectionType.GENX_ONLINE
            is QrPairedSession -> ConnectionInfo.ConnectionType.QR_PAIRED
        },
    )
}
