/*
 * Binds a constraint layout to title, subtitle, icon and visibility values. The layout holds an
 * image, two text views, two guidelines, a group, a button, a parking-finished info view and three
 * included progress-button layouts. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears those bits
 * and writes only the affected values into the views and the included bindings. Changes reported
 * by the three includes arrive through onFieldChange and set bits 1, 2 and 4. invalidateAll sets
 * bit 256, which every update mask contains, so a full pass rewrites every view and reloads the
 * fixed icons and text.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.vw.remote.pilotedparking.views.VWParkingFinishedInfoView;

public class PipaProgressBinding extends FuSiInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 1, 2 and 4 for the includes, 8 subtitle, 16 visible, 32 icon, 128 title
     * and 256 full refresh. The object monitor guards this field.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0, the root, contains three includes of the same progress-button layout, which fill
        // view slots 2, 3 and 4 out of 12 slots in total.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_vw_pipa_progress_button", "layout_vw_pipa_progress_button", "layout_vw_pipa_progress_button"}, new int[]{2, 3, 4}, new int[]{LayoutIds.pipa_progress_button, LayoutIds.pipa_progress_button, LayoutIds.pipa_progress_button});
        // Views found by id fill slots 5 through 11. The image view in slot 1 has no entry here.
        sViewsWithIds.put(ViewIds.secondGuideline, 5);
        sViewsWithIds.put(ViewIds.firstGuideline, 6);
        sViewsWithIds.put(ViewIds.secondTextView, 7);
        sViewsWithIds.put(ViewIds.firstTextView, 8);
        sViewsWithIds.put(ViewIds.parkingFinishedInfoView, 9);
        sViewsWithIds.put(ViewIds.group, 10);
        sViewsWithIds.put(ViewIds.button, 11);
    }

    public PipaProgressBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns the 12-slot array whose indices the next
        // constructor casts and reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public PipaProgressBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 3 is the count of locally observed fields, which matches the ids 0 to 2 that
        // onFieldChange handles.
        super(bindingComponent, view, 3, (MaterialButton) views[11], (Guideline) views[6], (Guideline) views[5], (ImageView) views[1], (PipaProgressButtonBinding) views[2], (PipaProgressButtonBinding) views[3], (Group) views[10], (PipaProgressButtonBinding) views[4], (VWParkingFinishedInfoView) views[9], (TextView) views[8], (TextView) views[7]);
        // invalidateAll at the end of the constructor overwrites this -1 and leaves only bit 256
        // set.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout put on the image view and the root now that they are
        // mapped.
        this.imageView.setTag(null);
        setContainedBinding(this.leftIcon);
        setContainedBinding(this.rightIcon);
        setContainedBinding(this.bottomIcon);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setter that runs after this block sets
        // its bit again and gets a later pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        Boolean visible = this.visible;
        Drawable iconDrawable = this.iconDrawable;
        String title = this.title;
        // Each mask is one value bit plus 256, so a value is written when it changes and also on a
        // full refresh. For example, 264 = 256 | 8 for subtitle, 272 = 256 | 16, 384 = 256 | 128,
        // and 288 = 256 | 32 for the icon.
        long subtitleDirty = dirtyFlags & 264;
        long visibleDirty = dirtyFlags & 272;
        long titleDirty = dirtyFlags & 384;
        if ((288 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
        }
        // These drawables and rightIcon's text and enabled state depend on no settable value, so
        // they are written only on a full refresh.
        if ((256 & dirtyFlags) != 0) {
            this.leftIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableResources2.leftIconDrawable));
            this.rightIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableResources2.rightIconDrawable));
            this.rightIcon.setEnabled(Boolean.TRUE);
            this.rightIcon.setText(getRoot().getResources().getString(ResourceIds3.rightIconText));
            this.bottomIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableResources2.bottomIconDrawable));
        }
        if (visibleDirty != 0) {
            this.leftIcon.setVisible(visible);
        }
        if (titleDirty != 0) {
            this.leftIcon.setText(title);
        }
        if (subtitleDirty != 0) {
            this.bottomIcon.setText(subtitle);
        }
        // The included bindings are flushed after their inputs are set above, so they show the new
        // icon, text and visibility in this same pass.
        ViewDataBinding.executeBindingsOn(this.leftIcon);
        ViewDataBinding.executeBindingsOn(this.rightIcon);
        ViewDataBinding.executeBindingsOn(this.bottomIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding has dirty bits or any of the three includes
            // still has work. The checks stop at the first true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftIcon.hasPendingBindings()) {
            return true;
        }
        if (this.rightIcon.hasPendingBindings()) {
            return true;
        }
        return this.bottomIcon.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone is enough, because every mask in executeBindings contains it.
            this.mDirtyFlags = 256L;
        }
        this.leftIcon.invalidateAll();
        this.rightIcon.invalidateAll();
        this.bottomIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 go to the first, second and third include handlers, which set
        // bits 1, 2 and 4. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeIncludeThree((PipaProgressButtonBinding) object, fieldId);
            }
            return onChangeIncludeTwo((PipaProgressButtonBinding) object, fieldId);
        }
        return onChangeIncludeOne((PipaProgressButtonBinding) object, fieldId);
    }

    @Override
    public void setIcon(Drawable drawable) {
        // The field is written before its dirty bit is set. executeBindings reads the fields only
        // after clearing the flags, so a pass never clears this bit without seeing this value.
        this.iconDrawable = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeIncludeOne(PipaProgressButtonBinding binding, int fieldId) {
        // Only field id 0 from the include counts as a change. Any other id returns false, so the
        // change is not reported as handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeTwo(PipaProgressButtonBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeThree(PipaProgressButtonBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
