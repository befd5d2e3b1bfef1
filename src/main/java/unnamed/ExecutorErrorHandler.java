/*
 * Reports failed tasks as warnings through Logging after a Runnable has run. A non-null throwable
 * is logged at once; otherwise a FutureTask is probed for a failure it stored.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import technology.cariad.cat.remoteparkassist.Logging;

public abstract class ExecutorErrorHandler {
    public static final void logAfterExecute(Runnable r, Throwable throwable) {
        Intrinsics.checkNotNullParameter(r, "r");
        if (throwable != null) {
            Logging.INSTANCE.w$RemoteParkAssist_release("Exception: " + throwable.getMessage() + ". afterExecute(): Execution of runnable " + r + " failed with exception.");
            return;
        }
        // A FutureTask keeps exceptions from its body instead of rethrowing them, so throwable
        // stays null for a failed future and only get() brings the failure out.
        FutureTask future = r instanceof FutureTask ? (FutureTask) r : null;
        if (future != null) {
            try {
                // The one-nanosecond timeout keeps this from blocking. A failed task throws
                // ExecutionException, while an unfinished or cancelled task throws
                // TimeoutException or CancellationException and takes the else branch.
                future.get(1L, TimeUnit.NANOSECONDS);
            } catch (Exception e) {
                if (e instanceof ExecutionException) {
                    Logging.INSTANCE.w$RemoteParkAssist_release("Exception: " + e.getMessage() + ". afterExecute(): Execution of future task " + r + " failed.");
                } else {
                    Logging.INSTANCE.w$RemoteParkAssist_release("Exception: " + e.getMessage() + ". afterExecute(): Unable to execute future task " + r + ".");
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
