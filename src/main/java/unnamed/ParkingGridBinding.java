/*
 * Data binding for a layout whose root is a FrameLayout and which has no bound variables, so
 * executing bindings only clears the dirty flag. The static table maps six view ids to slots in
 * the bindings array, and the constructor passes those slots to the base class in a fixed order. A
 * nonzero dirtyFlags means a rebind is pending.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.vw.remote.pilotedparking.views.WrappingGridView;

public class ParkingGridBinding extends ParkingGridBindingBase {
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   public static final SparseIntArray sViewsWithIds;
   public final FrameLayout root;
   public long dirtyFlags;

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // There are no variables to apply, so execution just resets the flag, after which
         // hasPendingBindings reports false.
         this.dirtyFlags = 0L;
         return;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // The rebind is requested outside the lock, after the flag is set.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   public ParkingGridBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: slot 0 is the root FrameLayout and slots 1 to 6 are the ids listed in
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
   }

   public ParkingGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts depend on the slot indices in sViewsWithIds (1 layout, 4 grid, 6 animation, 5, 2
      // and 3 text views), so the two must change together.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (WrappingGridView)bindings[4], (LottieAnimationView)bindings[6], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[3]);
      // The instance starts fully dirty; invalidateAll below then sets the flag to 1 and schedules
      // the first binding pass.
      this.dirtyFlags = -1L;
      this.root = (FrameLayout)bindings[0];
      this.root.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      // Maps each view id to its index in the bindings array
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ViewIds.contentLayout, 1);
      sViewsWithIds.put(ViewIds.titleText, 2);
      sViewsWithIds.put(ViewIds.descriptionText, 3);
      sViewsWithIds.put(ViewIds.optionsGrid, 4);
      sViewsWithIds.put(ViewIds.hintText, 5);
      sViewsWithIds.put(ViewIds.loadingAnimation, 6);
   }
}
