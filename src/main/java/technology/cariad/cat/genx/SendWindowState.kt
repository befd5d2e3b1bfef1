package technology.cariad.cat.genx

/**
 * A send window is either full or can accept more data.
 */
enum class SendWindowState {
    FULL,
    CAPACITY_AVAILABLE,
}
