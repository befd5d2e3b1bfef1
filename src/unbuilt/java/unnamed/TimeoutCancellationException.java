package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long j) {
        super("Timed out waiting for " + j + " ms");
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
