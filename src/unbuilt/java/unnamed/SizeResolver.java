/*
 * Derives layout limits from packed constraints. resolveSize builds new constraints around the
 * width bound from clampWidthToLimit, and resolveMaxLines returns 1 only when wrap is false and
 * overflow equals o12.a.b().
 */
package unnamed;

public abstract class SizeResolver {

   public static final long resolveSize(long constraints, boolean wrap, int overflow, float width) {
      return AH.b.b(0, clampWidthToLimit(constraints, wrap, overflow, width), 0, AH.k(constraints));
   }

   public static final int resolveMaxLines(boolean wrap, int overflow, int maxLines) {
      return wrap || !o12.e(overflow, o12.a.b())?wv1.d(maxLines, 1):1;
   }

   public static final int clampWidthToLimit(long constraints, boolean wrap, int overflow, float width) {
      int maxWidth;
      // Without wrap and without that overflow value, or when AH.h(constraints) is false, the
      // bound is Integer.MAX_VALUE.
      if(!wrap && !o12.e(overflow, o12.a.b()) || !AH.h(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = AH.l(constraints);
      }

      return AH.n(constraints) != maxWidth?wv1.l(C02.a(width), AH.n(constraints), maxWidth):maxWidth;
   }
}
