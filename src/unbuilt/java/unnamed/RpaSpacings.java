/*
 * Holds ten spacing sizes, named from xxxs to doublexxxl, as raw floats. Equality, hashing and
 * text all go through DpUnits helpers applied to each field in declaration order, so two instances
 * are equal exactly when DpUnits.areEqual holds for all ten pairs.
 */
package unnamed;

public final class RpaSpacings {
    public final float xxxs;
    public final float xxs;
    public final float xs;
    public final float s;
    public final float m;
    public final float l;
    public final float xl;
    public final float xxl;
    public final float xxxl;
    public final float doublexxxl;

    /**
     * Ignores the marker and passes the ten sizes to the plain constructor unchanged.
     */
    public RpaSpacings(float xxxs, float xxs, float xs, float s, float m, float l, float xl, float xxl, float xxxl, float doublexxxl, ConstructorMarker marker) {
        this(xxxs, xxs, xs, s, m, l, xl, xxl, xxxl, doublexxxl);
    }

    public final float getDoublexxxl() {
        return this.doublexxxl;
    }

    public final float getL() {
        return this.l;
    }

    public final float getM() {
        return this.m;
    }

    public final float getS() {
        return this.s;
    }

    public final float getXl() {
        return this.xl;
    }

    public final float getXs() {
        return this.xs;
    }

    public final float getXxl() {
        return this.xxl;
    }

    public final float getXxs() {
        return this.xxs;
    }

    public final float getXxxl() {
        return this.xxxl;
    }

    public final float getXxxs() {
        return this.xxxs;
    }

    @Override
    public int hashCode() {
        // Folds DpUnits.hash of each of the ten fields with multiplier 31, in the same order
        // equals checks them; starting from xxxs, each step is previous * 31 + next hash, with int
        // overflow wrapping.
        return (((((((((((((((((DpUnits.hash(this.xxxs) * 31) + DpUnits.hash(this.xxs)) * 31) + DpUnits.hash(this.xs)) * 31) + DpUnits.hash(this.s)) * 31) + DpUnits.hash(this.m)) * 31) + DpUnits.hash(this.l)) * 31) + DpUnits.hash(this.xl)) * 31) + DpUnits.hash(this.xxl)) * 31) + DpUnits.hash(this.xxxl)) * 31) + DpUnits.hash(this.doublexxxl);
    }

    @Override
    public String toString() {
        // Each size is printed through DpUnits.format rather than as a bare float.
        return "RpaSpacings(xxxs=" + DpUnits.format(this.xxxs) + ", xxs=" + DpUnits.format(this.xxs) + ", xs=" + DpUnits.format(this.xs) + ", s=" + DpUnits.format(this.s) + ", m=" + DpUnits.format(this.m) + ", l=" + DpUnits.format(this.l) + ", xl=" + DpUnits.format(this.xl) + ", xxl=" + DpUnits.format(this.xxl) + ", xxxl=" + DpUnits.format(this.xxxl) + ", doublexxxl=" + DpUnits.format(this.doublexxxl) + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and any other type fail this check and give false.
        if (!(obj instanceof RpaSpacings)) {
            return false;
        }
        RpaSpacings other = (RpaSpacings) obj;
        // Pairs are compared with DpUnits.areEqual rather than float ==, stopping at the first
        // mismatch.
        if (!DpUnits.areEqual(this.xxxs, other.xxxs)) {
            return false;
        }
        if (!DpUnits.areEqual(this.xxs, other.xxs)) {
            return false;
        }
        if (!DpUnits.areEqual(this.xs, other.xs)) {
            return false;
        }
        if (!DpUnits.areEqual(this.s, other.s)) {
            return false;
        }
        if (!DpUnits.areEqual(this.m, other.m)) {
            return false;
        }
        if (!DpUnits.areEqual(this.l, other.l)) {
            return false;
        }
        if (!DpUnits.areEqual(this.xl, other.xl)) {
            return false;
        }
        if (!DpUnits.areEqual(this.xxl, other.xxl)) {
            return false;
        }
        if (!DpUnits.areEqual(this.xxxl, other.xxxl)) {
            return false;
        }
        return DpUnits.areEqual(this.doublexxxl, other.doublexxxl);
    }

    /**
     * Stores the ten sizes as given, with no range or ordering check, so negative or out-of-order
     * values are kept.
     */
    public RpaSpacings(float xxxs, float xxs, float xs, float s, float m, float l, float xl, float xxl, float xxxl, float doublexxxl) {
        this.xxxs = xxxs;
        this.xxs = xxs;
        this.xs = xs;
        this.s = s;
        this.m = m;
        this.l = l;
        this.xl = xl;
        this.xxl = xxl;
        this.xxxl = xxxl;
        this.doublexxxl = doublexxxl;
    }
}
