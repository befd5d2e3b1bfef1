/*
 * Wraps a completion with a nullable error, calling it once invoked.
 */
package technology.cariad.cat.genx

private class UnregisterAllVehiclesPostCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
