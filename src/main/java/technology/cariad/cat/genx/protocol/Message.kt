package technology.cariad.cat.genx.protocol

/*
 *
 * @param address Combination of global service ID, global message ID, meta data and direction
 * @param priority Indicator for the vehicle to prioritize between messages
 * @param requiresQueuing Indicates whether the downstream payload has to be buffered or not on service layer
 * @param data The payload of the message
 */
data class Message(
    val address: Address,
    val priority: Priority,
    val requiresQueuing: Boolean,
    val data: ByteArray
) {
    /**
     * Lets extension functions be declared on Message.Companion.
     */
    companion object {}
    /**
     * Builds a Message from raw wire values and decodes the address with Address(rawValue).
     */
    constructor(
        address: Long,
        priority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray
    ) : this(
        address = Address(address),
        priority = priority.toPriority(),
        requiresQueuing = requiresQueuing,
        data = data
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return "Message(address=${address}, priority=${priority}, requiresQueuing=${requiresQueuing}, data=${data.toHexString()})"
    }

    /**
     * Overridden because ByteArray equality is by reference; the payload is compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Message

        if (address != other.address) return false
        if (priority != other.priority) return false
        if (requiresQueuing != other.requiresQueuing) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode so equal payloads hash alike.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + requiresQueuing.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
