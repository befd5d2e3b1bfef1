/*
 * Updates the set of beacons the scanner ranges for, then decides whether a scan needs starting,
 * and reports the outcome through the completion callback. The ranged set is always replaced
 * first. Then one of four cases is chosen, and only the last one actually starts scanning. A start
 * failure becomes a GenXError.BeaconScanner. Any other case counts as success and reports null.
 * The callback is never invoked inline; it is posted through the given CompletionHandler.
 */
package technology.cariad.cat.genx

import kotlinx.coroutines.CoroutineScope
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.CompletionHandler
import unnamed.LogRecord
import unnamed.Logger
import unnamed.post

internal suspend fun VehicleManagerImpl.BeaconScannerManager.startScanning(
    impl: VehicleManagerImpl,
    scope: CoroutineScope,
    completionHandler: CompletionHandler,
    completion: (GenXError?) -> Unit,
) {
    // Shared tag for every log record and warning written by this function.
    val logTag = "GenX"

    Logger.log(
        LogRecord(
            logTag,
            LogLevel.VerboseLevel,
            { "startScanning(): Update monitored beacons and start scanning if necessary" },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name,
        ),
    )

    // Only the pairing beacon (or nothing) to scan for: monitor no beacons at all.
    if (!impl.getAllBeaconsToScanFor().all { it.uuid == VehicleManager.pairingBeaconUUID }) {
        // Example: with entries for the pairing beacon and one vehicle beacon, both are ranged.
        beaconScanner.startRanging(impl.getAllBeaconsToScanFor())
    } else {
        // This branch also covers an empty list, because `all` is true on an empty list.
        beaconScanner.startRanging(emptyList())
    }

    val failure = when {
        // The ranged set was already replaced above, so a running scan still gets the new beacons,
        // and no error is reported.
        beaconScanner.isScanning() -> run {
            Logger.log(
                LogRecord(
                    logTag,
                    LogLevel.VerboseLevel,
                    { "startScanning(): Already scanning" },
                    null,
                    correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                ),
            )
            null
        }

        // Nothing is registered, so no scan is started and the callback reports no error.
        impl.getAllBeaconsToScanFor().isEmpty() -> run {
            Logger.log(
                LogRecord(
                    logTag,
                    LogLevel.VerboseLevel,
                    { "StartScanning(): Do not start scanning when no beacons are registered" },
                    null,
                    correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                ),
            )
            null
        }

        // Only pairing beacon entries remain, so an empty list was ranged above and no scan is
        // started.
        impl.getAllBeaconsToScanFor().all { it.uuid == VehicleManager.pairingBeaconUUID } -> run {
            Logger.log(
                LogRecord(
                    logTag,
                    LogLevel.VerboseLevel,
                    { "startScanning(): Scanning only for the PairingBeacon is not supported yet. This will be integrated with CATLCC-17168" },
                    null,
                    correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                ),
            )
            null
        }

        else -> run {
            Logger.log(
                LogRecord(
                    logTag,
                    LogLevel.InfoLevel,
                    { "startScanning(): Start beacon scanning for beacons: ${beaconScanner.getRangedBeacons().joinToString()}" },
                    null,
                    correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                ),
            )
            // A non-null return is the start failure. It is logged as a warning and becomes the
            // reported error.
            beaconScanner.startScanning()
                ?.also { ex ->
                    scope.logWarn(logTag, ex) { "startScanning(): Failed to start scanning. " }
                }
        }
    }

    // The callback gets null for success or no-op, or the failure wrapped as
    // GenXError.BeaconScanner.
    completionHandler.post {
        completion(failure?.let(GenXError::BeaconScanner))
    }
}
