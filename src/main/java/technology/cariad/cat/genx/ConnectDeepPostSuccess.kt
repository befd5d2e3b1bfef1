/*
 * Captures a result with its handler so it can run later without arguments.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

class ConnectDeepPostSuccess(
    val resultHandler: (Result<*, *>) -> Unit,
    val result: Result<*, *>
) : () -> Unit {
    override fun invoke() = resultHandler(result)
}
