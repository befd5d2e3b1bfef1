package technology.cariad.cat.genx

// Hands the send result to the completion callback.
class SendNestedPostCompleted(
    val completion: (Any?) -> Unit,
    val result: Any?
) : () -> Unit {
    /**
     * Passes the stored result to completion unchanged, even when it is null.
     */
    override fun invoke() = completion(result)
}
