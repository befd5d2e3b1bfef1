/*
 * Coroutine dispatcher that hands all dispatching to a wrapped dispatcher and reports a fixed name
 * from toString. Timed resumes and timeouts go to the wrapped dispatcher when it implements Delay,
 * and otherwise to the default delay from DefaultExecutorKt.
 */
package unnamed;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {

    public final Delay delegate;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
        Delay safeDelay = dispatcher instanceof Delay ? (Delay) dispatcher : null;
        // The delay source is chosen once at construction. A wrapped dispatcher without Delay
        // falls back to the default, so scheduleResumeAfterDelay and invokeOnTimeout always have a
        // target.
        this.delegate = safeDelay == null ? DefaultExecutorKt.getDefaultDelay() : safeDelay;
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Dispatch, yield dispatch and isDispatchNeeded all go to the wrapped dispatcher
        // unchanged, so its threading rules apply.
        this.dispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        this.dispatcher.dispatchYield(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delegate.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }

    @Override
    public String toString() {
        // Returns only the given name, so the wrapped dispatcher's own toString is not shown.
        return this.name;
    }
}
