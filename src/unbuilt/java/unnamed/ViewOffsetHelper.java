/*
 * Keeps a view shifted from a saved layout position by the requested top and left offsets.
 * saveOffsets records the view's current top and left as the baseline. Each setter stores a new
 * offset and reapplies both axes, and each axis can be switched off through its enabled flag.
 */
package unnamed;

import android.view.View;

public class ViewOffsetHelper {
   public final View view;
   public int topOffset;
   public int leftOffset;
   public int savedTop;
   public int savedLeft;
   public boolean verticalEnabled = true;
   public boolean horizontalEnabled = true;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   // Moves the view so it sits at the requested offsets relative to its saved layout position.
   public void applyOffsets() {
      // The view may already be shifted, so its current shift from the baseline is subtracted
      // first. With savedTop 100, top now 110 and topOffset 25, the view moves by 15, to 125.
      ViewUtils.offsetTopAndBottom(this.view, this.topOffset - (this.view.getTop() - this.savedTop));
      ViewUtils.offsetLeftAndRight(this.view, this.leftOffset - (this.view.getLeft() - this.savedLeft));
   }

   public void saveOffsets() {
      this.savedTop = this.view.getTop();
      this.savedLeft = this.view.getLeft();
   }

   public boolean setLeftOffset(int offset) {
      // Returns false, and leaves the view where it is, when this axis is disabled or the offset
      // is unchanged.
      if (this.horizontalEnabled && this.leftOffset != offset) {
         this.leftOffset = offset;
         this.applyOffsets();
         return true;
      } else {
         return false;
      }
   }

   public boolean setTopOffset(int offset) {
      if (this.verticalEnabled && this.topOffset != offset) {
         this.topOffset = offset;
         this.applyOffsets();
         return true;
      } else {
         return false;
      }
   }

   public int getTopOffset() {
      return this.topOffset;
   }
}
