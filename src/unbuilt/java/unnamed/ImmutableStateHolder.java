/*
 * Holds a value together with the hash it had when stored, plus a version passed to StateBase.
 * verifyHash recomputes the hash, taking 0 for null, and throws when the two differ, which catches
 * in-place mutation.
 */
package unnamed;

public final class ImmutableStateHolder extends StateBase {

    public final Object value;
    public final int expectedHash;

    public ImmutableStateHolder(Object value, int expectedHash, int version) {
        super(version, null);
        this.value = value;
        this.expectedHash = expectedHash;
    }

    public final void verifyHash() {
        Object obj = this.value;
        if ((obj != null ? obj.hashCode() : 0) != this.expectedHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final Object getValue() {
        return this.value;
    }
}
