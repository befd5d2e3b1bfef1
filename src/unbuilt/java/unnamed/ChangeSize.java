/*
 * Holds the settings for a size change: an alignment, a size function, an animation spec and a
 * clip flag. Equality and hashing cover all four values.
 */
package unnamed;

public final class ChangeSize {
    public final Alignment alignment;
    public final AnimationSpec animationSpec;
    public final boolean clip;
    public final Function1 size;

    /**
     * The constructor takes size second, not in field order, so calls must keep that argument
     * order.
     */
    public ChangeSize(Alignment alignment, Function1 size, AnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    public final Alignment getAlignment() {
        return this.alignment;
    }

    public final AnimationSpec getAnimationSpec() {
        return this.animationSpec;
    }

    public final boolean isClip() {
        return this.clip;
    }

    public final Function1 getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) obj;
        // Fields are compared in the order alignment, size, animationSpec, clip, and the method
        // returns false at the first mismatch.
        if (!Intrinsics.areEqual(this.alignment, changeSize.alignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, changeSize.size)) {
            return false;
        }
        if (Intrinsics.areEqual(this.animationSpec, changeSize.animationSpec)) {
            return this.clip == changeSize.clip;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on alignment, size and animationSpec directly, so these must be
        // non-null here, while equals accepts nulls through areEqual.
        return (((((this.alignment.hashCode() * 31) + this.size.hashCode()) * 31) + this.animationSpec.hashCode()) * 31) + Boolean.hashCode(this.clip);
    }

    @Override
    public String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }
}
