/*
 * Stops the beacon scanner's scanning when this scanner manager closes.
 */
package technology.cariad.cat.genx

internal suspend fun VehicleManagerImpl.BeaconScannerManager.closeScanner() {
    beaconScanner.stopScanning()
}
