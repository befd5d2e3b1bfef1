/*
 * Wraps sending one message as a function of a completion, which receives the send's error or
 * null.
 */
package technology.cariad.cat.genx.services.kes

import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.protocol.Message

internal class SendMessageAction(
    private val app: KeyExchangeServiceApp,
    private val message: Message
) : ((GenXError?) -> Unit) -> Unit {

    override fun invoke(completion: (GenXError?) -> Unit) {
        // If connection is null, nothing is sent and completion never runs.
        app.connection?.send(
            message,
            completion = SendMessageCallback(
                completion = completion
            )
        )
    }
}
