/*
 * A shaped drawable that can cut a rectangle out of its shape when drawn. The rectangle lives in a
 * ClipRectState that serves as the drawable's constant state. setBounds changes it in place and
 * invalidates only on a real change, and drawShape clips out the rectangle when it is non-empty.
 * newDrawable builds a fresh drawable through create over the same state object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class ClipRectDrawable extends ShapedDrawable {
    public ClipRectState constantState;

    public static final class ClipRectState extends ShapedDrawable.State {
        public final RectF bounds;

        public ClipRectState(ClipRectState clipRectState) {
            super(clipRectState);
            // The copy holds the same RectF object, so a bounds change made through either state
            // is seen by both.
            this.bounds = clipRectState.bounds;
        }

        public ClipRectState(ShapeModel shapeModel, RectF rectF) {
            super(shapeModel, null);
            this.bounds = rectF;
        }

        public ClipRectState(ShapeModel shapeModel, RectF rectF, ClipRectDrawableMarker marker) {
            this(shapeModel, rectF);
        }

        public ClipRectState(ClipRectState clipRectState, ClipRectDrawableMarker marker) {
            this(clipRectState);
        }

        public static RectF boundsOf(ClipRectState clipRectState) {
            return clipRectState.bounds;
        }

        @Override
        public Drawable newDrawable() {
            // create returns a ClipRectDrawableImpl over this same state object.
            ShapedDrawable create = ClipRectDrawable.create(this);
            create.invalidateSelf();
            return create;
        }
    }

    public static class ClipRectDrawableImpl extends ClipRectDrawable {
        public ClipRectDrawableImpl(ClipRectState clipRectState) {
            super(clipRectState, null);
        }

        // the cut-out area is left out of the drawn shape
        @Override
        public void drawShape(Canvas canvas) {
            // RectF.isEmpty is true when left >= right or top >= bottom, so the all-zero rect from
            // createWithShape or resetBounds, or one such as (10,10,5,20), draws the whole shape
            // without clipping.
            if (((ClipRectState) this.constantState).bounds.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // save and restore bracket the clip so that the cut-out does not stay on the canvas
            // for later drawing.
            canvas.save();
            // Canvas.clipOutRect requires API level 26 or higher.
            canvas.clipOutRect(((ClipRectState) this.constantState).bounds);
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public ClipRectDrawable(ClipRectState clipRectState, ClipRectDrawableMarker marker) {
        this(clipRectState);
    }

    public ClipRectDrawable(ClipRectState clipRectState) {
        super(clipRectState);
        this.constantState = clipRectState;
    }

    public static ClipRectDrawable create(ClipRectState clipRectState) {
        return createDrawable(clipRectState);
    }

    public static ClipRectDrawable createDrawable(ClipRectState clipRectState) {
        return new ClipRectDrawableImpl(clipRectState);
    }

    public static ClipRectDrawable createWithShape(ShapeModel shapeModel) {
        // A null shape becomes a default ShapeModel, and the bounds start as an empty RectF, so
        // nothing is cut out until setBounds is called.
        return createDrawable(new ClipRectState(shapeModel == null ? new ShapeModel() : shapeModel, new RectF(), null));
    }

    public boolean hasBounds() {
        return !((ClipRectState) this.constantState).bounds.isEmpty();
    }

    /**
     * (0,0,0,0) counts as empty, so this turns the cut-out off.
     */
    public void resetBounds() {
        setBounds(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public void setBounds(float f, float f2, float f3, float f4) {
        // All four edges are compared with the stored rect; only a difference updates it and calls
        // invalidateSelf. Example: with (0,0,10,10) stored, setBounds(0,0,10,10) does nothing.
        if (f != ((ClipRectState) this.constantState).bounds.left || f2 != ((ClipRectState) this.constantState).bounds.top || f3 != ((ClipRectState) this.constantState).bounds.right || f4 != ((ClipRectState) this.constantState).bounds.bottom) {
            ((ClipRectState) this.constantState).bounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public void setBoundsFromRect(RectF rectF) {
        setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    @Override
    public Drawable mutate() {
        // Swaps in a new ClipRectState made by the copy constructor, which keeps the same RectF.
        this.constantState = new ClipRectState((ClipRectState) this.constantState, null);
        return this;
    }
}
