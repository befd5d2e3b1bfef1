/*
 * Bundles a typed connect result with its handler; each invoke call passes it on once.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

class ConnectPostSuccess(
    val resultHandler: (Result<Vehicle.Connection, GenXError>) -> Unit,
    val result: Result<Vehicle.Connection, GenXError>
) : () -> Unit {
    override fun invoke() = resultHandler(result)
}
