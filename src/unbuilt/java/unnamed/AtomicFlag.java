/*
 * Holds one boolean in an AtomicBoolean, so reads and writes made on different threads see each
 * other's latest value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag;

    public AtomicFlag(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }

    public final boolean getValue() {
        return this.flag.get();
    }

    public final void setValue(boolean newValue) {
        this.flag.set(newValue);
    }
}
