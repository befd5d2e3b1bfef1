package technology.cariad.cat.genx.protocol

/**
 * Handles messages whose address matches one of its addresses exactly.
 */
abstract class InternalC2PMessageHandler {

    /**
     * The three characters that represent this service, called global service ID.
     */
    abstract val globalServiceID: GlobalServiceID

    abstract val addresses: List<Address>

    override fun toString(): String {
        return "InternalC2PService(globalServiceId = $globalServiceID, addresses = ${addresses.size})"
    }

    /**
     * Needs exact 64-bit equality, so an address with nonzero low 24 bits never matches.
     */
    fun canHandle(address: Long) = addresses.any { it.rawValue == address }

    /**
     * @param rawAddress The raw value of the address
     * @param rawPriority The raw value of the priority
     * @param requiresQueuing Indicates whether the downstream payload has to be buffered or not on service layer
     * @param data The payload of the message
     */
    abstract fun handleMessage(rawAddress: Long, rawPriority: Byte, requiresQueuing: Boolean, data: ByteArray): Boolean
}
