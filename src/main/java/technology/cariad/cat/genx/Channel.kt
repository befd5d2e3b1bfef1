/*
 * Numeric IDs of the data and handshake channels.
 */
package technology.cariad.cat.genx

/** Channel IDs */
enum class Channel(val value: Int) {
    DATA(0),
    HANDSHAKE(1),
}
