/*
 * Builds, when invoked, the failure log text for registering a vehicle, inserting the identifier
 * from the held credentials.
 */
package technology.cariad.cat.genx

internal class RegisterOrUpdateVehicleMessage(
    private val vehicleCredentialsInfo: VehicleImpl.VehicleCredentialsInfo
) : () -> String {
    override fun invoke(): String {
        return "createVehicle(): Failed to register vehicle with " +
                "identifier = ${vehicleCredentialsInfo.identifier} at 'CoreGenX'"
    }
}
