/*
 * Stores a completion and result, delivering the result when the object is invoked.
 */
package technology.cariad.cat.genx

private class UnregisterVehicleCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
