/*
 * Carries a charging station result and delivers it to the result handler when invoked.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

private class PostFailureResult(
    private val resultHandler: (Result<ChargingStation, GenXError>) -> Unit,
    private val result: Result<ChargingStation, GenXError>
) : () -> Unit {
    override fun invoke() {
        resultHandler(result)
    }
}
