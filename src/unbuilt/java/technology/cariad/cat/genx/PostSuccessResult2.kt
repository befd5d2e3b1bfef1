/*
 * Holds a result whose station and error may both be null, passing it to its handler when invoked.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

private class PostSuccessNullableResult(
    private val resultHandler: (Result<ChargingStation?, GenXError?>) -> Unit,
    private val result: Result<ChargingStation?, GenXError?>
) : () -> Unit {
    override fun invoke() {
        resultHandler(result)
    }
}
