/*
 * Keeps a Paint's shadow layer in step with five animated properties created from ShadowProperties
 * and added to the AnimationRegistry. Every property change sets dirty and notifies the outer
 * listener, and applyShadow rebuilds the shadow only while dirty. The set*Source methods replace a
 * property's value with a callback.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class ShadowStyle implements AnimatedProperty.Listener {
   public final AnimatedProperty color;
   public final AnimatedProperty alpha;
   public final AnimatedProperty angle;
   public final AnimatedProperty distance;
   public final AnimatedProperty blurRadius;
   public final AnimatedProperty.Listener listener;
   /**
    * Starts true so the first applyShadow always sets the shadow layer.
    */
   public boolean dirty = true;

   public ShadowStyle(AnimatedProperty.Listener listener, AnimationRegistry layerModel, ShadowProperties shadowStyle) {
      this.listener = listener;
      this.color = shadowStyle.getColor().createAnimation();
      this.color.addListener(this);
      layerModel.addAnimation(this.color);
      this.alpha = shadowStyle.getOpacity().createAnimation();
      this.alpha.addListener(this);
      layerModel.addAnimation(this.alpha);
      this.angle = shadowStyle.getDirection().createAnimation();
      this.angle.addListener(this);
      layerModel.addAnimation(this.angle);
      this.distance = shadowStyle.getDistance().createAnimation();
      this.distance.addListener(this);
      layerModel.addAnimation(this.distance);
      this.blurRadius = shadowStyle.getRadius().createAnimation();
      this.blurRadius.addListener(this);
      layerModel.addAnimation(this.blurRadius);
   }

   @Override
   public void onValueChanged() {
      this.dirty = true;
      this.listener.onValueChanged();
   }

   public void applyShadow(Paint paint) {
      // When not dirty, the paint is left untouched, so the caller relies on the shadow set by an
      // earlier call.
      if (this.dirty) {
         this.dirty = false;
         double angleRadians = (double)(Float) this.angle.getValue() * 0.017453292519943295D;
         float distance = (Float) this.distance.getValue();
         // Angle 0 gives dx 0 and dy equal to minus the distance, a shadow straight up. Angle 90
         // with distance 10 gives dx 10 and dy about 0.
         float dx = (float) Math.sin(angleRadians) * distance;
         float dy = (float) Math.cos(angleRadians + 3.141592653589793D) * distance;
         int argb = (Integer) this.color.getValue();
         // The color's own alpha is dropped, and the rounded alpha value becomes the shadow's
         // alpha channel.
         int shadowColor = Color.argb(Math.round((Float) this.alpha.getValue()), Color.red(argb), Color.green(argb), Color.blue(argb));
         paint.setShadowLayer((Float) this.blurRadius.getValue(), dx, dy, shadowColor);
      }

   }

   public void setColorSource(ValueCallback2 callback) {
      this.color.setValueCallback(callback);
   }

   public void setAngleSource(ValueCallback2 callback) {
      this.angle.setValueCallback(callback);
   }

   public void setDistanceSource(ValueCallback2 callback) {
      this.distance.setValueCallback(callback);
   }

   public void setAlphaSource(final ValueCallback2 callback) {
      if (callback == null) {
         this.alpha.setValueCallback(null);
      } else {
         this.alpha.setValueCallback(new ValueCallback2() {
            @Override
            public Float getValue(TimeContext lottieFrameInfo) {
               Float value = (Float)callback.getValue(lottieFrameInfo);
               // Multiplies by 2.55, so 100 becomes 255 and 50 becomes 127.5, which applyShadow
               // rounds to 128. Null passes through.
               return value == null ? null : value * 2.55F;
            }
         });
      }
   }

   public void setBlurSource(ValueCallback2 callback) {
      this.blurRadius.setValueCallback(callback);
   }
}
