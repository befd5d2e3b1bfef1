/*
 * Holds two public mutable flags; only pending has a setter, so enabled changes only through
 * direct field writes.
 */
package unnamed;

public final class ToggleFlags {
    public boolean enabled;
    public boolean pending;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getPending() {
        return this.pending;
    }

    public final void setPending(boolean z) {
        this.pending = z;
    }
}
