package technology.cariad.cat.genx.services.kes

import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.ConnectionState

// Pairs the current connection state with the current car-to-phone mode.
internal suspend fun connectStatePair(
    state: ConnectionState,
    mode: Car2PhoneMode?
) = state to mode
