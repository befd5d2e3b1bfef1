/*
 * Calls createVehicle on the given VehicleManagerImpl and returns its success vehicle or GenXError
 * result unchanged.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

internal fun KeyExchangeManagerCreateVehicle(
    receiver: VehicleManagerImpl,
    credentials: VehicleImpl.VehicleCredentialsInfo
): Result<InternalVehicle, GenXError> = with(receiver) {
    createVehicle(credentials)
}
