/*
 * Supplies the warning text that ScanResultCallback logs when starting a scan fails.
 */
package unnamed

object ScanFailedMessage : () -> String {
    override fun invoke(): String = "startScanningForVehicles(): Failed to start scanning"
}
