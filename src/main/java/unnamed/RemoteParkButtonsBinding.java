/*
 * Data binding for a layout with a container, two buttons, two animations, a title and a divider.
 * Five setters store the checked, selected, hidden, title and icon values; each marks its own
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * instance lock, derives the visibilities, and touches only views whose inputs changed. The bits
 * are 1 checked, 2 selected, 4 hidden, 8 title, 16 icon and 32 full invalidation, so every mask
 * includes 32.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public class RemoteParkButtonsBinding extends BaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the divider view id to slot 6 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    public RemoteParkButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 views, slots 0 to 6, which the next constructor casts in
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ViewIds.divider, 6);
    }
    public RemoteParkButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialButton) bindings[1], (MaterialButton) bindings[2], (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[3], (TextView) bindings[5], (View) bindings[6]);
        // Clears the tags on the six bound views; the divider in slot 6 is left as it is.
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.checkedAnimation.setTag(null);
        this.selectedAnimation.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 32 replaces any pending bits, and 32 alone
            // satisfies every mask in executeBindings.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setIcon(Drawable drawable) {
        // The value is stored before its bit is set, so any pass that sees bit 16 can read the new
        // icon.
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHidden(Boolean bool) {
        this.hidden = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            // Bit 1 shares mask 35 with the selected bit 2, so a change to either recomputes both
            // animation visibilities.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared together under the lock. A setter that runs after this
        // sets its bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the bits are cleared and without the lock, so a value written
        // during this pass may be applied now and again on the next pass.
        Boolean checked = this.checked;
        Boolean selected = this.selected;
        Boolean hidden = this.hidden;
        String title = this.title;
        Drawable icon = this.icon;
        long flagsR = dirtyFlags & 35;
        int visibleR = 0;
        int visibleS = 0;
        int visibleT = 0;
        int visibleV = 0;
        if (flagsR != 0) {
            // safeUnbox turns null into false, so an unset checked or selected value counts as
            // false.
            boolean safeChecked = ViewDataBinding.safeUnbox(checked);
            boolean safeSelected = ViewDataBinding.safeUnbox(selected);
            boolean invertChecked = !safeChecked;
            boolean selectedAndChecked = safeChecked & safeSelected;
            boolean selectedAndNotChecked = safeSelected & invertChecked;
            if (flagsR != 0) {
                if (selectedAndChecked) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }

            if ((dirtyFlags & 35) != 0) {
                if (selectedAndNotChecked) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 0 is View.VISIBLE, 4 INVISIBLE (space kept) and 8 GONE. checkedAnimation shows only
            // when selected and checked. For example, selected true with checked null makes
            // selectedAnimation VISIBLE and checkedAnimation INVISIBLE.
            visibleR = selectedAndChecked ? 0 : 4;
            visibleV = selectedAndNotChecked ? 0 : 4;
        }

        long flagsS = dirtyFlags & 36;
        if (flagsS != 0) {
            boolean safeHidden = ViewDataBinding.safeUnbox(hidden);
            if (flagsS != 0) {
                if (safeHidden) {
                    dirtyFlags |= 8320;
                } else {
                    dirtyFlags |= 4160;
                }
            }
            // hidden true shows primaryButton and makes secondaryButton GONE; false, including
            // null, does the reverse.
            visibleS = safeHidden ? 0 : 8;
            visibleT = safeHidden ? 8 : 0;
        }

        long flagsIcon = dirtyFlags & 48;
        long flagsDrawable7R = dirtyFlags & 40;
        // Each view update is guarded by its own mask, so a title-only change (bit 8) leaves the
        // buttons and animations untouched.
        if ((dirtyFlags & 36) != 0) {
            primaryButton.setVisibility(visibleS);
            secondaryButton.setVisibility(visibleT);
        }

        if (flagsIcon != 0) {
            primaryButton.setIcon(icon);
            secondaryButton.setIcon(icon);
        }
        if ((dirtyFlags & 35) != 0) {
            checkedAnimation.setVisibility(visibleR);
            selectedAnimation.setVisibility(visibleV);
        }

        if (flagsDrawable7R != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }
}
