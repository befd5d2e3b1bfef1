/*
 * Treats a long as two packed float bit patterns, scale X in the high 32 bits and scale Y in the
 * low 32 bits. Both getters compare against the unspecified sentinel built from two NaNs and pass
 * a message to fq0.b on a match before decoding.
 */
package unnamed;

public abstract class ScaleFactor {

   public static final ScaleFactor.Companion Companion = new ScaleFactor.Companion((eO)null);
   public static final long unspecified = HF1.a(Float.NaN, Float.NaN);


   public static long getPackedValue(long packed) {
      return packed;
   }

   public static final float getScaleX(long packed) {
      boolean specified;
      // Comparing as longs matches exact bit patterns, so the check works even though NaN never
      // equals NaN as a float.
      if(packed != unspecified) {
         specified = true;
      } else {
         specified = false;
      }

      if(!specified) {
         fq0.b("ScaleFactor is unspecified");
      }

      // Example: packed 0x3F800000_40000000 shifts to 0x3F800000, which is 1.0f.
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static final float getScaleY(long packed) {
      boolean specified;
      if(packed != unspecified) {
         specified = true;
      } else {
         specified = false;
      }

      if(!specified) {
         fq0.b("ScaleFactor is unspecified");
      }

      // The int cast alone keeps the low 32 bits; for the same example this gives 0x40000000,
      // which is 2.0f.
      return Float.intBitsToFloat((int)(packed & -1L));
   }


   public static final class Companion {

      public Companion() {}

      public Companion(eO marker) {
         this();
      }
   }
}
