/*
 * Interpolates PointF values between a keyframe's start and end points for the iD0 base. The
 * single-progress form passes the same fraction for both axes to the two-axis form, which first
 * asks the optional callback in field e for a point and otherwise blends each axis linearly into
 * one reused PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends iD0 {
   /**
    * Returned from j and overwritten on every call, so a caller keeping a result must copy it
    * before the next interpolation.
    */
   public final PointF reusablePoint = new PointF();

   public PointFKeyframeAnimation(List keyframes) {
      super(keyframes);
   }

   @Override
   public PointF i(hD0 keyframe, float progress) {
      return this.j(keyframe, progress, progress, progress);
   }

   @Override
   public PointF j(hD0 keyframe, float progress, float xProgress, float yProgress) {
      // Both start and end values must be present; either one missing throws
      // IllegalStateException.
      if (keyframe.b != null) {
         if (keyframe.c != null) {
            PointF startPoint = (PointF)keyframe.b;
            PointF endPoint = (PointF)keyframe.c;
            rQ0 callback = this.e;
            if (callback != null) {
               PointF callbackPoint = (PointF)callback.b(keyframe.g, keyframe.h, startPoint, endPoint, progress, this.e(), this.f());
               if (callbackPoint != null) {
                  return callbackPoint;
               }
            }

            // Example: start (0,0), end (10,20), xProgress 0.5 and yProgress 0.25 give (5,5).
            this.reusablePoint.set(startPoint.x + xProgress * (endPoint.x - startPoint.x), startPoint.y + yProgress * (endPoint.y - startPoint.y));
            return this.reusablePoint;
         } else {
            throw new IllegalStateException("Missing values for keyframe.");
         }
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }
}
