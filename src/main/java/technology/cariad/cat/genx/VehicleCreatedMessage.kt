/*
 * Builds the log text for a successful vehicle registration, including the credentials identifier.
 */
package technology.cariad.cat.genx

private fun VehicleCreatedMessage(vehicleCredentialsInfo: VehicleImpl.VehicleCredentialsInfo): String =
    "createVehicle(): Successfully registered vehicle with identifier = ${vehicleCredentialsInfo.identifier}"
