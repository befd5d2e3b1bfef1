/*
 * Describes one animation segment: start and end values, the frames they sit at, and up to three
 * interpolators. Progress is a fraction of the timing in keyframeSpec; both ends are computed on
 * first use from the frames and the spec's start frame and duration, then cached. The typed value
 * getters likewise unbox the raw values once into float or int caches. A keyframe without a spec
 * always spans progress 0 to 1, and one built with no interpolators counts as static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final Object startValueRaw;
    /**
     * endValueRaw and endFrame can be reassigned, but the cached end value and end progress are
     * not recomputed once read. Any change must therefore happen before the getters are first
     * used.
     */
    public Object endValueRaw;
    /**
     * Supplies the start frame and the duration in frames used to turn frames into progress; when
     * it is null, the progress getters return fixed values.
     */
    public final ViewportSpec keyframeSpec;
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator interpolatorExtra;
    public final float startFrame;
    /**
     * A null endFrame means the segment runs to progress 1.
     */
    public Float endFrame;
    // -3.9876458E6f, 784923401 and Float.MIN_VALUE mark values that are not cached yet
    public float cachedStartValue;
    public float cachedEndValue;
    public int cachedStartInt;
    public int cachedEndInt;
    public float cachedStartProgress;
    public float cachedEndProgress;
    public PointF cachedStartPoint;
    public PointF cachedEndPoint;

    /**
     * Full constructor: all three interpolators and the frames come from the caller, and the
     * caches start at their not-yet-computed markers.
     */
    public Keyframe(ViewportSpec keyframeSpec, Object startValueRaw, Object endValueRaw, Interpolator startInterpolator, Interpolator endInterpolator, Interpolator interpolatorExtra, float startFrame, Float endFrame) {
        this.cachedStartValue = -3.9876458E6f;
        this.cachedEndValue = -3.9876458E6f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.cachedStartPoint = null;
        this.cachedEndPoint = null;
        this.keyframeSpec = keyframeSpec;
        this.startValueRaw = startValueRaw;
        this.endValueRaw = endValueRaw;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.interpolatorExtra = interpolatorExtra;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Single-value keyframe: start and end are the same object. Because keyframeSpec is null, the
     * progress getters ignore the frame fields and report 0 to 1; with no interpolators, isStatic
     * is true.
     */
    public Keyframe(Object startValueRaw) {
        this.cachedStartValue = -3.9876458E6f;
        this.cachedEndValue = -3.9876458E6f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.cachedStartPoint = null;
        this.cachedEndPoint = null;
        this.keyframeSpec = null;
        this.startValueRaw = startValueRaw;
        this.endValueRaw = startValueRaw;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.interpolatorExtra = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Two-value keyframe with no spec and no interpolators; progress is fixed at 0 to 1 and
     * isStatic is true.
     */
    public Keyframe(Object startValueRaw, Object endValueRaw) {
        this.cachedStartValue = -3.9876458E6f;
        this.cachedEndValue = -3.9876458E6f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.cachedStartPoint = null;
        this.cachedEndPoint = null;
        this.keyframeSpec = null;
        this.startValueRaw = startValueRaw;
        this.endValueRaw = endValueRaw;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.interpolatorExtra = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Only startInterpolator is set; the other two stay null, so isStatic is false only when the
     * given interpolator is non-null.
     */
    public Keyframe(ViewportSpec keyframeSpec, Object startValueRaw, Object endValueRaw, Interpolator startInterpolator, float startFrame, Float endFrame) {
        this.cachedStartValue = -3.9876458E6f;
        this.cachedEndValue = -3.9876458E6f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.cachedStartPoint = null;
        this.cachedEndPoint = null;
        this.keyframeSpec = keyframeSpec;
        this.startValueRaw = startValueRaw;
        this.endValueRaw = endValueRaw;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = null;
        this.interpolatorExtra = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets endInterpolator and interpolatorExtra while leaving startInterpolator null.
     */
    public Keyframe(ViewportSpec keyframeSpec, Object startValueRaw, Object endValueRaw, Interpolator endInterpolator, Interpolator interpolatorExtra, float startFrame, Float endFrame) {
        this.cachedStartValue = -3.9876458E6f;
        this.cachedEndValue = -3.9876458E6f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.cachedStartPoint = null;
        this.cachedEndPoint = null;
        this.keyframeSpec = keyframeSpec;
        this.startValueRaw = startValueRaw;
        this.endValueRaw = endValueRaw;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.interpolatorExtra = interpolatorExtra;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean containsFrame(float frame) {
        // The argument is compared with progress fractions, not frame numbers. The start is
        // inclusive and the end exclusive: for progress 0.2 to 0.5, 0.2 is contained but 0.5 is
        // not.
        return frame >= getStartProgress() && frame < getEndProgress();
    }

    public Keyframe create(Object value1, Object value2) {
        // The new keyframe keeps only the two values; it has no spec, frames or interpolators from
        // this one.
        return new Keyframe(value1, value2);
    }

    public float getEndProgress() {
        if (keyframeSpec == null) {
            return 1.0f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1.0f;
            } else {
                // Example: spec duration 100, startFrame 20 at progress 0.2 and endFrame 50 give
                // 0.2 + (50 − 20) / 100 = 0.5.
                this.cachedEndProgress = getStartProgress() + ((this.endFrame - startFrame) / this.keyframeSpec.getDurationFrames());
            }
        }
        return this.cachedEndProgress;
    }

    public float getEndValueFloat() {
        if (cachedEndValue == -3.9876458E6f) {
            // The cast requires endValueRaw to be a Float. A different type throws
            // ClassCastException, and null throws NullPointerException when unboxed.
            this.cachedEndValue = (Float) this.endValueRaw;
        }
        return this.cachedEndValue;
    }

    public int getEndValueInt() {
        if (cachedEndInt == 784923401) {
            // Requires endValueRaw to be an Integer; unboxing null throws NullPointerException.
            this.cachedEndInt = (Integer) this.endValueRaw;
        }
        return this.cachedEndInt;
    }

    public float getStartProgress() {
        if (keyframeSpec == null) {
            return 0.0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: a spec starting at frame 10 with 100 frames and startFrame 30 gives (30 −
            // 10) / 100 = 0.2. A zero duration yields an infinite or NaN float rather than an
            // exception.
            this.cachedStartProgress = (this.startFrame - this.keyframeSpec.getStartFrame()) / this.keyframeSpec.getDurationFrames();
        }
        return this.cachedStartProgress;
    }

    public float getStartValueFloat() {
        if (cachedStartValue == -3.9876458E6f) {
            // Requires startValueRaw to be a Float; same cast and unboxing rules as the end value.
            this.cachedStartValue = (Float) this.startValueRaw;
        }
        return this.cachedStartValue;
    }

    public int getStartValueInt() {
        if (cachedStartInt == 784923401) {
            // Requires startValueRaw to be an Integer; unboxing null throws NullPointerException.
            this.cachedStartInt = (Integer) this.startValueRaw;
        }
        return this.cachedStartInt;
    }

    public boolean isStatic() {
        // True only when all three interpolators are null.
        return startInterpolator == null && endInterpolator == null && interpolatorExtra == null;
    }

    @Override
    public String toString() {
        // Only startInterpolator is printed, even when the end interpolators are set.
        return "Keyframe{startValue=" + this.startValueRaw + ", endValue=" + this.endValueRaw + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }
}
