package technology.cariad.cat.genx

import technology.cariad.cat.genx.crypto.RemoteCredentials

/**
 * Callback side of VehicleManager, used for errors, key exchange results and enabled state.
 */
internal interface InternalVehicleManager : VehicleManager {

    fun onEncounteredError(error: GenXError)

    fun onKeyExchangeFailed(vin: String, error: GenXError)

    /**
     * Called when the key exchange for the vehicle with the given vin succeeded.
     *
     * @param vin representation of the vehicle.
     *
     * @param remoteCredentials exchanged during the key exchange.
     *
     * @return An optional [GenXError] if interaction didn't go as expected.
     */
    fun onKeyExchangeSucceeded(
        vin: String,
        cgxAntenna: Int,
        remoteCredentials: RemoteCredentials
    ): GenXError?

    fun onStateUpdated(isEnabled: Boolean)
}
