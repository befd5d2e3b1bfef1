/*
 * Static helpers that build animation specs, plans and configs. The $default variants fill omitted
 * arguments from a bitmask before calling the full method.
 */
package unnamed;

public abstract class MotionFactory {
    public static final AnimationVector convertOrNull(TwoWayConverter twoWayConverter, Object value) {
        return convert(twoWayConverter, value);
    }

    public static final AnimationVector convert(TwoWayConverter twoWayConverter, Object value) {
        // A null value bypasses the converter; convertOrNull behaves the same way.
        if (value == null) {
            return null;
        }
        return (AnimationVector) twoWayConverter.getConvertToVector().invoke(value);
    }

    public static final MotionSpec withDelay(MotionSpec animationSpec, long delayMillis) {
        return new DelayedSpec(animationSpec, delayMillis);
    }

    public static final AnimationPlan createPlan(Animation animation, RouteMode routeMode, long priority) {
        return new AnimationPlan(animation, routeMode, priority, null);
    }

    /**
     * Bit 2 marks routeMode as omitted, giving Restart, and bit 4 marks the priority, taken from
     * TimeUtils.timeOf$default. Bit 1 is not checked because the animation is always passed.
     */
    public static AnimationPlan createPlan$default(Animation animation, RouteMode routeMode, long j, int i, Object obj) {
        if ((i & 2) != 0) {
            routeMode = RouteMode.Restart;
        }
        if ((i & 4) != 0) {
            j = TimeUtils.timeOf$default(0, 0, 2, (Object) null);
        }
        return createPlan(animation, routeMode, j);
    }

    public static final MotionConfig buildConfig(Function1 function1) {
        MotionConfig.Builder builder = new MotionConfig.Builder();
        // The function configures the builder in place, then the config is built from it.
        function1.invoke(builder);
        return new MotionConfig(builder);
    }

    public static final SpringSpec createSpring(float f, float f2, Object obj) {
        return new SpringSpec(f, f2, obj);
    }

    /**
     * Mask bits 1, 2 and 4 default the two floats to 1.0 and 1500.0 and the object to null; for
     * example, mask 2 keeps a and uses 1500.0.
     */
    public static SpringSpec createSpring$default(float a, float b, Object obj, int i, Object obj2) {
        if ((i & 1) != 0) {
            a = 1.0f;
        }
        if ((i & 2) != 0) {
            b = 1500.0f;
        }
        if ((i & 4) != 0) {
            obj = null;
        }
        return createSpring(a, b, obj);
    }

    public static final DurationEasingSpec createTween(int durationMillis, int delayMillis, Easing easing) {
        return new DurationEasingSpec(durationMillis, delayMillis, easing);
    }

    public static DurationEasingSpec createTween$default(int a, int i2, Easing easing, int i3, Object obj) {
        // With mask 3 the tween lasts 300 ms with no delay and uses the given easing.
        if ((i3 & 1) != 0) {
            a = 300;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            easing = EasingCurves.getStandardEasing();
        }
        return createTween(a, i2, easing);
    }
}
