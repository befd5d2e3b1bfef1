/*
 * A static facade over JobImpl. Every method passes its arguments unchanged to the JobImpl method
 * of the same name and returns that method's result, adding no logic. It puts awaiting, attaching
 * releasable handles, cancelling, closing, activity checks, launching in a scope, scope lookup and
 * conversion to a disposable handle behind one entry point.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class JobKt {

    public static final Object await(Job job, Continuation continuation) {
        return JobImpl.await(job, continuation);
    }

    public static final Releasable attachHandle(Job job, Releasable handle) {
        return JobImpl.attachHandle(job, handle);
    }

    public static final void cancelAll(Job job) {
        JobImpl.cancelAll(job);
    }

    /**
     * The trailing int and Object of the WithDefaults variants are forwarded untouched, and
     * JobImpl alone decides how they are used.
     */
    public static void cancelChildrenWithDefaults(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        JobImpl.cancelChildrenWithDefaults(coroutineContext, cancellationException, i, obj);
    }

    public static final void closeWith(Job job, String message, Throwable cause) {
        JobImpl.closeWith(job, message, cause);
    }

    public static void closeWithDefaults(Job job, String message, Throwable cause, int i, Object obj) {
        JobImpl.closeWithDefaults(job, message, cause, i, obj);
    }

    public static final void ensureActive(CoroutineContext coroutineContext) {
        JobImpl.ensureActive(coroutineContext);
    }

    public static final boolean isActiveScope(CoroutineContext coroutineContext) {
        return JobImpl.isActiveScope(coroutineContext);
    }

    public static final Releasable launchInScope(Job job, boolean recursive, CoroutineStart coroutineStart) {
        return JobImpl.launchInScope(job, recursive, coroutineStart);
    }

    public static Releasable launchInScopeWithDefaults(Job job, boolean recursive, CoroutineStart coroutineStart, int mask, Object marker) {
        return JobImpl.launchInScopeWithDefaults(job, recursive, coroutineStart, mask, marker);
    }

    public static final Job scopeOf(CoroutineContext coroutineContext) {
        return JobImpl.scopeOf(coroutineContext);
    }

    /**
     * The returned DisposableHandle is whatever JobImpl.toJob gives, passed on as is.
     */
    public static final DisposableHandle toJob(Job job) {
        return JobImpl.toJob(job);
    }

    public static DisposableHandle toJobWithDefaults(Job job, int mask, Object marker) {
        return JobImpl.toJobWithDefaults(job, mask, marker);
    }

    /**
     * Unlike cancelChildrenWithDefaults, this takes only the context and the cause, with no
     * trailing int or Object.
     */
    public static final void cancelChildren(CoroutineContext coroutineContext, CancellationException cause) {
        JobImpl.cancelChildren(coroutineContext, cause);
    }
}
