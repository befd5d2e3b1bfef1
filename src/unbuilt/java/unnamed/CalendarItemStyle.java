/*
 * Describes how one calendar item TextView is drawn: its fill, text and stroke colors, stroke
 * width, shape and insets. fromStyle reads these from a style resource's attributes and builds an
 * instance. apply then turns them into the view's text color and a background made of a ripple
 * over a shaped drawable, inset by the stored margins. Instances are immutable, so one style can
 * be applied to many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {
   public final ShapeAppearanceModel shapeAppearance;
   public final Rect insets;
   public final ColorStateList textColor;
   public final ColorStateList fillColor;
   public final ColorStateList strokeColor;
   public final int strokeWidth;

   public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearance, Rect insets) {
      super();
      Preconditions.d(insets.left);
      Preconditions.d(insets.top);
      Preconditions.d(insets.right);
      Preconditions.d(insets.bottom);
      this.insets = insets;
      this.textColor = textColor;
      this.fillColor = fillColor;
      this.strokeColor = strokeColor;
      this.strokeWidth = strokeWidth;
      this.shapeAppearance = shapeAppearance;
   }

   public static CalendarItemStyle fromStyle(Context context, int styleResId) {
      Preconditions.b(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
      TypedArray a = context.obtainStyledAttributes(styleResId, ResourceIds6.calendarItem);
      // Missing inset, stroke width and shape attributes fall back to 0.
      int leftInset = a.getDimensionPixelOffset(ResourceIds6.calendarItemInsetLeft, 0);
      int topInset = a.getDimensionPixelOffset(ResourceIds6.calendarItemInsetTop, 0);
      int rightInset = a.getDimensionPixelOffset(ResourceIds6.calendarItemInsetRight, 0);
      int bottomInset = a.getDimensionPixelOffset(ResourceIds6.calendarItemInsetBottom, 0);
      // The four insets are kept in a Rect in left, top, right, bottom order, which apply passes
      // on to InsetDrawable.
      Rect insets = new Rect(leftInset, topInset, rightInset, bottomInset);
      ColorStateList fillColor = MaterialResources.getColorStateList(context, a, ResourceIds6.calendarItemFillColor);
      ColorStateList textColor = MaterialResources.getColorStateList(context, a, ResourceIds6.calendarItemTextColor);
      ColorStateList strokeColor = MaterialResources.getColorStateList(context, a, ResourceIds6.calendarItemStrokeColor);
      int strokeWidth = a.getDimensionPixelSize(ResourceIds6.calendarItemStrokeWidth, 0);
      int shapeAppearanceStyleId = a.getResourceId(ResourceIds6.calendarItemShapeAppearance, 0);
      int shapeAppearanceOverlayStyleId = a.getResourceId(ResourceIds6.calendarItemShapeAppearanceOverlay, 0);
      ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder(context, shapeAppearanceStyleId, shapeAppearanceOverlayStyleId).m();
      // Recycling returns the TypedArray for reuse, so every read must come before it.
      a.recycle();
      return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
   }

   public void apply(TextView textView) {
      // Null overrides make apply use the stored fill and text colors.
      this.apply(textView, null, null);
   }

   public void apply(TextView textView, ColorStateList fillColorOverride, ColorStateList textColorOverride) {
      MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
      MaterialShapeDrawable strokeShapeDrawable = new MaterialShapeDrawable();
      shapeDrawable.setShapeAppearanceModel(this.shapeAppearance);
      strokeShapeDrawable.setShapeAppearanceModel(this.shapeAppearance);
      // A null override keeps the stored fill color; the text color override below works the same
      // way.
      if (fillColorOverride == null) {
         fillColorOverride = this.fillColor;
      }

      shapeDrawable.T(fillColorOverride);
      shapeDrawable.Y(this.strokeWidth, this.strokeColor);
      textView.setTextColor(textColorOverride == null ? this.textColor : textColorOverride);
      // The ripple color is always the stored textColor at alpha 30 of 255, whatever text color
      // override was passed. shapeDrawable is the content, and strokeShapeDrawable, given only the
      // shape, is the mask that clips the ripple to that shape.
      RippleDrawable rippleDrawable = new RippleDrawable(this.textColor.withAlpha(30), shapeDrawable, strokeShapeDrawable);
      ViewCompat.r0(textView, new InsetDrawable(rippleDrawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
   }
}
