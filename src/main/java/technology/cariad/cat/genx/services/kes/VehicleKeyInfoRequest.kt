package technology.cariad.cat.genx.services.kes

/**
 * Asks the vehicle for the keys of its outer antenna; the request carries no data.
 */
internal object VehicleKeyInfoRequest {
    val byteArray = byteArrayOf()
}
