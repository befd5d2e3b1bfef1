/*
 * Reconciles a change in the set of registered vehicles. Each vehicle in the old map but missing
 * from the new one is unregistered in turn, waiting for its callback before moving to the next.
 * The first error stops the loop and is posted to the completion handler. If no error occurs,
 * beacon scanning restarts and reports through the same completion.
 */
package technology.cariad.cat.genx

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.CompletionHandler
import unnamed.LogRecord
import unnamed.Logger
import unnamed.post

internal suspend fun registerVehicleChanges(
    oldVehicles: Map<Vehicle.Identifier, InternalVehicle>,
    newVehicles: Map<Vehicle.Identifier, InternalVehicle>,
    impl: VehicleManagerImpl,
    completionHandler: CompletionHandler,
    completion: (GenXError?) -> Unit
) {
    // Only keys are compared, so a vehicle whose key stays but whose value changes is not
    // unregistered.
    val vehiclesToUnregister: Map<Vehicle.Identifier, InternalVehicle> =
        oldVehicles.minus(newVehicles.keys)

    vehiclesToUnregister.forEach { vehicle ->
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.VerboseLevel,
                {
                    "registerVehicles(): Unregister vehicle ${vehicle.key}, " +
                            "because it was not registered again"
                },
                null,
                impl.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )

        // Suspends until unregisterVehicle calls back, so unregistrations run one after another.
        suspendCoroutine<GenXError?> { continuation ->
            impl.unregisterVehicle(vehicle.key, completionHandler) {
                continuation.resume(it)
            }
        }?.let {
            completionHandler.post { completion(it) }
            // Returns without restarting scanning, and any remaining vehicles stay registered.
            return
        }
    }

    Logger.log(
        LogRecord(
            "GenX",
            LogLevel.VerboseLevel,
            {
                "registerVehicles(): Start beacon " +
                        "scanning after registered vehicles have changed (${newVehicles.size} vehicles " +
                        "registered)"
            },
            null,
            impl.correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
    )
    impl.beaconScannerManager.startScanning(impl, impl, completionHandler, completion)
}
