/*
 * Static helpers for the icon button inside a Material TextInputLayout. They tint its drawable,
 * map an integer to a scale type, and wire click and long-click listeners so the focus and click
 * flags stay consistent. Tints go onto a wrapped, mutated drawable. Stateful color lists are
 * resolved to one color using the drawable states of the layout and the button together.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public abstract class TextInputEndIconHelper {
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            drawable = DrawableTint.wrap(drawable).mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableTint.setTintList(drawable, colorStateList);
            } else {
                // A stateful list is collapsed to the single color for the current combined state,
                // so applyStatefulTint has to reapply it when states change.
                DrawableTint.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(getDrawableStateCombined(textInputLayout, checkableImageButton), colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableTint.setTintMode(drawable, mode);
            }
        }
        // Swaps the drawable in only when wrapping produced a different object, which avoids a
        // redundant set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static ImageView.ScaleType toScaleType(int i) {
        if (i == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (i == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 5) {
                    if (i != 6) {
                        // Value 4, and anything outside 0 to 6, falls back to CENTER. Example: 5
                        // gives CENTER_CROP and 4 gives CENTER.
                        return ImageView.ScaleType.CENTER;
                    }
                    return ImageView.ScaleType.CENTER_INSIDE;
                }
                return ImageView.ScaleType.CENTER_CROP;
            }
            return ImageView.ScaleType.FIT_END;
        }
        return ImageView.ScaleType.FIT_CENTER;
    }

    public static int[] getDrawableStateCombined(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] layoutState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        int length = layoutState.length;
        // Layout states come first, then the button's. Example: 2 layout states and 3 button
        // states make an array of 5, with the button's states at indexes 2 to 4.
        int[] combined = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
        System.arraycopy(buttonState, 0, combined, length, buttonState.length);
        return combined;
    }

    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Stateless or absent lists need no refresh, because applyIconTint already set them once.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int colorForState = colorStateList.getColorForState(getDrawableStateCombined(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
        Drawable tinted = DrawableTint.wrap(drawable).mutate();
        DrawableTint.setTintList(tinted, ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(tinted);
    }

    public static void noOpEndIcon(CheckableImageButton checkableImageButton) {
    }

    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListener = ViewCompat.N(checkableImageButton);
        boolean hasLongClickListener = onLongClickListener != null;
        // Focusable when either kind of click is possible. Clickable and pressable follow only the
        // ViewCompat.N result, and long-clickable follows only the long-click listener.
        boolean focusable = hasClickListener || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(hasLongClickListener);
        ViewCompat.v0(checkableImageButton, focusable ? 1 : 2);
    }

    public static void setIconMinSize(CheckableImageButton checkableImageButton, int i) {
        checkableImageButton.setMinimumWidth(i);
        checkableImageButton.setMinimumHeight(i);
    }

    public static void setClickListeners(CheckableImageButton checkableImageButton, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnClickListener(onClickListener);
        // Recomputes the flags after the click listener changes. The long-click listener argument
        // is not installed here; it is only used to compute the flags.
        updateClickability(checkableImageButton, onLongClickListener);
    }

    public static void setLongClickListener(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnLongClickListener(onLongClickListener);
        updateClickability(checkableImageButton, onLongClickListener);
    }

    public static void setIconScaleType(CheckableImageButton checkableImageButton, ImageView.ScaleType scaleType) {
        checkableImageButton.setScaleType(scaleType);
    }
}
