/*
 * Builds the verbose log text written when observation of a removed vehicle's errors stops.
 */
package unnamed

import technology.cariad.cat.genx.Vehicle

class RemovedVehicleErrorMessage(
    private val identifier: Vehicle.Identifier
) : () -> String {
    override fun invoke(): String = "updateRegisteredPairings(): $identifier was removed so its error will not be observed anymore"
}
