package technology.cariad.cat.gen1

/**
 * Each state carries a fixed integer code, independent of declaration order.
 */
enum class ConnectionState(internal val value: Int) {
    Init(0), Connecting(1), Connected(2), Disconnected(3);
}
