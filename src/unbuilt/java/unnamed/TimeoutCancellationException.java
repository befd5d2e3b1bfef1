package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    /** The timeout coroutine that raised this exception, or null; withTimeoutOrNull tells its own timeout by it. */
    public final transient Job coroutine;

    public TimeoutCancellationException(long j) {
        super("Timed out waiting for " + j + " ms");
        this.coroutine = null;
    }

    public TimeoutCancellationException(String message, Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }

    /**
     * Uses an empty trace instead of capturing the stack, which keeps each throw cheap.
     */
    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        setStackTrace(StackTraces2.getEmptyStackTrace());
        return this;
    }
}
