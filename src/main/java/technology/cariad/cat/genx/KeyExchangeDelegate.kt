package technology.cariad.cat.genx

/**
 * Public listener for key exchange progress. The failure callback carries the VIN so the caller
 * knows which vehicle failed.
 */
interface KeyExchangeDelegate {

    /**
     * Called when the Key Exchange is started.
     */
    fun onKeyExchangeStarted()

    /**
     * Is called right after the Key Exchange was successful.
     */
    fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>)

    /**
     * Called if an error occurred during the key exchange.
     *
     * @param vin representing the vehicle for which we attempted to exchange keys with.
     * @param error the error that occurred.
     */
    fun onKeyExchangeFailed(vin: String, error: GenXError)
}
