package unnamed;

public abstract class FloatBits {
   public static final float maxValue;

   // Packs the raw bits of both floats into one long, the left one in the high half.
   public static final long packFloats(float left, float right) {
      // The mask stops a negative float's sign bit from filling the high half. For example, 1f and
      // 2f pack to 0x3F800000_40000000.
      long packed = (long)Float.floatToRawIntBits(left) & 4294967295L;
      packed <<= 32;
      packed |= (long)Float.floatToRawIntBits(right) & 4294967295L;
      return PackedFloats2.toPacked(packed);
   }

   public static final float getMaxValue() {
      return maxValue;
   }

   static {
      maxValue = Float.MAX_VALUE;
   }
}
