package technology.cariad.cat.genx

/**
 * Each transport carries its byte code 0 to 2, which Byte.transportType maps back to the entry.
 */
enum class TransportType(internal val cgxTransportType: Byte) {
    BLE(0),
    IAP2(1),
    WIFI(2)
}
