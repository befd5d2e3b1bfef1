/*
 * Holds shared easing curves as constants with getters; three are built from four float parameters
 * and LINEAR returns its input unchanged.
 */
package unnamed;

/**
 * Easing curve defines the acceleration of the animation.
 */
public abstract class EasingCurves {
    public static final h00 STANDARD = new EK(0.4f, 0.0f, 0.2f, 1.0f);
    public static final h00 DECELERATE = new EK(0.0f, 0.0f, 0.2f, 1.0f);
    public static final h00 ACCELERATE = new EK(0.4f, 0.0f, 1.0f, 1.0f);
    /**
     * Identity curve: 0.25 maps to 0.25, so progress stays linear in time.
     */
    public static final h00 LINEAR = f -> EasingCurves.linearEasing(f);

    public static final float linearEasing(float f) {
        return f;
    }

    public static final h00 getStandardEasing() {
        return STANDARD;
    }

    public static final h00 getLinearEasing() {
        return LINEAR;
    }

    public static final h00 getDecelerateEasing() {
        return DECELERATE;
    }
}
