package technology.cariad.cat.genx

// Hands the send result to the completion callback.
class SendPostCompleted(
    val completion: (GenXError?) -> Unit,
    val result: GenXError?
) : () -> Unit {
    /**
     * Passes the stored result to completion unchanged, even when it is null.
     */
    override fun invoke() = completion(result)
}
