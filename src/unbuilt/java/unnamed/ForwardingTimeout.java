/*
 * Wraps a Timeout and passes every overridden call on to the current delegate, which setDelegate
 * can replace at any time.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
    /**
     * Public and mutable; whatever it points to at the moment of a call receives the forwarded
     * call.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        Intrinsics.checkNotNullParameter((Object) timeout, (String) "delegate");
        this.delegate = timeout;
    }

    @Override
    public Timeout a() {
        return this.delegate.a();
    }

    @Override
    public Timeout b() {
        return this.delegate.b();
    }

    @Override
    public long c() {
        return this.delegate.c();
    }

    /**
     * Returns what the delegate returns, so chained calls continue on the delegate and not on this
     * wrapper.
     */
    @Override
    public Timeout deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public Timeout timeout(long j, TimeUnit timeUnit) {
        // The unit is null-checked here before the call reaches the delegate.
        Intrinsics.checkNotNullParameter((Object) timeUnit, (String) "unit");
        return this.delegate.timeout(j, timeUnit);
    }

    public final Timeout delegate() {
        return this.delegate;
    }

    /**
     * Rejects null and returns this wrapper, so calls can be chained.
     */
    public final ForwardingTimeout setDelegate(Timeout timeout) {
        Intrinsics.checkNotNullParameter((Object) timeout, (String) "delegate");
        this.delegate = timeout;
        return this;
    }
}
