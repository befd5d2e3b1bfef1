/*
 * Wraps an LQ1 source and lets it be cancelled once. Cancelling closes the source and stores an
 * IOException built from the cancel cause. After that, d and h rethrow the stored exception
 * instead of using the source, c returns it, and i defers to the source.
 */
package unnamed;

import java.io.IOException;

public final class CancellableChannel implements Fp {

    public final LQ1 source;

    /**
     * A null value means still open; volatile makes a cancel on one thread visible to readers on
     * others.
     */
    private volatile TA closed;

    public CancellableChannel(LQ1 source) {
        Ps0.h(source, "source");
        this.source = source;
    }

    @Override
    public Object d(
            int capacity,
            jJ continuation
    ) {
        Throwable closeCause = c();

        if (closeCause != null) {
            // Rethrows the stored IOException unchanged, even though d declares no checked
            // exceptions.
            throw sneakyThrow(closeCause);
        }

        // For example, if Ip.c reports 10 and capacity is 8, the result wraps true; with capacity
        // 12 it wraps false.
        boolean isCapacityAvailable = Ip.c(this.source) >= capacity;
        return On.a(isCapacityAvailable);
    }

    @Override
    public void b(Throwable cause) {
        // Later cancels return early, so the first cause and message are kept.
        if (this.closed != null) {
            return;
        }

        this.source.close();

        // The default message stays when the cause is null or has no message.
        String message = "Channel was cancelled";
        if (cause != null) {
            String causeMessage = cause.getMessage();
            if (causeMessage != null) {
                message = causeMessage;
            }
        }

        IOException closeException = new IOException(message, cause);
        this.closed = new TA(closeException);
    }

    @Override
    public Throwable c() {
        TA close = this.closed;
        return close != null ? close.a() : null;
    }

    @Override
    public LQ1 h() {
        Throwable cause = c();

        if (cause != null) {
            throw sneakyThrow(cause);
        }

        return this.source;
    }

    @Override
    public boolean i() {
        return this.source.t();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so any throwable propagates undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
