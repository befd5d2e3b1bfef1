/*
 * Binds a MaterialCheckBox to a ViewModel3 in both directions. Pending work is kept in dirtyFlags
 * under the instance lock: bit 1 is set when the observed CheckBoxViewModel reports field 0, bit 2
 * when a new view model is set, and bit 4 on a full invalidation. executeBindings snapshots and
 * clears those bits, then pushes checked state and visibility to the checkbox, plus the inverse
 * listener on a full invalidation. That listener writes user toggles back into the view model's
 * CheckBoxViewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckBoxBinding extends AbstractCheckBoxBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the text view ids to slots 2 to 7 of the eight-slot bindings array; the constructor
    * reads slot 0 as the root ConstraintLayout and slot 1 as the checkbox.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public InverseBindingListener checkBoxCheckedListener;
   public long dirtyFlags;

   static {
      sViewsWithIds.put(ViewIds.textView2, 2);
      sViewsWithIds.put(ViewIds.textView3, 3);
      sViewsWithIds.put(ViewIds.textView4, 4);
      sViewsWithIds.put(ViewIds.textView5, 5);
      sViewsWithIds.put(ViewIds.textView6, 6);
      sViewsWithIds.put(ViewIds.textView7, 7);
   }

   public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   public CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (MaterialCheckBox)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3]);
      // Each step is null-checked, so a toggle made while there is no view model or no
      // CheckBoxViewModel is dropped rather than failing.
      this.checkBoxCheckedListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            boolean checked = CheckBoxBinding.this.checkBox.isChecked();
            ViewModel3 viewModel = CheckBoxBinding.this.viewModel;
            if (viewModel != null) {
               CheckBoxViewModel checkBoxState = viewModel.getCheckBox();
               if (checkBoxState != null) {
                  checkBoxState.setChecked(checked);
               }
            }

         }
      };
      // The all-bits value is replaced by invalidateAll below, which leaves only bit 4, so the
      // first binding pass is a full one.
      this.dirtyFlags = -1L;
      this.checkBox.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs, because bit 4 alone falls inside both the 7 and 6 masks,
         // so every step in executeBindings runs.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onChangeStatus((CheckBoxViewModel)object, fieldId);
   }

   @Override
   public void setViewModel(ViewModel3 viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(22);
      super.requestRebind();
   }

   public final boolean onChangeStatus(CheckBoxViewModel checkBoxState, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ViewModel3 viewModel = this.viewModel;
      boolean checked = false;
      int visibility = 0;
      // Mask 7 catches any pending bit, while visibility is recomputed only when bit 2 or bit 4 is
      // set (mask 6).
      if ((dirtyFlags & 7L) != 0L) {
         long visibilityFlags = dirtyFlags & 6L;
         if (visibilityFlags != 0L) {
            boolean visible;
            if (viewModel != null) {
               visible = viewModel.isVisible();
            } else {
               visible = false;
            }

            if (visibilityFlags != 0L) {
               if (visible) {
                  dirtyFlags |= 16L;
               } else {
                  dirtyFlags |= 8L;
               }
            }

            if (!visible) {
               // 8 is View.GONE; with no view model, visible stays false and the checkbox is
               // hidden.
               visibility = 8;
            }
         }

         CheckBoxViewModel checkBoxState;
         if (viewModel != null) {
            checkBoxState = viewModel.getCheckBox();
         } else {
            checkBoxState = null;
         }

         // Re-registers slot 0 on the current CheckBoxViewModel, so its later field-0 changes come
         // back through onFieldChange as bit 1; with no view model, null is registered.
         this.updateRegistration(0, checkBoxState);
         if (checkBoxState != null) {
            checked = checkBoxState.isChecked();
         }
      }

      if ((dirtyFlags & 7L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      }

      if ((dirtyFlags & 6L) != 0L) {
         this.checkBox.setVisibility(visibility);
      }

      if ((dirtyFlags & 4L) != 0L) {
         // The inverse listener is attached only on a full invalidation. For example, after
         // setViewModel only bit 2 is set, so checked state and visibility update but this step is
         // skipped.
         CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxCheckedListener);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      // Any nonzero bit, including the 4 set by the constructor, means a rebind is still pending.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
