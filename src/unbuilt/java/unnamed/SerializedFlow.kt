package unnamed

/**
 * Wraps another element; unlock and cancel act on the gate that every runWith waits on.
 */
public class SerializedFlow(private val delegate: ContextElement) : ContextElement {
    private val mutex = Gate()

    // Waits until the gate lets the call through, then forwards to the wrapped element
    override suspend fun runWith(block: Function1<Any, Any>): Any {
        mutex.await()
        return delegate.runWith(block)
    }

    fun unlock() {
        mutex.unlock()
    }

    fun cancel() {
        mutex.cancel()
    }
}
