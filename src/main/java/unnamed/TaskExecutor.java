package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Executor responsible for executing tasks that are injected into it.
 */
public interface TaskExecutor {

    /**
     * Executes the given task.
     * @param runnable {@link Runnable} to be run
     */
    void execute(Runnable runnable);

    /**
     * Schedules the given task to run after a delay.
     * @param duration the delay for which this operation should be scheduled.
     * @param timeUnit the time unit for {@code duration}.
     * @param runnable {@link Runnable} to be run
     */
    void schedule(long duration, TimeUnit timeUnit, Runnable runnable);

    /**
     * Interface to handle errors while executing work.
     */
    interface ErrorHandler {
        /**
         * Handler for when an exception is thrown.
         *
         * @param runnable {@link Runnable} that was used to execute a work item
         * @param throwable Throwable of thrown exception
         */
        void onFailure(Runnable runnable, Throwable throwable);
    }
}
