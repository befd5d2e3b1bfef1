/*
 * Angle helpers: fold an angle into a 2π-wide window starting at a chosen value, fold into [-π,
 * π], and convert degrees to radians.
 */
package unnamed;

public abstract class AngleMathKt {

    public static final double wrapAngle(double angle, double start) {
        // Both ends of [start, start+2π] pass through unchanged, so an angle equal to start+2π is
        // not folded back to start.
        if (start <= angle && angle <= start + 6.283185307179586d) {
            return angle;
        }
        // Java's % keeps the sign of the dividend, so angles below start come out below start and
        // get 2π added; e.g. angle -1 with start 0 gives -1, then 5.283, while angle 7 gives
        // 0.717.
        double num = (angle - start) % 6.283185307179586d + start;
        return num < start ? num + 6.283185307179586d : num;
    }

    public static double wrapAngleDefault(double anglen, double angleStart, int mask, Object marker) {
        // Bit 0 of mask selects a start of 0 and discards the passed angleStart; marker is never
        // read.
        if ((mask & 1) != 0) {
            angleStart = 0.0d;
        }
        return wrapAngle(anglen, angleStart);
    }

    public static final double wrapToPi(double z) {
        // Only one 2π shift is applied, so results land in [-π, π] only for inputs within [-3π,
        // 3π]; e.g. 4 becomes -2.283.
        if (z > 3.141592653589793d) {
            return z - 6.283185307179586d;
        }
        return z < -3.141592653589793d ? z + 6.283185307179586d : z;
    }

    public static final double toRadians(double angle) {
        return (angle * 3.141592653589793d) / 180.0d;
    }
}
