package technology.cariad.cat.genx

/**
 * Declared nearest first, with UNKNOWN last.
 */
enum class Proximity {

    /** The proximity is immediately close. */
    IMMEDIATE,

    /** The proximity is close. */
    NEAR,

    /** The proximity is far away. */
    FAR,

    /** The proximity is unknown. */
    UNKNOWN
}
