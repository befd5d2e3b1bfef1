/*
 * Provides one shared executor, created on the first getInstance call with double-checked locking.
 * It hands each command to a fixed pool of two threads whose names carry a rising counter.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Lazily created shared executor backed by a fixed pool of two I/O threads.
 */
public final class CameraIoExecutor implements Executor {
    /**
     * volatile, so a thread that reads a non-null value outside the lock sees a fully built
     * instance.
     */
    public static volatile Executor sInstance = null;

    public final ExecutorService ioExecutor;

    public static Executor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (CameraIoExecutor.class) {
            // The second null check inside the lock stops two callers that both saw null from each
            // creating an instance.
            if (sInstance == null) {
                sInstance = new CameraIoExecutor();
            }
        }
        return sInstance;
    }

    public CameraIoExecutor() {
        ioExecutor = Executors.newFixedThreadPool(2,
                new ThreadFactory() {
                    // Counts threads made by this factory: the first gets suffix 0, the next 1,
                    // and a thread the pool creates to replace one that died gets the next number.
                    private final AtomicInteger threadCount = new AtomicInteger(0);

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable);
                        // Locale.US keeps the formatted number in ASCII digits whatever the
                        // default locale is.
                        thread.setName(
                                String.format(
                                        Locale.US,
                                        "CameraX-camerax_io_%d",
                                        threadCount.getAndIncrement()));
                        return thread;
                    }
                });
    }

    /**
     * Runs the given command on the I/O thread pool.
     *
     * @param command the given command.
     */
    @Override
    public void execute(Runnable command) {
        ioExecutor.execute(command);
    }
}
