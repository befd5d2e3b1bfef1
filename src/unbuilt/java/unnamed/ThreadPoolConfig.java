package unnamed;

import java.util.concurrent.Executor;

/**
 * Immutable settings value holding an int, a daemon flag, an Executor and an ExecutionPolicy. It
 * is built by ThreadPoolConfigBuilder and compared on all four fields. The builder's fields are
 * public and can change freely until build copies them into a new config.
 */
public class ThreadPoolConfig {

    public final int threadCount;
    public final boolean daemon;
    public final Executor executor;
    public final ExecutionPolicy handler;

    public final int getThreadCount() {
        return threadCount;
    }

    public final ExecutionPolicy getHandler() {
        return handler;
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final boolean isDaemon() {
        return daemon;
    }

    public ThreadPoolConfig(int i, boolean z, Executor executor, ExecutionPolicy executionPolicy, BuilderMarker marker) {
        threadCount = i;
        daemon = z;
        this.executor = executor;
        handler = executionPolicy;
    }

    public static class ThreadPoolConfigBuilder {

        public int threadCount = 0;
        public boolean daemon;
        public Executor executor;
        public ExecutionPolicy handler;

        /**
         * threadCount becomes the bitwise OR of all arguments: setFlags(1, 2, 4) gives 7, and
         * setFlags(3, 1) gives 3. A null varargs array leaves just the first value.
         */
        public ThreadPoolConfigBuilder setFlags(int initialFlags, int... optionalFlags) {
            threadCount = initialFlags;
            if (optionalFlags != null) {
                for (var i = 0; i < optionalFlags.length; i++) {
                    threadCount |= optionalFlags[i];
                }
            }
            return this;
        }

        public ThreadPoolConfigBuilder setHandler(ExecutionPolicy rejectedExecutionHandler) {
            handler = rejectedExecutionHandler;
            return this;
        }

        public ThreadPoolConfig build() {
            // daemon and executor have no setter here, so they carry whatever was assigned to the
            // public fields, false and null by default.
            return new ThreadPoolConfig(threadCount, daemon, executor, handler, null);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ThreadPoolConfig)) {
            return false;
        }
        ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig) other;
        // Executor and handler are compared through Objects2.equal, and the same four fields feed
        // Objects2.hashCodeOf below.
        return threadCount == threadPoolConfig.threadCount &&
                daemon == threadPoolConfig.daemon &&
                Objects2.equal(executor, threadPoolConfig.executor) &&
                Objects2.equal(handler, threadPoolConfig.handler);
    }

    @Override
    public int hashCode() {
        return Objects2.hashCodeOf(threadCount, daemon, executor, handler);
    }
}
