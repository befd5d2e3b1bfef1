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
