/*
 * Immutable holder of a pairing config plus enabled and visible flags; the config is not
 * null-checked.
 */
package unnamed;

public final class PairingState {
    public final PairingConfig config;
    public final boolean isEnabled;
    public final boolean isVisible;

    public PairingState(PairingConfig config, boolean z, boolean z2) {
        this.config = config;
        this.isEnabled = z;
        this.isVisible = z2;
    }
}
