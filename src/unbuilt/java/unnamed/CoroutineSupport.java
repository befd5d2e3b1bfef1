/*
 * Resumes continuations by dispatching them, queuing them on the current thread's event loop or
 * running them inline. dispatchResume gives a ResumableTask to its dispatcher when one is needed.
 * Otherwise it queues the task if unconfined work is already active; if not, it marks the loop in
 * use, resumes the task directly (with a cancellation failure if the job is no longer active) and
 * drains queued work before releasing the loop. runUnconfined makes the same queue-or-run choice
 * for a task resumed with Unit. Continuations that are not ResumableTask are resumed directly.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineSupport {
    /**
     * Shared sentinel; undefined() returns this same instance, so callers can compare by
     * reference.
     */
    public static final Marker UNDEFINED = new Marker("UNDEFINED");

    public static final Marker REUSABLE_CLAIMED = new Marker("REUSABLE_CLAIMED");

    public static final Marker undefined() {
        return UNDEFINED;
    }
    public static final void dispatchResume(Continuation delegate, Object result) {
        if (delegate instanceof ResumableTask) {
            ResumableTask dc = (ResumableTask) delegate;
            Object state = CompletionState.fromResult(result);
            if (dc.dispatcher.needsDispatch(dc.getContext())) {
                // The result and mode are stored on the task first, because dispatch is given only
                // the context and the task itself.
                dc.pendingState = state;
                dc.mode = 1;
                dc.dispatcher.dispatch(dc.getContext(), dc);
            } else {
                EventLoop eventLoop = EventLoopHolder.INSTANCE.current();
                // When the loop is already running unconfined work, the task is queued rather than
                // resumed here, which keeps resumptions from nesting on the stack.
                if (eventLoop.isUnconfinedActive()) {
                    dc.pendingState = state;
                    dc.mode = 1;
                    eventLoop.enqueueUnconfined(dc);
                } else {
                    // The use count brackets the inline run; each exit below decrements it exactly
                    // once, including the path that rethrows a failure from handleFailure.
                    eventLoop.incrementUseCount(true);

                    try {
                        Job job = (Job) dc.getContext().get(Job.Key);
                        // A missing job counts as active; for a cancelled job, the pending state
                        // is cancelled and the task resumes with the job's cancellation exception
                        // as a failure.
                        if (job == null || job.isActive()) {
                            Continuation continuation = dc.delegate;
                            Object contextToken = dc.contextToken;
                            CoroutineContext context = continuation.getContext();
                            Object previousValue = ThreadContextSupport.update(context, contextToken);
                            // The thread context installed for the resume is restored in finally,
                            // unless a tracker exists and its clearContext returns false.
                            UndispatchedJob undispatched = previousValue != ThreadContextSupport.NONE ? UndispatchedSupport.track(continuation, context, previousValue) : null;

                            try {
                                dc.delegate.resumeWith(result);
                                KotlinUnit unit = KotlinUnit.INSTANCE;
                            } finally {
                                if (undispatched == null || undispatched.clearContext()) {
                                    ThreadContextSupport.restore(context, previousValue);
                                }

                            }
                        } else {
                            CancellationException cause = job.getCancellationException();

                            dc.cancelResult(state, cause);
                            Result2.Companion companion = Result2.Companion;
                            dc.resumeWith(Result2.of(ResultUtils.createFailure(cause)));
                        }

                        // Drains everything queued on the loop during the resume, so that work
                        // runs before this call returns.
                        while(eventLoop.processNext()) {
                        }
                    } catch (Throwable error) {
                        try {
                            dc.handleFailure(error);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount(true);

                }
            }
        } else {
            delegate.resumeWith(result);
        }

    }
    /**
     * Returns false without running anything when the loop queue is empty, true when the task is
     * queued behind active unconfined work, and false after running it inline.
     */
    public static final boolean runUnconfined(ResumableTask cont) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        EventLoop eventLoop = EventLoopHolder.INSTANCE.current();
        return eventLoop.isQueueEmpty()
                ? false
                : (eventLoop.isUnconfinedActive()
                ? scheduleOnLoop(cont, unit, eventLoop)
                : runInLoop(cont, eventLoop));
    }
    private static final boolean scheduleOnLoop(ResumableTask task, KotlinUnit unit, EventLoop eventLoop) {

        task.pendingState = unit;
        task.mode = 1;
        eventLoop.enqueueUnconfined(task);
        return true;
    }
    /**
     * Same bracketing as dispatchResume: raise the use count, run the task, drain the queue, and
     * decrement once on every exit.
     */
    private static final boolean runInLoop(ResumableTask task, EventLoop eventLoop) {

        eventLoop.incrementUseCount(true);

        try {
            task.run();
            while(eventLoop.processNext()) {
            }
        } catch (Throwable error) {
            try {
                task.handleFailure(error);
            } catch (Throwable fatal) {
                eventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        eventLoop.decrementUseCount(true);

        return false;
    }
}
