/*
 * An Executor wrapper that forwards each task to a delegate inside SafeRunnable, which logs any
 * Exception the task throws instead of letting it reach the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.delegate.run();
            } catch (Exception e) {
                TransportLog.logError("Executor", "Background execution failure.", e);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }
}
