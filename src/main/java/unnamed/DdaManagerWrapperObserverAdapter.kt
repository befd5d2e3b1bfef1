/*
 * All eight overrides of the generated observer interface have empty bodies, and their nullable
 * parameters are accepted and dropped, so nulls from the generated side cause nothing here.
 */
package unnamed

import technology.cariad.cat.gen1.generated.GeneratedBluetoothState
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver
import technology.cariad.cat.gen1.generated.GeneratedPairingError

/** A wrapper observer that ignores every call; DdaPairingManager's observers override the ones they hand on. */
open class DdaManagerWrapperObserverAdapter : GeneratedDDAManagerWrapperObserver {
    override fun appUpdateNeeded() {}

    override fun bluetoothStateChanged(state: GeneratedBluetoothState?) {}

    override fun ddaDeletionCompleted(didSucceed: Boolean, ddaIdentifier: String?) {}

    override fun ddaPairingCompleted(dda: GeneratedDDA?, pairingError: GeneratedPairingError?) {}

    override fun ddaStatesChanged() {}

    override fun ddasInRangeChanged() {}

    /**
     * The error message and the pairing key arrive as nullable strings; a subclass that hands them
     * on must deal with null itself.
     */
    override fun didDeletePairingDueToError(message: String?) {}

    override fun displayPairingKey(pairingKey: String?) {}
}
