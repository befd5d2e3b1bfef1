/*
 * Forwards client manager events to native code through JNI external functions: state changes,
 * clients becoming reachable or unreachable, and errors. Each callback makes one native call
 * inside checkStatus and logs a warning when it returns a non-null cause. Discovery also reports
 * back whether native code accepted the client. The handle follows the same release rule as the
 * client delegate: close destroys it once and sets it to zero, and finalize calls close.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.lcclog.logWarn

internal class ClientManagerCrossDelegate(reference: Long, private val clientManager: ClientManager): ClientManagerDelegate,
    Referencing {
    /**
     * Native handle; zero means destroy has already run.
     */
    private var _reference: Long = reference

    private external fun nativeClientManagerDidUpdateState(isEnabled: Boolean): Int

    private external fun nativeClientManagerDidBecomeReachable(client: Client, advertisement: ByteArray, antenna: Int): Int

    private external fun nativeClientManagerDidBecomeUnreachable(client: Client): Int

    private external fun nativeClientManagerDidEncounterError(error: GenXError): Int

    private external fun destroy()

    override fun getReference(): Long {
        return _reference
    }

    override fun close() {
        // Guarding on zero keeps destroy from running twice when close and finalize both happen.
        if (_reference != 0L) {
            destroy()
            _reference = 0L
        }
    }

    override fun finalize() {
        close()
    }

    /**
     * Returns true only for a success status. unknownClient returns false but is rewritten to
     * success so that no warning is logged. Any other status returns false and logs a warning.
     */
    override fun onClientManagerDiscovered(client: Client, advertisement: ByteArray): Boolean {
        // Starts as false and is set only inside the checkStatus block.
        var returnValue = false
        checkStatus {
            var status = nativeClientManagerDidBecomeReachable(
                client = client,
                advertisement = advertisement,
                antenna = client.antenna.cgxAntenna.rawValue,
            )
            val coreGenXStatus = status.coreGenXStatus
            if (coreGenXStatus == CoreGenXStatus.unknownClient) {
                // An unknown client is not reported as a failure
                returnValue = false
                status = CoreGenXStatus.success.rawValue
            } else {
                returnValue = coreGenXStatus == CoreGenXStatus.success
            }
            // The block's last expression is the status that checkStatus inspects, so the
            // rewritten value decides whether a warning is logged.
            status
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientManagerDiscovered(): Failed to forward the discovered client $client to CGXClientManagerClientDidBecomeReachable"
            }
        }

        return returnValue
    }

    override fun onClientManagerBecameUnreachable(client: Client) {
        checkStatus {
            nativeClientManagerDidBecomeUnreachable(client)
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientManagerBecameUnreachable(): Failed to forward the lost client $client to CGXClientManagerClientDidBecomeUnreachable"
            }
        }
    }

    override fun onClientManagerUpdatedState(isEnabled: Boolean) {
        checkStatus {
            nativeClientManagerDidUpdateState(
                isEnabled = isEnabled
            )
        }?.also { e ->
            logWarn("GenX", e) {
                "onClientManagerUpdatedState(): Failed to forward the new client manager state: $isEnabled to CGXClientManagerDidUpdateState"
            }
        }
    }

    override fun onClientManagerEncounteredError(error: GenXError) {
        checkStatus {
            nativeClientManagerDidEncounterError(
                error = error
            )
        }?.let { e ->
            logWarn("GenX", e) {
                "onClientManagerEncounteredError(): Failed to forward the error $error to CGXClientManagerDidEncounterError"
            }
        }
    }
}
