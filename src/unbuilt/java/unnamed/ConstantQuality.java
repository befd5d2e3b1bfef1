/*
 * Immutable pair of an int value and a non-null name. It compares equal to any Nq1.b whose d() and
 * c() match, so equality does not depend on the concrete class.
 */
package unnamed;

public final class ConstantQuality extends Nq1.b {
    public final String name;
    public final int value;

    public ConstantQuality(int value, String name) {
        this.value = value;
        // A null name fails here, which lets equals and hashCode use the name without checking it.
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("Null name");
    }

    @Override
    public String c() {
        return this.name;
    }

    @Override
    public int d() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Nq1.b)) {
            return false;
        }
        Nq1.b quality = (Nq1.b) other;
        // The value is compared first, and the names are compared only when the values match.
        if (this.value != quality.d() || !this.name.equals(quality.c())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This hash mixes the value and the name hash, so two equal instances always produce the
        // same hash.
        return ((this.value ^ 1000003) * 1000003) ^ this.name.hashCode();
    }

    @Override
    public String toString() {
        return "ConstantQuality{value=" + this.value + ", name=" + this.name + "}";
    }
}
