/*
 * Abstracts a paint object as property getter and setter pairs. Color is held as a long, alpha as
 * a float, and blend mode, cap, filter quality and style as ints. getNativePaint exposes the
 * backing android.graphics.Paint, and stroke join can be set here but not read.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public interface DrawPaint {
   int getBlendMode();

   void setBlendMode(int value);

   float getStrokeWidth();

   void setStrokeWidth(float value);

   int getStrokeCap();

   void setStrokeCap(int value);

   long getColor();

   void setColor(long value);

   float getAlpha();

   void setAlpha(float value);

   Shader getShader();

   void setShader(Shader value);

   eg1 getColorFilter();

   void setColorFilter(eg1 value);

   int getFilterQuality();

   void setFilterQuality(int value);

   QB getPathEffect();

   void setPathEffect(QB value);

   Paint getNativePaint();

   int getStyle();

   void setStyle(int value);

   float getStrokeMiter();

   void setStrokeMiter(float value);

   void setStrokeJoin(int value);
}
