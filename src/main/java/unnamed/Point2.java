/*
 * Immutable 2D float point with value equality. plus and divide return new points built through
 * copy and never change this one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Point2 {
   public final float x;
   public final float y;

   public Point2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public final float getX() {
      return this.x;
   }

   public final float getY() {
      return this.y;
   }

   public final Point2 copy(float x, float y) {
      return new Point2(x, y);
   }

   public final Point2 plus(Point2 otherPoint) {
	   Intrinsics.checkNotNullParameter(otherPoint, "otherPoint");
	   return this.copy(this.x + otherPoint.x, this.y + otherPoint.y);
   }

   /**
    * Uses plain float division, so a zero scalar yields infinities or NaN instead of an exception;
    * for example, (1, 0) divided by 0 gives (Infinity, NaN).
    */
   public final Point2 divide(float scalar) {
      return this.copy(this.x / scalar, this.y / scalar);
   }

   /**
    * Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which stays consistent
    * with hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Point2)) {
         return false;
      } else {
         Point2 that = (Point2)other;
         if (Float.compare(this.x, that.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, that.y) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
   }

   @Override
   public String toString() {
      return "Point(x=" + this.x + ", y=" + this.y + ')';
   }
}
