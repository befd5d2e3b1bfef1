package unnamed

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = delegate
    val undispatched = mode == 4 // 4 is the undispatched mode
    // The dispatcher is used only for a DispatchedContinuation whose cancellability matches the
    // requested mode. Anything else resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch cancellable tasks with the dispatcher
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // run in place through the unconfined event loop
            resumeUnconfined()
        }
    } else {
        // delegate is coming from 3rd-party interceptor implementation (and does not support cancellation)
        // or undispatched mode was requested
        resume(delegate, undispatched)
    }
}

// modes 1 and 2 are the cancellable ones
internal val Int.isCancellableMode get() = this == 1 || this == 2

// mode 2 is the reusable one
internal val Int.isReusableMode get() = this == 2

/**
 * When useMode is true, delegate must be a DispatchedContinuation, or the cast throws
 * ClassCastException.
 */
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    // An exceptional state becomes Result.failure; any other state is unwrapped into
    // Result.success.
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    when {
        useMode -> {
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            // The continuation's thread context is installed for the resume and restored in
            // finally, even if resumeWith throws.
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                // When an undispatched completion exists, the context is restored only if
                // clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }
        else -> delegate.resumeWith(result)
    }
}

internal fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When unconfined loop is active -- dispatch continuation for execution
    if (eventLoop.isUnconfinedLoopActive) eventLoop.dispatchUnconfined(this)
    else { // Was not active -- run event loop until all unconfined tasks are executed
        // Raising the unconfined use count marks the loop as active, so nested resumes get queued
        // rather than recursing. The count is lowered in finally on every path.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, useMode = true)
            while (eventLoop.processUnconfinedEvent()) { } // particular task unimportant here
        } catch (e: Throwable) {
            // Throwables from this task or from queued tasks go to handleFatalException and are
            // not rethrown.
            handleFatalException(exception = e)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
