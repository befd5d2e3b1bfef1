/*
 * Completes a suspended vehicle-registration call. It logs any error, stops error observation for
 * vehicles that are no longer paired, publishes the registered VINs, and then resumes the waiting
 * coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn

class RegisterPairingsCallback(
    private val pairingManager: PairingManager,
    private val pairings: List<VehicleManager.VehicleInformation>,
    private val continuation: Continuation<Unit>,
    private val notifyEvents: Boolean
) : (GenXError?) -> Unit {
    override fun invoke(error: GenXError?) {
        // An error is only logged; cleanup and the state update still run afterwards.
        if (error != null) pairingManager.logWarn("Car2PhonePairing", null, FailedRegisterMessage)

        // Stop observing the errors of vehicles that are no longer paired
        val disconnectedErrorJobs = pairingManager.vehicleErrorJobs
            .filterNot { (vehicle, _) ->
                pairingManager.isPaired(vehicle.vin, vehicle.antenna)
            }

        // filterNot builds a separate map, so removing entries from vehicleErrorJobs inside this
        // loop does not change the map being iterated.
        disconnectedErrorJobs.forEach { (vehicle, _) ->
            val logEntry = LogEntry(
                "Car2PhonePairing",
                LogLevel.Verbose,
                RemovedVehicleErrorMessage(vehicle),
                null,
                pairingManager.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
            Logger.log(logEntry)

            // Event observation stops only when notifyEvents is set; the error job is cancelled
            // either way.
            if (notifyEvents) pairingManager.pairingEvents.stopObserving(vehicle)
            pairingManager.vehicleErrorJobs.remove(vehicle)?.cancel()
        }

        // The VIN set comes from the requested pairings, even when registration reported an error.
        pairingManager.providerPairingsState.value = pairings.map { it.vin }.toSet()
        // This must run only once, because resuming the same continuation a second time throws
        // IllegalStateException.
        continuation.resume(Unit)
    }
}
