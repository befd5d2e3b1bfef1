/*
 * Decides whether a connection may start: the state must allow connecting and a mode must be known
 * and not pairingActive.
 */
package technology.cariad.cat.genx.services.kes

import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.isConnectAllowed

internal suspend fun connectAllowed(stateAndMode: Pair<ConnectionState, Car2PhoneMode?>): Boolean {
    val (state, mode) = stateAndMode
    return state.isConnectAllowed() &&
            mode != null &&
            mode != Car2PhoneMode.pairingActive
}
