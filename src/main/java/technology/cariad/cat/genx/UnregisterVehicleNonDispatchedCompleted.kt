/*
 * Bundles a completion callback with a nullable error and forwards that error on invocation.
 */
package technology.cariad.cat.genx

private class UnregisterVehicleNonDispatchedCompleted(
    private val completion: (GenXError?) -> Unit,
    private val result: GenXError?
) : () -> Unit {
    override fun invoke() {
        completion(result)
    }
}
