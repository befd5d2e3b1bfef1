/*
 * Data-binding class for a loading indicator that shows either a Lottie animation or a still
 * image, depending on a nullable visible flag. The setter and invalidateAll record dirty bits
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and applies visibility to both views. Bit 0x1 marks a changed visible value and bit 0x2 a full
 * invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingIndicatorBinding extends LoadingIndicatorBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // loading_text is found by id rather than by tag and fills slot 3 of the bindings array.
        sViewsWithIds.put(R.id.loading_text, 3);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;

    public LoadingIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 the image, 2 the animation and 3 the text,
        // matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadingIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies visibility even if
        // setVisible is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the binding id of the visible variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        long visibleDirtyFlags = dirtyFlags & 0x3L;
        int imageViewVisibility = 0;
        int animationViewVisibility;

        if (visibleDirtyFlags != 0) {
            // Example: true gives animation VISIBLE and image INVISIBLE; false, or null, which
            // safeUnbox turns into false, gives animation INVISIBLE and image VISIBLE, which is 0.
            boolean isVisible = safeUnbox(visible);
            if (visibleDirtyFlags != 0) {
                dirtyFlags |= isVisible ? 0x28L : 0x14L;
            }
            // visible ? View.VISIBLE : View.INVISIBLE
            animationViewVisibility = isVisible ? View.VISIBLE : View.INVISIBLE;
            // visible ? View.INVISIBLE : View.VISIBLE
            if (isVisible) {
                imageViewVisibility = View.INVISIBLE;
            }
        } else {
            animationViewVisibility = View.VISIBLE;
        }
        // Views are touched only when visible changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            this.animationView.setVisibility(animationViewVisibility);
        }
    }
}
