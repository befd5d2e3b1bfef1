/*
 * Describes a stroke by width, miter limit, cap and join, with value-based equals, hashCode and
 * toString. Each constructor accepts a path effect but never stores it, and getPathEffect always
 * returns null. The masked constructor fills in defaulted arguments before it hands off to the
 * primary constructor.
 */
package unnamed;

public final class StrokeStyle extends SW {
    public final float width;

    public final float miter;

    public final int cap;

    public final int join;

    /**
     * Ignores the marker and delegates with the same five arguments.
     */
    public StrokeStyle(final float width, final float miter, final int cap, final int join,
                       final PathEffect pathEffect, final DefaultConstructorMarker marker) {
        this(width, miter, cap, join, pathEffect);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public StrokeStyle(final float width, final float miter, final int cap, final int join,
                       final PathEffect pathEffect, final int defaultsMask, final DefaultConstructorMarker marker) {
        // For defaultsMask 3, bits 1 and 2 are set, so width becomes 0 and miter becomes 4, while
        // cap, join and path effect keep the values passed in.
        this((defaultsMask & 1) != 0 ? 0.0F : width, (defaultsMask & 2) != 0 ? 4.0F : miter,
                (defaultsMask & 4) != 0 ? StrokeStyle.DEFAULT_CAP : cap, (defaultsMask & 8) != 0 ? DEFAULT_JOIN : join,
                (defaultsMask & 0x10) != 0 ? null : pathEffect, null);
    }

    // The path effect is accepted but not kept.
    public StrokeStyle(final float width, final float miter, final int cap, final int join,
                       final PathEffect pathEffect) {
        super(null);
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    public final float getWidth() {
        return this.width;
    }

    public final int getCap() {
        return this.cap;
    }

    public final int getJoin() {
        return this.join;
    }

    public final float getMiter() {
        return this.miter;
    }

    public final PathEffect getPathEffect() {
        return null;
    }

    public static final int getDefaultCap() {
        return StrokeStyle.DEFAULT_CAP;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StrokeStyle)) {
            return false;
        } else if (this.width != ((StrokeStyle) other).width) {
            return false;
        } else if (this.miter != ((StrokeStyle) other).miter) {
            return false;
        } else if (!StrokeCap.e(this.cap, ((StrokeStyle) other).cap)) {
            return false;
        } else if (!StrokeJoin.e(this.join, ((StrokeStyle) other).join)) {
            return false;
        } else if (!Intrinsics.c(this.getPathEffect(), ((StrokeStyle) other).getPathEffect())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Ends with a multiply by 31 and no added term for the path effect, which is always null
        // here.
        return (((Float.hashCode(this.width) * 31 + Float.hashCode(this.miter)) * 31 + StrokeCap.f(this.cap)) * 31
                + StrokeJoin.f(this.join)) * 31;
    }

    @Override
    public String toString() {
        return "Stroke(width=" + this.getWidth() + ", miter=" + this.getMiter() + ", cap=" + StrokeCap.g(this.getCap()) + ", join=" + StrokeJoin.g(this.getJoin()) + ", pathEffect=" + this.getPathEffect() + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_CAP;

    public static final int DEFAULT_JOIN;

    static {
        // Filled once when the class loads; the masked constructor reads DEFAULT_CAP and
        // DEFAULT_JOIN for the arguments it defaults.
        DEFAULT_CAP = StrokeCap.a.a();
        DEFAULT_JOIN = StrokeJoin.a.b();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Forwards to the static getDefaultCap, so both routes return the same DEFAULT_CAP value.
         */
        public final int getDefaultCap() {
            return StrokeStyle.getDefaultCap();
        }
    }
}
