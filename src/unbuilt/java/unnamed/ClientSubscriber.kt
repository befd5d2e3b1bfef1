/*
 * Attaches a suspend handler to a client's pipeline. Each result the handler returns is sent
 * through the scope, and a null result sends nothing.
 */
package unnamed

object ClientSubscriber : Subscriber {
    override fun handle(client: Client, handler: Any) {
        // The untyped handler is cast to the suspend function type before subscribing.
        subscribe(client, handler as suspend (Payload) -> Payload?)
    }

    fun subscribe(client: Client, block: suspend (Payload) -> Payload?) {
        client.pipeline().launch(PhaseStyle.default()) { scope, pl ->
            val payload = block(pl)
            if (payload != null) scope.send(payload)
        }
    }
}
