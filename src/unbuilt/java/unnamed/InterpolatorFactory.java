/*
 * Builds Android interpolators through static methods that forward to Impl, which creates
 * PathInterpolator instances from either four cubic control values or a Path.
 */
package unnamed;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public abstract class InterpolatorFactory {

    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return Impl.createCubicInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createPathInterpolator(Path path) {
        return Impl.createPathInterpolator(path);
    }

    public abstract static class Impl {
        /**
         * The four arguments are the two control points of a cubic Bézier curve running from (0,0)
         * to (1,1). Each call returns a new interpolator.
         */
        public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        public static Interpolator createPathInterpolator(Path path) {
            return new PathInterpolator(path);
        }
    }
}
