/*
 * Stops beacon scanning only when no vehicle remains registered, and always reports success
 * through the posted completion callback.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.CompletionHandler
import unnamed.LogRecord
import unnamed.Logger
import unnamed.post

internal suspend fun VehicleManagerImpl.BeaconScannerManager.stopScanning(
    noVehicleRegistered: Boolean,
    completionHandler: CompletionHandler,
    completion: (GenXError?) -> Unit,
) {
    if (noVehicleRegistered) {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.InfoLevel,
                { "unregisterGenTwoVehicle(): No vehicle registered. -> Stop beacon scanning." },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            ),
        )
        // The manager's scanning state is cleared before the scanner itself stops.
        resetScanningState()
        beaconScanner.stopScanning()
    }
    // This is posted even when scanning continues because a vehicle is still registered.
    completionHandler.post { completion(null) }
}
