/*
 * Switches to the newest provider's state flow, cancelling collection of the previous provider's
 * states.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

fun StateProviderSource.buildFlow(): Flow<PilotedParkingViewState?> =
    providers().transformLatest { return@transformLatest emitAll((it as StateProvider).states()) }
