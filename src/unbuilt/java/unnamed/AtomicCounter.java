/*
 * Wraps an AtomicInteger so threads can count without locks. Increment and decrement return the
 * new value, while getAndIncrement returns the old one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {

    public final AtomicInteger counter;

    public AtomicCounter(int i) {
        this.counter = new AtomicInteger(i);
    }

    public final int decrement() {
        return this.counter.decrementAndGet();
    }

    public final int get() {
        return this.counter.get();
    }

    /**
     * Example: at 4 it returns 4 and leaves the counter at 5.
     */
    public final int getAndIncrement() {
        return this.counter.getAndIncrement();
    }

    public final int incrementAndGet() {
        return this.counter.incrementAndGet();
    }
}
