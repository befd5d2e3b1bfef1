/*
 * Connecting is allowed only from REACHABLE, CONNECTING or CONNECTED; every other state returns
 * false.
 */
package technology.cariad.cat.genx

fun ConnectionState.isConnectAllowed(): Boolean {
    return listOf(
        ConnectionState.REACHABLE,
        ConnectionState.CONNECTING,
        ConnectionState.CONNECTED,
    ).contains(this)
}
