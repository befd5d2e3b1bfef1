/*
 * Data binding that takes nine entries from a bindings array and hands them, cast to widget types,
 * to the FragmentTermsBinding superclass. Its dirty state is a long read and written only under
 * the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckableItemBinding extends FragmentTermsBinding {
    public static final ViewDataBinding.i includedLayouts = null;
    /**
     * Maps eight view ids to indices 1 to 8 of the bindings array; index 0 goes to the superclass
     * as a ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so y() reports pending work until l() sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.viewSpacer, 1);
        viewsWithIds.put(R.id.tvTermsTimestamp, 2);
        viewsWithIds.put(R.id.termsToggle, 3);
        viewsWithIds.put(R.id.toggleTermsBlock, 4);
        viewsWithIds.put(R.id.termsTitle, 5);
        viewsWithIds.put(R.id.termsDescription, 6);
        viewsWithIds.put(R.id.readMoreTermsButton, 7);
        viewsWithIds.put(R.id.statusIcon, 8);
    }

    public CheckableItemBinding(BindingComponent bindingComponent, View root) {
        // The next constructor reads indices 0 to 8, nine entries, matching the 9 passed here with
        // the id map.
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    public CheckableItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[8], (MaterialButton) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        this.layoutRoot.setTag((Object) null);
        L(root);
        // A() runs last, after the fields are set; it sets dirtyFlags to 1 and then calls I().
        A();
    }

    @Override
    public void l() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean y() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void A() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        I();
    }

    /**
     * Reports false for every field change.
     */
    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
