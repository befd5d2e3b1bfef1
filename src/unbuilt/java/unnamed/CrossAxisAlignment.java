/*
 * Computes a child's offset on a layout's cross axis through arrange, given a size and a layout
 * direction. Start, Center and End are shared singletons that the static block takes from the
 * nested INSTANCE fields. The Companion Factory wraps an Alignment.Horizontal or
 * Alignment.Vertical, so the offset comes from that alignment instead. getAlignmentLine returns
 * null and isRelative returns false unless a subclass overrides them, and none of the subclasses
 * here does.
 */
package unnamed;

public abstract class CrossAxisAlignment {
   public static final CrossAxisAlignment.Factory Companion = new CrossAxisAlignment.Factory((DefaultConstructorMarker)null);
   public static final CrossAxisAlignment Center;
   public static final CrossAxisAlignment End;
   public static final CrossAxisAlignment Start;

   static {
      Center = (CrossAxisAlignment)CrossAxisAlignment.CenterAlignment.INSTANCE;
      Start = (CrossAxisAlignment)CrossAxisAlignment.StartAlignment.INSTANCE;
      End = (CrossAxisAlignment)CrossAxisAlignment.EndAlignment.INSTANCE;
   }

   public CrossAxisAlignment(DefaultConstructorMarker marker) {
      this();
   }

   public CrossAxisAlignment() {
   }

   /**
    * The result is in the same units as size. For size 40, Start gives 0 under Ltr and 40
    * otherwise, End gives the reverse, and Center gives 20.
    */
   public abstract int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize);

   public Integer getAlignmentLine(PlacementScope placementScope) {
      return null;
   }

   public boolean isRelative() {
      return false;
   }

   public static final class CenterAlignment extends CrossAxisAlignment {
      public static final CrossAxisAlignment.CenterAlignment INSTANCE = new CrossAxisAlignment.CenterAlignment();

      @Override
      public int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize) {
         // Integer division truncates, so an odd size such as 7 yields 3.
         return size / 2;
      }
   }

   public static final class EndAlignment extends CrossAxisAlignment {
      public static final CrossAxisAlignment.EndAlignment INSTANCE = new CrossAxisAlignment.EndAlignment();

      @Override
      public int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize) {
         // Any direction other than Ltr puts the end at 0, mirroring StartAlignment.
         return layoutDirection == LayoutDirection.Ltr ? size : 0;
      }
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final CrossAxisAlignment horizontal(Alignment.Horizontal horizontal) {
         return (CrossAxisAlignment)(new CrossAxisAlignment.HorizontalAlignment(horizontal));
      }

      public final CrossAxisAlignment vertical(Alignment.Vertical vertical) {
         return (CrossAxisAlignment)(new CrossAxisAlignment.VerticalAlignment(vertical));
      }
   }

   public static final class HorizontalAlignment extends CrossAxisAlignment {
      public final Alignment.Horizontal horizontal;

      public HorizontalAlignment(Alignment.Horizontal horizontal) {
         super((DefaultConstructorMarker)null);
         this.horizontal = horizontal;
      }

      @Override
      public int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize) {
         // Passes 0 as the first argument and size as the second, and forwards layoutDirection, so
         // the wrapped alignment decides the offset and any flip by direction.
         return this.horizontal.align(0, size, layoutDirection);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CrossAxisAlignment.HorizontalAlignment)) {
            return false;
         } else {
            HorizontalAlignment otherAlignment = (CrossAxisAlignment.HorizontalAlignment)other;
            // Equality and the hash depend only on the wrapped alignment, so two
            // Factory.horizontal calls with equal alignments produce equal objects.
            return Intrinsics.areEqual(this.horizontal, otherAlignment.horizontal);
         }
      }

      @Override
      public int hashCode() {
         return this.horizontal.hashCode();
      }

      @Override
      public String toString() {
         return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
      }
   }

   public static final class StartAlignment extends CrossAxisAlignment {
      public static final CrossAxisAlignment.StartAlignment INSTANCE = new CrossAxisAlignment.StartAlignment();

      @Override
      public int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize) {
         return layoutDirection == LayoutDirection.Ltr ? 0 : size;
      }
   }

   public static final class VerticalAlignment extends CrossAxisAlignment {
      public final Alignment.Vertical vertical;

      public VerticalAlignment(Alignment.Vertical vertical) {
         super((DefaultConstructorMarker)null);
         this.vertical = vertical;
      }

      @Override
      public int arrange(int size, LayoutDirection layoutDirection, PlacementScope placementScope, int crossSize) {
         // Works like the horizontal case, but Alignment.Vertical.align receives no layout
         // direction, so the result does not depend on it.
         return this.vertical.align(0, size);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CrossAxisAlignment.VerticalAlignment)) {
            return false;
         } else {
            VerticalAlignment otherAlignment = (CrossAxisAlignment.VerticalAlignment)other;
            return Intrinsics.areEqual(this.vertical, otherAlignment.vertical);
         }
      }

      @Override
      public int hashCode() {
         return this.vertical.hashCode();
      }

      @Override
      public String toString() {
         return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ')';
      }
   }
}
