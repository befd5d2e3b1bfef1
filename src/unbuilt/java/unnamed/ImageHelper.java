/*
 * Manages the drawable, tint and level of one ImageView. loadFromAttributes reads src, tint and
 * tintMode from XML, and the tint setters store a tint in imageTint and reapply it. applyImageTint
 * chooses among the view's compat tint, imageTint and internalTint whenever the drawable or tint
 * changes. saveLevel and applyLevel carry a drawable level over to whatever drawable the view
 * currently holds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageHelper {
    public TintInfo imageTint;
    public TintInfo internalTint;
    public final ImageView imageView;
    /**
     * Scratch TintInfo that applyTintFromView reuses instead of allocating one per call; it is
     * cleared and refilled on every call.
     */
    public TintInfo tmpInfo;
    /**
     * Last level captured by saveLevel. It starts at 0, and applyLevel writes it to the current
     * drawable.
     */
    public int level = 0;

    public ImageHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Copies the tint list and mode currently set on the view through ImageViewCompat into tmpInfo
     * and applies them using the view's drawable state. Either one alone is enough to apply; when
     * neither is set, it returns false without touching the drawable.
     */
    public final boolean applyTintFromView(Drawable drawable) {
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tmpInfo;
        tintInfo.clear();
        ColorStateList tintList = ImageViewCompat.getImageTintList(this.imageView);
        if (tintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
        }
        PorterDuff.Mode tintMode = ImageViewCompat.getImageTintMode(this.imageView);
        if (tintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = tintMode;
        }
        if (tintInfo.hasTintList || tintInfo.hasTintMode) {
            DrawableTintUtils.applyTint(drawable, tintInfo, this.imageView.getDrawableState());
            return true;
        }
        return false;
    }

    public final boolean hasInternalTint() {
        return this.internalTint != null;
    }

    public void applyLevel() {
        // With no drawable, nothing is applied, and the saved level is kept for a later call.
        if (this.imageView.getDrawable() != null) {
            this.imageView.getDrawable().setLevel(this.level);
        }
    }

    public void applyImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            // The view-level tint is read only when internalTint exists, and if it applied,
            // imageTint and internalTint are skipped. Otherwise imageTint takes priority, and
            // internalTint is used only when imageTint is null. For example, with no internalTint
            // and imageTint set, imageTint is applied without reading the view's tint.
            if (!hasInternalTint() || !applyTintFromView(drawable)) {
                TintInfo tintInfo = this.imageTint;
                if (tintInfo != null) {
                    DrawableTintUtils.applyTint(drawable, tintInfo, this.imageView.getDrawableState());
                    return;
                }
                TintInfo tintInfo2 = this.internalTint;
                if (tintInfo2 != null) {
                    DrawableTintUtils.applyTint(drawable, tintInfo2, this.imageView.getDrawableState());
                }
            }
        }
    }

    public ColorStateList getImageTintList() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            // Returns null both when no tint was ever set and when a null list was set explicitly.
            return tintInfo.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getImageTintMode() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public boolean isNotRippleBackground() {
        return !(this.imageView.getBackground() instanceof RippleDrawable);
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArrayWrapper attributes = TypedArrayWrapper.obtain(this.imageView.getContext(), attributeSet, Styleables.IMAGE_VIEW, defStyleAttr, 0);
        ViewCompat.saveAttributeData(this.imageView, this.imageView.getContext(), Styleables.IMAGE_VIEW, attributeSet, attributes.getWrappedArray(), defStyleAttr, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // An existing drawable takes precedence over the src attribute. -1 is the not-found
            // value passed to getResourceId, and a load that returns null leaves the view without
            // a drawable.
            if (drawable == null) {
                int resourceId = attributes.getResourceId(Styleables.IMAGE_VIEW_SRC, -1);
                if (resourceId != -1 && (drawable = ResourceDrawables.loadDrawable(this.imageView.getContext(), resourceId)) != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            // Tint list and mode are set on the view through ImageViewCompat rather than stored in
            // imageTint.
            if (attributes.hasValue(Styleables.IMAGE_VIEW_TINT)) {
                ImageViewCompat.setImageTintList(this.imageView, attributes.getColorStateList(Styleables.IMAGE_VIEW_TINT));
            }
            if (attributes.hasValue(Styleables.IMAGE_VIEW_TINT_MODE)) {
                // -1 is only the getInteger fallback, and parseTintMode receives null as its own
                // fallback.
                ImageViewCompat.setImageTintMode(this.imageView, DrawableUtils.parseTintMode(attributes.getInteger(Styleables.IMAGE_VIEW_TINT_MODE, -1), null));
            }
        } finally {
            // Recycled in finally, so the array is released even when loading or parsing throws;
            // attributes must not be used after this point.
            attributes.recycle();
        }
    }

    public void saveLevel(Drawable drawable) {
        this.level = drawable.getLevel();
    }

    public void setImageResource(int resId) {
        // 0 clears the image, and any other id is loaded, fixed and set. Tint is reapplied in both
        // cases, so a new drawable picks up the current tint.
        if (resId != 0) {
            Drawable loadDrawable = ResourceDrawables.loadDrawable(this.imageView.getContext(), resId);
            if (loadDrawable != null) {
                DrawableUtils.fixDrawable(loadDrawable);
            }
            this.imageView.setImageDrawable(loadDrawable);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applyImageTint();
    }

    public void setImageTintList(ColorStateList colorStateList) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        this.imageTint.tintList = colorStateList;
        // hasTintList is set even for a null list, so a null tint still counts as explicitly set
        // and imageTint takes priority over internalTint.
        this.imageTint.hasTintList = true;
        applyImageTint();
    }

    public void setImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        this.imageTint.tintMode = mode;
        this.imageTint.hasTintMode = true;
        applyImageTint();
    }
}
