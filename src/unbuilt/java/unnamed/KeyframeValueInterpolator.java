/*
 * Interpolates a two-component scale between a keyframe's start and end values. A value callback,
 * when set and returning non-null, supplies the result instead. Otherwise x and y are interpolated
 * separately by keyframe progress into one reused ScaleXY.
 */
package unnamed;

import java.util.List;

public class KeyframeValueInterpolator extends BaseKeyframeAnimation {
   /**
    * Reused on every frame, so a caller that keeps the returned object sees it change on the next
    * interpolation.
    */
   public final ScaleXY cachedValue = new ScaleXY();

   public KeyframeValueInterpolator(List keyframes) {
      super(keyframes);
   }

   @Override
   public ScaleXY interpolateValue(Keyframe keyframe, float keyframeProgress) {
      Object startRaw = keyframe.startValueRaw;
      if (startRaw != null) {
         Object endRaw = keyframe.endValueRaw;
         if (endRaw != null) {
            ScaleXY startValue = (ScaleXY)startRaw;
            ScaleXY endValue = (ScaleXY)endRaw;
            LottieValueCallback callback = this.valueCallback;
            if (callback != null) {
               ScaleXY callbackValue = (ScaleXY)callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, this.getLinearCurrentKeyframeProgress(), this.getProgress());
               // A null callback result falls through to the default interpolation.
               if (callbackValue != null) {
                  return callbackValue;
               }
            }

            this.cachedValue.set(MiscUtils.interpolate(startValue.getX(), endValue.getX(), keyframeProgress), MiscUtils.interpolate(startValue.getY(), endValue.getY(), keyframeProgress));
            return this.cachedValue;
         }
      }

      // Reached when either raw value is null.
      throw new IllegalStateException("Missing values for keyframe.");
   }
}
