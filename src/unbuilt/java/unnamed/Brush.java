/*
 * Declares an abstract brush with a draw step and a size taken from bP1.b.a(), plus one shared
 * factory for gradient brushes. The offset form builds two points with h51.a and hands them to the
 * linear form, which returns a ZJ0 brush; createWithDefaults first fills omitted arguments from a
 * bit mask and then calls the offset form.
 */
package unnamed;

import java.util.List;

public abstract class Brush {
   public static final Brush.BrushFactory factory = new Brush.BrushFactory(null);
   public final long size = bP1.b.a();

   public Brush(eO marker) {
      this();
   }

   public Brush() {
   }

   public abstract void draw(long drawSize, va1 paint, float alpha);

   public static final class BrushFactory {
      public BrushFactory(eO marker) {
         this();
      }

      public BrushFactory() {
      }

      // Bits 2, 4 and 8 of mask replace startY, endY and tileMode with their defaults
      public static Brush createWithDefaults(Brush.BrushFactory brushFactory, List colors, float startY, float endY, int tileMode, int mask, Object unused) {
         // For example, mask 6 sets start to 0 and endY to positive infinity while keeping
         // tileMode; mask 0 passes every argument through unchanged.
         float start = startY;
         if ((mask & 2) != 0) {
            start = 0.0F;
         }

         if ((mask & 4) != 0) {
            endY = Float.POSITIVE_INFINITY;
         }

         if ((mask & 8) != 0) {
            tileMode = F22.a.a();
         }

         return brushFactory.createOffsetGradient(colors, start, endY, tileMode);
      }

      public final Brush createLinearGradient(List colors, long startX, long endX, int tileMode) {
         return new ZJ0(colors, null, startX, endX, tileMode, null);
      }

      public final Brush createOffsetGradient(List colorStops, float startY, float endY, int tileMode) {
         // Both points pass 0 as the first argument to h51.a and differ only in the second, startY
         // and endY.
         return this.createLinearGradient(colorStops, h51.a(0.0F, startY), h51.a(0.0F, endY), tileMode);
      }
   }
}
