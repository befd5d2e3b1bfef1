package technology.cariad.cat.genx.protocol

/**
 * Designated priority of the message. These should be used to differentiate between important and less important messages.
 * Most important: HIGHEST, less important: LOW.
 */
enum class Priority(internal val value: Byte) {
    /**
     * The wire byte matches the ordinal, running from 0 for LOW to 3 for HIGHEST.
     */
    LOW(0),
    MIDDLE(1),
    HIGH(2),
    HIGHEST(3)
}

/**
 * The [Priority] with this wire byte; a byte outside 0..3 is rejected.
 */
internal fun Byte.toPriority(): Priority =
    Priority.entries.firstOrNull { it.value == this }
        ?: throw IllegalArgumentException("Cannot map $this to a Priority")
