/*
 * Packs a completion and its result into a no-argument function that calls it.
 */
package technology.cariad.cat.genx

private class UnregisterVehiclePostCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
