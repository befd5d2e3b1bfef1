/*
 * Captures a completion and its result so the call can run later.
 */
package technology.cariad.cat.genx

private class UnregisterAllVehiclesCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
