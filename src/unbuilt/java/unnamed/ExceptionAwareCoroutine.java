/*
 * Scoped coroutine that treats a CancelledChildException as handled outright. For any other cause
 * it reports the exception as handled only when cancelWithCause returns true.
 */
package unnamed;

public final class ExceptionAwareCoroutine extends ScopedCoroutine {
    public ExceptionAwareCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public boolean handlesException(Throwable cause) {
        if (cause instanceof CancelledChildException) {
            return true;
        }
        return cancelWithCause(cause);
    }
}
