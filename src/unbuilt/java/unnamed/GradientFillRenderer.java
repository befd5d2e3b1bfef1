/*
 * Fills the merged outline of a set of path providers with an animated linear or radial gradient.
 * The constructor turns the fill's color, opacity, start and end points, and an optional blur
 * radius, into keyframe animations registered with the owning layer, and any change to them
 * invalidates the host drawable. transform must run before draw or getBounds, because it collects
 * the providers whose paths those methods merge. draw reuses or builds a cached shader, then
 * applies color filter, blur, shadow and opacity before painting. addValueCallback swaps in caller
 * values per property.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillRenderer implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {

  /**
   * Holds shaders built for earlier frames, keyed by computeCacheKey. Linear and radial shaders
   * use separate caches, and both are cleared when a colors override is installed.
   */
  public final GradientCache linearCache = new GradientCache();

  public final GradientCache radialCache = new GradientCache();

  public final Path path = new Path();

  public final Paint fillPaint = new LayerPaint(1);

  public final RectF bounds = new RectF();

  /**
   * Holds the PathProvider entries gathered by transform, from which draw and getBounds rebuild
   * path on every call.
   */
  public final List dependents = new ArrayList();

  public final String name;

  public final boolean hidden;

  public final DrawableHost drawable;

  public final GradientType gradientType;

  public final BaseKeyframeAnimation gradientColor;

  public final BaseKeyframeAnimation opacity;

  public final BaseKeyframeAnimation startPoint;

  public final BaseKeyframeAnimation endPoint;

  public final AnimationRegistry owner;

  public BaseKeyframeAnimation colorFilterContent;

  public ConstantValueAnimation colorsContent;

  /**
   * Sets the number of buckets per animation for the cache key, computed as (int)(duration / 32).
   * For example, a duration of 3200 gives 100, so progress values within about 1/100 of each other
   * share a shader. Any duration under 32 gives 0, which makes every key 17.
   */
  public final int cacheScale;

  public BaseKeyframeAnimation blurRadius;

  /**
   * Stores the radius from the previous draw, and a new BlurMaskFilter is created only when the
   * radius differs from it.
   */
  public float lastBlurRadius;

  public ShadowStyle dropShadow;

  public GradientFillRenderer(DrawableHost drawableHost, ViewportSpec viewportSpec, AnimationRegistry baseLayer, FillContent fillContent) {
    this.lastBlurRadius = 0.0f;
    this.owner = baseLayer;
    this.name = fillContent.getName();
    this.hidden = fillContent.isHidden();
    this.drawable = drawableHost;
    this.gradientType = fillContent.getShape();
    this.path.setFillType(fillContent.getFillType());
    this.cacheScale = (int) (viewportSpec.getDuration() / 32.0f);
    BaseKeyframeAnimation keyframeAnimation = fillContent.getColor().createAnimation();
    this.gradientColor = keyframeAnimation;
    // Every animation is listened to by this object and handed to the owning layer through
    // addAnimation. The same pair of steps repeats for all four animations and for blur.
    keyframeAnimation.addUpdateListener(this);
    baseLayer.addAnimation(keyframeAnimation);
    BaseKeyframeAnimation keyframeAnimation2 = fillContent.getOpacity().createAnimation();
    this.opacity = keyframeAnimation2;
    keyframeAnimation2.addUpdateListener(this);
    baseLayer.addAnimation(keyframeAnimation2);
    BaseKeyframeAnimation keyframeAnimation3 = fillContent.getStartPoint().createAnimation();
    this.startPoint = keyframeAnimation3;
    keyframeAnimation3.addUpdateListener(this);
    baseLayer.addAnimation(keyframeAnimation3);
    BaseKeyframeAnimation keyframeAnimation4 = fillContent.getEndPoint().createAnimation();
    this.endPoint = keyframeAnimation4;
    keyframeAnimation4.addUpdateListener(this);
    baseLayer.addAnimation(keyframeAnimation4);
    // Blur and drop shadow are set up only when the owning layer has those effects. Otherwise both
    // stay null, until addValueCallback may create a blur animation.
    if (baseLayer.getBlurEffect() != null) {
      BaseKeyframeAnimation keyframeAnimation5 = baseLayer.getBlurEffect().getRadius().createAnimation();
      this.blurRadius = keyframeAnimation5;
      keyframeAnimation5.addUpdateListener(this);
      baseLayer.addAnimation(this.blurRadius);
    }
    if (baseLayer.getDropShadowEffect() != null) {
      this.dropShadow = new ShadowStyle(this, baseLayer, baseLayer.getDropShadowEffect());
    }
  }

  private int[] resolveColors(int[] colors) {
    ConstantValueAnimation constantValueAnimation = this.colorsContent;
    // Without a colors override, the gradient's own colors come back as given. With an override,
    // its values replace them: they are written into the same array when the lengths match, or
    // into a new array sized to the override, so 3 colors can become 4.
    if (constantValueAnimation != null) {
      Integer[] values = (Integer[]) constantValueAnimation.getValue();
      if (colors.length == values.length) {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = values[i].intValue();
        }
      } else {
        colors = new int[values.length];
        for (int i2 = 0; i2 < values.length; i2++) {
          colors[i2] = values[i2].intValue();
        }
      }
    }
    return colors;
  }

  // Combines the progress of the point and color animations into a key for the gradient caches.
  private int computeCacheKey() {
    // Each progress is scaled, rounded and mixed in by a factor of 31 only when non-zero. With
    // cacheScale 100 and progress 0.5, 0.25 and 0, the buckets are 50, 25 and 0. So i = 527 * 50 =
    // 26350, then 26350 * 31 * 25 = 20421250, and the zero color bucket leaves it unchanged.
    int round = Math.round(this.startPoint.getProgress() * this.cacheScale);
    int round2 = Math.round(this.endPoint.getProgress() * this.cacheScale);
    int round3 = Math.round(this.gradientColor.getProgress() * this.cacheScale);
    int i = round != 0 ? 527 * round : 17;
    if (round2 != 0) {
      i = i * 31 * round2;
    }
    return round3 != 0 ? i * 31 * round3 : i;
  }

  private LinearGradient createLinearGradient() {
    long computeCacheKey = computeCacheKey();
    LinearGradient cached = (LinearGradient) this.linearCache.get(computeCacheKey);
    if (cached != null) {
      return cached;
    }
    PointF pointF = (PointF) this.startPoint.getValue();
    PointF pointF2 = (PointF) this.endPoint.getValue();
    DataEntryAxis dataEntryAxis = (DataEntryAxis) this.gradientColor.getValue();
    int[] resolveColors = resolveColors(dataEntryAxis.getColors());
    float[] positions = dataEntryAxis.getPositions();
    float startX = pointF.x;
    float startY = pointF.y;
    float endX = pointF2.x;
    float endY = pointF2.y;
    LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, resolveColors, positions, Shader.TileMode.CLAMP);
    this.linearCache.put(computeCacheKey, linearGradient);
    return linearGradient;
  }

  private RadialGradient createRadialGradient() {
    long computeCacheKey = computeCacheKey();
    RadialGradient cached = (RadialGradient) this.radialCache.get(computeCacheKey);
    if (cached != null) {
      return cached;
    }
    PointF pointF = (PointF) this.startPoint.getValue();
    PointF pointF2 = (PointF) this.endPoint.getValue();
    DataEntryAxis dataEntryAxis = (DataEntryAxis) this.gradientColor.getValue();
    int[] resolveColors = resolveColors(dataEntryAxis.getColors());
    float[] positions = dataEntryAxis.getPositions();
    float centerX = pointF.x;
    float centerY = pointF.y;
    // The radius is the distance from the start point to the end point, so start (0,0) and end
    // (3,4) give 5. A zero distance becomes 0.001, because RadialGradient rejects radii that are
    // not positive.
    float hypot = (float) Math.hypot(pointF2.x - centerX, pointF2.y - centerY);
    RadialGradient radialGradient = new RadialGradient(centerX, centerY, hypot <= 0.0f ? 0.001f : hypot, resolveColors, positions, Shader.TileMode.CLAMP);
    this.radialCache.put(computeCacheKey, radialGradient);
    return radialGradient;
  }

  @Override
  public void onValueChanged() {
    this.drawable.invalidateSelf();
  }

  @Override
  public void transform(List list, List contents) {
    // Appends without clearing, so each call adds its PathProvider entries to those already
    // collected, and entries of other types are ignored.
    for (int i = 0; i < contents.size(); i++) {
      NamedTransform namedTransform = (NamedTransform) contents.get(i);
      if (namedTransform instanceof PathProvider) {
        this.dependents.add((PathProvider) namedTransform);
      }
    }
  }

  @Override
  public void getBounds(RectF rectF, Matrix matrix, boolean flag) {
    this.path.reset();
    for (int i = 0; i < this.dependents.size(); i++) {
      this.path.addPath(((PathProvider) this.dependents.get(i)).getPath(), matrix);
    }
    this.path.computeBounds(rectF, false);
    // Grows the bounds by one unit on every side, so (10,10,20,20) becomes (9,9,21,21).
    rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
  }

  @Override
  public <T> void addValueCallback(T property, ValueCallback2 callback) {
    // A color filter or colors override first removes its old animation from the owner. A null
    // callback then only clears that override, and any other callback installs a new constant
    // animation that this object listens to.
    if (property == LottieProperty.d) {
      this.opacity.setValueCallback(callback);
    } else if (property == LottieProperty.K) {
      BaseKeyframeAnimation keyframeAnimation = this.colorFilterContent;
      if (keyframeAnimation != null) {
        this.owner.removeAnimation(keyframeAnimation);
      }
      if (callback == null) {
        this.colorFilterContent = null;
      } else {
        ConstantValueAnimation constantValueAnimation = new ConstantValueAnimation(callback);
        this.colorFilterContent = constantValueAnimation;
        constantValueAnimation.addUpdateListener(this);
        this.owner.addAnimation(this.colorFilterContent);
      }
    } else if (property == LottieProperty.L) {
      ConstantValueAnimation constantValueAnimation2 = this.colorsContent;
      if (constantValueAnimation2 != null) {
        this.owner.removeAnimation(constantValueAnimation2);
      }
      if (callback == null) {
        this.colorsContent = null;
      } else {
        // Clearing both caches stops shaders built with the previous colors from being returned
        // for keys already seen.
        this.linearCache.clear();
        this.radialCache.clear();
        this.colorsContent = new ConstantValueAnimation(callback);
        this.colorsContent.addUpdateListener(this);
        this.owner.addAnimation(this.colorsContent);
      }
    } else if (property == LottieProperty.j) {
      // An existing blur animation is reused by changing its callback, and a new constant
      // animation is created and registered only when there is none.
      BaseKeyframeAnimation keyframeAnimation2 = this.blurRadius;
      if (keyframeAnimation2 != null) {
        keyframeAnimation2.setValueCallback(callback);
      } else {
        this.blurRadius = new ConstantValueAnimation(callback);
        this.blurRadius.addUpdateListener(this);
        this.owner.addAnimation(this.blurRadius);
      }
    } else if (property == LottieProperty.e) {
      // Shadow properties are forwarded only when the layer had a drop shadow effect at
      // construction. Otherwise the callback is dropped.
      ShadowStyle shadowStyle = this.dropShadow;
      if (shadowStyle != null) {
        shadowStyle.setColorSource(callback);
        return;
      }
      return;
    }
    if (property == LottieProperty.G) {
      ShadowStyle shadowStyle2 = this.dropShadow;
      if (shadowStyle2 != null) {
        shadowStyle2.setAlphaSource(callback);
        return;
      }
      return;
    }
    if (property == LottieProperty.H && this.dropShadow != null) {
      this.dropShadow.setAngleSource(callback);
      return;
    }
    if (property == LottieProperty.I && this.dropShadow != null) {
      this.dropShadow.setDistanceSource(callback);
      return;
    }
    if (property != LottieProperty.J || this.dropShadow == null) {
      return;
    }
    this.dropShadow.setBlurSource(callback);
  }

  @Override
  public void resolveKeyPath(KeyPathElement keyPathElement, int depth, List accumulator, KeyPathElement currentPath) {
    MiscUtils.resolveKeyPath(keyPathElement, depth, accumulator, currentPath, this);
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
    if (this.hidden) {
      return;
    }
    if (TraceLogger.isTraceEnabled()) {
      TraceLogger.beginSection("GradientFillContent#draw");
    }
    this.path.reset();
    for (int i2 = 0; i2 < this.dependents.size(); i2++) {
      this.path.addPath(((PathProvider) this.dependents.get(i2)).getPath(), matrix);
    }
    this.path.computeBounds(this.bounds, false);
    // The LINEAR type uses the linear cache and any other type uses the radial one. The shader
    // gets the same matrix the path was built with, so the gradient lines up with the transformed
    // path.
    Shader shader = this.gradientType == GradientType.LINEAR ? createLinearGradient() : createRadialGradient();
    shader.setLocalMatrix(matrix);
    this.fillPaint.setShader(shader);
    BaseKeyframeAnimation keyframeAnimation = this.colorFilterContent;
    if (keyframeAnimation != null) {
      this.fillPaint.setColorFilter((ColorFilter) keyframeAnimation.getValue());
    }
    BaseKeyframeAnimation keyframeAnimation2 = this.blurRadius;
    if (keyframeAnimation2 != null) {
      float floatValue = (Float) keyframeAnimation2.getValue();
      // A radius of 0 removes any blur. A changed non-zero radius installs a new filter, and an
      // unchanged radius keeps the filter from the last draw.
      if (floatValue == 0.0f) {
        this.fillPaint.setMaskFilter(null);
      } else if (floatValue != this.lastBlurRadius) {
        this.fillPaint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
      }
      this.lastBlurRadius = floatValue;
    }
    ShadowStyle shadowStyle = this.dropShadow;
    if (shadowStyle != null) {
      shadowStyle.applyShadow(this.fillPaint);
    }
    // Opacity runs from 0 to 100 and is scaled by the parent alpha. For example, parent 255 and
    // opacity 50 give (1.0 * 50 / 100) * 255 = 127.5, which truncates to 127 and is then clamped
    // to 0..255.
    this.fillPaint.setAlpha(MiscUtils.clamp((int) ((((parentAlpha / 255.0f) * ((Integer) this.opacity.getValue()).intValue()) / 100.0f) * 255.0f), 0, 255));
    canvas.drawPath(this.path, this.fillPaint);
    if (TraceLogger.isTraceEnabled()) {
      TraceLogger.endSection("GradientFillContent#draw");
    }
  }
}
