/*
 * Connection lifecycle states with integer codes, running from INVALIDATED at -1 to DISCONNECTING
 * at 5.
 */
package technology.cariad.cat.genx

enum class ConnectionState(val value: Int) {
    INVALIDATED(-1),
    UNREACHABLE(0),
    AWAITING_PAIRING(1),
    REACHABLE(2),
    CONNECTING(3),
    CONNECTED(4),
    DISCONNECTING(5),
}
