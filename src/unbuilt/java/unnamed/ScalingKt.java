/*
 * Turns a polar value into a Point2D by passing only its angle and the given scale to
 * Vec2Kt.fromPolar. The $default variant substitutes scale 1 when bit 1 of its mask is set.
 */
package unnamed;

public abstract class ScalingKt {
   public static final Point2D scaledBy(PolarValue polar, double scale) {
      Intrinsics.checkNotNullParameter(polar, "<this>");
      return Vec2Kt.fromPolar(polar.getAngle(), scale);
   }

   public static Point2D scaledBy$default(PolarValue polarValue, double value, int various, Object object) {
      if ((various & 1) != 0) {
         value = (double) 1;
      }
      return scaledBy(polarValue, value);
   }
}
