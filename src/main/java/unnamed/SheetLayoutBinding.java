/*
 * Data-binding base for a sheet with left and right panels. It holds the bound title, subtitle,
 * primary and secondary items, plus the panel bindings and guideline views passed in.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public abstract class SheetLayoutBinding extends ViewDataBinding {
   public String subtitle;
   public String title;
   public SheetLayoutItem primaryItem;
   public SheetLayoutItem secondaryItem;
   public final Guideline leftGuideline;
   public final PanelBinding leftPanel;
   public final PanelBinding rightPanel;
   public final Guideline rightGuideline;

   /**
    * The constructor stores only the view references. The four bound variables stay null until set
    * through the abstract setters, which subclasses implement.
    */
   public SheetLayoutBinding(Object component, View root, int localFieldCount, PanelBinding leftPanel, PanelBinding rightPanel, Guideline leftGuideline, Guideline rightGuideline) {
      super(component, root, localFieldCount);
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.leftGuideline = leftGuideline;
      this.rightGuideline = rightGuideline;
   }

   public abstract void setPrimaryItem(SheetLayoutItem primaryItem);

   public abstract void setSubtitle(String subtitle);

   public abstract void setSecondaryItem(SheetLayoutItem secondaryItem);

   public abstract void setTitle(String title);
}
