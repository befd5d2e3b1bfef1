/*
 * Packs a 24-bit global service ID, an 8-bit message ID and a direction byte into the upper 40
 * bits of one Long, and unpacks such a Long through the secondary constructor; the companion holds
 * the VEH request and response pair.
 */
package technology.cariad.cat.genx.protocol

data class Address(
    val globalServiceID: GlobalServiceID,
    val globalMessageID: UByte,
    val addressDirection: AddressDirection
) {
    companion object {
        /**
         * Raw value 0x5645480000000000: 'V','E','H' give 0x564548 shifted to bit 40, message 0,
         * direction 0.
         */
        val vehicleDataRequest = Address(
            globalServiceID = GlobalServiceID('V', 'E', 'H'),
            globalMessageID = 0U,
            addressDirection = AddressDirection.PhoneToVehicle
        )

        val vehicleDataResponse = Address(
            globalServiceID = GlobalServiceID('V', 'E', 'H'),
            globalMessageID = 1U,
            addressDirection = AddressDirection.VehicleToPhone
        )
    }

    // Layout: global service ID from bit 40, global message ID from bit 32, direction from bit 24
    val rawValue: Long =
        (globalServiceID.asUInt().toLong() and 0xFFFFFFFF shl 40) or
        (globalMessageID.toLong() and 0xFFL shl 32) or
        (addressDirection.rawValue.toLong() and 0xFFL shl 24)

    /**
     * The low 24 bits of the input are dropped, so Address(x).rawValue equals x with those bits
     * cleared.
     */
    constructor(rawValue: Long) : this(
        globalServiceID = with(GlobalServiceID) { rawValue.toULong().and(0xFFFFFF0000000000UL).shr(40).toUInt().asGlobalServiceID() },
        globalMessageID = rawValue.and(0xFF00000000).shr(32).toUByte(),
        addressDirection = with(AddressDirection) { rawValue.and(0xFF000000).shr(24).toByte().asAddressDirection() }
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return "Address(globalServiceID=${globalServiceID}, globalMessageID=${globalMessageID}, addressDirection=${addressDirection}, rawValue=${rawValue.toULong().toHexString()})"
    }
}
