package unnamed

/** One row of the gen1_data table: how a Gen1 vehicle is found over Bluetooth. */
data class Gen1Data(
    val vin: String,
    val deviceIdentifier: String,
    val bluetoothName: String,
)
