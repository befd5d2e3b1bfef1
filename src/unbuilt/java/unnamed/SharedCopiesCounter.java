/*
 * Counts shared copies in a volatile int that a field updater changes atomically. increment adds
 * one and isShared reports a count above zero. release returns false without change when it reads
 * 0, and otherwise decrements.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedCopiesCounter extends SemaphoreBase {
    public static final Companion DEFAULT = new Companion(null);
    // Updates the field "a" by name
    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SharedCopiesCounter.class, "a");

    /**
     * Must stay a volatile int named a, because the updater finds the field by that name through
     * reflection.
     */
    public volatile int a;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public void increment() {
        UPDATER.incrementAndGet(this);
    }

    @Override
    public boolean isShared() {
        return this.a > 0;
    }

    @Override
    public boolean release() {
        // With a count of 2, release leaves 1 and returns true; with 1 it leaves 0 and also
        // returns true.
        int val = this.a;

        // No shared copies
        if (val == 0) {
            return false;
        }

        final int newVal = UPDATER.decrementAndGet(this);

        // A result of -1 means the count reached zero between the read and the decrement, so it is
        // reset to 0 and false is returned.
        if (newVal >= 0) {
            // Other shared copies remain
            return true;
        } else if (newVal == -1) {
            // The last copy was released, set to 0
            this.a = 0;
            return false;
        } else {
            // The message reports newVal + 1, the count just before this decrement.
            throw new IllegalStateException(("Shared copies count is negative: " + (newVal + 1)).toString());
        }
    }
}
