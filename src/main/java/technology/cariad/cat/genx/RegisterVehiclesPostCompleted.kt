/*
 * Defers a completion call, handing over the stored error result when invoked.
 */
package technology.cariad.cat.genx

private class RegisterVehiclesPostCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
