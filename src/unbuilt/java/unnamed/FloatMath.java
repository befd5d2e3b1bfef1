package unnamed;

public abstract class FloatMath {
   /**
    * With fraction 0 this gives start and with 1 it gives stop. Values outside [0, 1] extrapolate.
    */
   public static final float lerp(float start, float stop, float fraction) {
      return (1 - fraction) * start + fraction * stop;
   }

   // Fast cube root: bit-level initial estimate refined by two Newton steps
   public static final float cbrt(float value) {
      float estimate = Float.intBitsToFloat((int)((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
      // Each step computes e - (e - v/e²)/3, which is one Newton iteration for e³ = v.
      float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - value / (refined * refined)) * 0.33333334F;
   }
}
