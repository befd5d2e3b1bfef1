/*
 * Immutable description of a gradient fill: name, gradient shape, fill type, color, opacity, start
 * and end points, two handles and a hidden flag. createContent turns it into a
 * GradientFillRenderer that receives this object together with the drawable, layer and model.
 */
package unnamed;

import android.graphics.Path;

public class FillContent implements ContentSpec {
   public final Path.FillType fillType;
   public final GradientType shape;
   public final ReducedEntryProvider color;
   public final PointValue startPoint;
   public final PointValue endPoint;
   public final OpacityValue opacity;
   public final String name;
   public final ListBrush startHandle;
   public final ListBrush endHandle;
   public final boolean hidden;

   /**
    * Parameters come in a different order from the fields, with name first and shape before
    * fillType; positional callers must follow this order.
    */
   public FillContent(String name, GradientType shape, Path.FillType fillType, ReducedEntryProvider color, OpacityValue opacity,
         PointValue startPoint, PointValue endPoint, ListBrush startHandle, ListBrush endHandle, boolean hidden) {
      this.shape = shape;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.name = name;
      this.startHandle = startHandle;
      this.endHandle = endHandle;
      this.hidden = hidden;
   }

   public String getName() {
      return this.name;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   public Path.FillType getFillType() {
      return this.fillType;
   }

   @Override
   public NamedTransform createContent(DrawableHost lottieDrawable, ViewportSpec baseLayer, AnimationRegistry model) {
      return new GradientFillRenderer(lottieDrawable, baseLayer, model, this);
   }

   public GradientType getShape() {
      return this.shape;
   }

   public ReducedEntryProvider getColor() {
      return this.color;
   }

   public OpacityValue getOpacity() {
      return this.opacity;
   }

   public PointValue getStartPoint() {
      return this.startPoint;
   }

   public PointValue getEndPoint() {
      return this.endPoint;
   }
}
