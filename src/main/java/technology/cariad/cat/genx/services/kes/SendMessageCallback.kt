/*
 * Forwards a send's error, or null, unchanged to the given completion.
 */
package technology.cariad.cat.genx.services.kes

import technology.cariad.cat.genx.GenXError

internal class SendMessageCallback(
    private val completion: (GenXError?) -> Unit
) : (GenXError?) -> Unit {

    override fun invoke(error: GenXError?) {
        completion(error)
    }
}
