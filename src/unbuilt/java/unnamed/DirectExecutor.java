/*
 * Runs each task synchronously on the thread that calls execute; getInstance creates one shared
 * instance lazily with double-checked locking.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static volatile DirectExecutor instance;

    public static Executor getInstance() {
        // The volatile read skips the lock once the instance exists.
        if (instance != null) {
            return instance;
        }
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
            return instance;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }

}
