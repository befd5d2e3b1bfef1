/*
 * Builds the log text for updating an existing vehicle with new credentials info.
 */
package technology.cariad.cat.genx

private fun RegisterOrUpdateMessage(
    existingVehicle: InternalVehicle,
    vehicleCredentialsInfo: VehicleImpl.VehicleCredentialsInfo
): String = "registerOrUpdate(): Previous existing vehicle $existingVehicle will be updated with $vehicleCredentialsInfo"
