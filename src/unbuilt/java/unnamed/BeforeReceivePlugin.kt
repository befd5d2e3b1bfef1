/*
 * Inserts a phase just before Receive that catches any exception thrown by the rest of the receive
 * pipeline and passes it, with the request, to the handler. A non-null return is rethrown, while
 * null swallows the failure.
 */
package unnamed

/**
 * 수신 단계 직전에 발생한 예외를 handler로 전달하는 플러그인
 */
object BeforeReceivePlugin : ClientPlugin<suspend (ClientRequest, Throwable) -> Throwable?> {

    override fun install(client: Client, handler: suspend (ClientRequest, Throwable) -> Throwable?) {
        val installKey = BeforeReceive(
            name = "BeforeReceive"
        )

        client.receivePipeline.insertPhaseBefore(
            ReceivePipeline.Receive,
            installKey
        )

        client.receivePipeline.intercept(installKey) {
            try {
                proceed()
            } catch (e: Throwable) {
                // handler가 예외를 반환하면 다시 던짐
                handler(context.request, e)?.let {
                    throw it
                }
            }
        }
    }
}
