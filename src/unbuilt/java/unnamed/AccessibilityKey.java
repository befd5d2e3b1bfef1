/*
 * Names an accessibility property key and pairs it with a mergeable flag and a merge policy that
 * combines a parent value with a child value. Every constructor chains to the name-and-policy one.
 * The boolean-only constructor passes mask 2, which makes the policy KeepFirstNonNull.
 */
package unnamed;

public final class AccessibilityKey {
    public final String name;
    public boolean mergeable;
    public final Sd0 mergePolicy;

    public AccessibilityKey(String name, boolean mergeable) {
        // Mask 2 selects KeepFirstNonNull; mergeable is assigned afterward because the chained
        // constructors leave it false.
        this(name, null, 2, null);
        this.mergeable = mergeable;
    }

    public AccessibilityKey(String name, Sd0 mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    public AccessibilityKey(String name, boolean mergeable, Sd0 mergePolicy) {
        this(name, mergePolicy);
        this.mergeable = mergeable;
    }

    // Uses KeepFirstNonNull as merge policy when bit 2 of the mask is set.
    public AccessibilityKey(String name, Sd0 mergePolicy, int mask, eO marker) {
        this(name, (mask & 2) != 0 ? KeepFirstNonNull.INSTANCE : mergePolicy);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isMergeable() {
        return this.mergeable;
    }

    /**
     * With KeepFirstNonNull, merge(null, x) returns x and merge(a, x) returns a.
     */
    public final Object merge(Object parentValue, Object childValue) {
        return this.mergePolicy.invoke(parentValue, childValue);
    }

    /**
     * Only the key and value are passed on to receiver.e.
     */
    public final void applyTo(QK1 receiver, Kz0 property, Object value) {
        receiver.e(this, value);
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + this.name;
    }
}
