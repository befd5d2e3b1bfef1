@file:JvmName("TransportTypeKt")

package technology.cariad.cat.genx

// Unknown values fall back to BLE.
val Byte.transportType: TransportType get() {
    // The map is rebuilt on every call. For example, 7 maps to BLE.
    return TransportType.entries
        .associateBy { it.cgxTransportType }
        .getOrDefault(this, TransportType.BLE)
}
