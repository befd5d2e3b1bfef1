/*
 * Routes beacon events by kind to the found or lost handlers.
 */
package technology.cariad.cat.genx

import unnamed.BeaconEvent

internal suspend fun VehicleManagerImpl.BeaconScannerManager.onBeaconEvent(event: BeaconEvent) {
    // Discovered and InRange count as found, Lost and OutOfRange as lost.
    when (event) {
        is BeaconEvent.Discovered,
        is BeaconEvent.InRange -> onBeaconFound(event)
        is BeaconEvent.Lost,
        is BeaconEvent.OutOfRange -> onBeaconLost(event)
    }
}
