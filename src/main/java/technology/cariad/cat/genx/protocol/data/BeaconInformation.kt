/*
 * Pairs a beacon's major and minor values with a byte-coded online or offline source.
 */
package technology.cariad.cat.genx.protocol.data

data class BeaconInformation(
    val major: UShort,
    val minor: UShort,
    val source: Source
) {
    enum class Source(val rawValue: Byte) {
        ONLINE(1),
        OFFLINE(0)
    }
}
