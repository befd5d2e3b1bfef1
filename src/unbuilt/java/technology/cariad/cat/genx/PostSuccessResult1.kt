/*
 * Defers handing a charging station result to its handler until the object is invoked.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

private class PostSuccessResult(
    private val resultHandler: (Result<ChargingStation, GenXError>) -> Unit,
    private val result: Result<ChargingStation, GenXError>
) : () -> Unit {
    override fun invoke() {
        resultHandler(result)
    }
}
