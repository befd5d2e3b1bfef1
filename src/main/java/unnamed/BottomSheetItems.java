/*
 * Models the rows a bottom sheet shows as value objects: a text row with an optional icon, and a
 * vehicle row with a selected flag. Both subclasses pass their click callback up to the shared
 * handler field and also keep it themselves, so one function sits in two fields. Equality, hashing
 * and text form use all three constructor values of each row, so the callback takes part in
 * equality. The five-argument constructors fill an omitted value from a bit mask before delegating
 * to the full constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BottomSheetItems {
   /**
    * Set once in the constructor; each subclass here passes the same function it stores as
    * onClick, so handler and getOnClick return the same object.
    */
   public final Function0<Unit> handler;

   /**
    * The marker parameter only selects this overload, and subclasses pass null.
    */
   public BottomSheetItems(Function0<Unit> handler, DefaultConstructorMarker marker) {
      this(handler);
   }

   public BottomSheetItems(Function0<Unit> handler) {
      this.handler = handler;
   }

   public static final class BottomSheetListItem extends BottomSheetItems {
      public final String description;
      public final HelpTopic icon;
      public final Function0<Unit> onClick;

      public BottomSheetListItem(String description, HelpTopic icon, Function0<Unit> onClick) {
         // The base stores onClick before the null checks below run, so a null onClick is rejected
         // only afterwards, when checkNotNullParameter throws.
         super(onClick, null);
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(onClick, "onClick");
         this.description = description;
         // icon is not checked and may be null, which equals, hashCode and toString all handle.
         this.icon = icon;
         this.onClick = onClick;
      }

      // Bit 2 of mask means the icon was omitted and defaults to null
      public BottomSheetListItem(String description, HelpTopic icon, Function0<Unit> onClick, int mask, DefaultConstructorMarker marker) {
         // For example, mask 2 yields a row with a null icon whatever icon was passed, while mask
         // 0 keeps it; no other bit is tested.
         this(description, (mask & 2) != 0 ? null : icon, onClick);
      }

      public final String getDescription() {
         return this.description;
      }

      public final HelpTopic getIcon() {
         return this.icon;
      }

      public Function0<Unit> getOnClick() {
         return this.onClick;
      }

      /**
       * Compares description by value, icon by reference and onClick through Intrinsics.areEqual,
       * in that order, stopping at the first difference.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BottomSheetItems.BottomSheetListItem)) {
            return false;
         } else {
            BottomSheetItems.BottomSheetListItem item = (BottomSheetItems.BottomSheetListItem)other;
            if (!Intrinsics.areEqual(this.description, item.description)) {
               return false;
            } else if (this.icon != item.icon) {
               return false;
            } else {
               return Intrinsics.areEqual(this.onClick, item.onClick);
            }
         }
      }

      public int hashCode() {
         // Uses the multiply-by-31 scheme in the order equals checks: (description hash * 31 +
         // icon hash or 0) * 31 + onClick hash; a null icon counts as 0, so two rows with null
         // icons still hash alike.
         int result = this.description.hashCode() * 31;
         HelpTopic currentIcon = this.icon;
         return (result + (currentIcon == null ? 0 : currentIcon.hashCode())) * 31 + this.onClick.hashCode();
      }

      public String toString() {
         String currentDescription = this.description;
         HelpTopic currentIcon = this.icon;
         Function0<Unit> currentOnClick = this.onClick;
         return "BottomSheetListItem(description=" + currentDescription + ", icon=" + currentIcon + ", onClick=" + currentOnClick + ")";
      }
   }

   public static final class BottomSheetVehicleListItem extends BottomSheetItems {
      public final StoredVehicle vehicle;
      public final boolean selected;
      public final Function0<Unit> onClick;

      public BottomSheetVehicleListItem(StoredVehicle vehicle, boolean selected, Function0<Unit> onClick) {
         super(onClick, null);
         Intrinsics.checkNotNullParameter(onClick, "onClick");
         // vehicle is not checked and may be null; the label, subtitle, equals and hashCode code
         // all guard for it.
         this.vehicle = vehicle;
         this.selected = selected;
         this.onClick = onClick;
      }

      // Bit 2 of mask means selected was omitted and defaults to false
      public BottomSheetVehicleListItem(StoredVehicle vehicle, boolean selected, Function0<Unit> onClick, int mask, DefaultConstructorMarker marker) {
         // Mask 2 forces selected to false regardless of the value passed; mask 0 keeps it.
         this(vehicle, (mask & 2) != 0 ? false : selected, onClick);
      }

      public final String getVehicleLabel() {
         StoredVehicle currentVehicle = this.vehicle;
         // Null when there is no vehicle, otherwise whatever getLabel returns.
         String label = currentVehicle != null ? currentVehicle.getLabel() : null;
         return label;
      }

      public Function0<Unit> getOnClick() {
         return this.onClick;
      }

      public final String getVehicleSubtitle() {
         // Joins the resource string for SUBTITLE_PREFIX, one space and the vehicle's subtitle, so
         // prefix P and subtitle S give "P S"; a missing vehicle or subtitle yields null rather
         // than the prefix alone.
         StoredVehicle currentVehicle = this.vehicle;
         if (currentVehicle != null) {
            String subtitle = currentVehicle.getSubtitle();
            if (subtitle != null) {
               AppResources resources = AppResources.INSTANCE;
               int prefixId = ResourceIds3.SUBTITLE_PREFIX;
               return resources.getString2(prefixId) + " " + subtitle;
            }
         }

         return null;
      }

      public final boolean isSelected() {
         return this.selected;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BottomSheetItems.BottomSheetVehicleListItem)) {
            return false;
         } else {
            BottomSheetItems.BottomSheetVehicleListItem item = (BottomSheetItems.BottomSheetVehicleListItem)other;
            if (!Intrinsics.areEqual(this.vehicle, item.vehicle)) {
               return false;
            } else if (this.selected != item.selected) {
               return false;
            } else {
               return Intrinsics.areEqual(this.onClick, item.onClick);
            }
         }
      }

      public int hashCode() {
         StoredVehicle currentVehicle = this.vehicle;
         int vehicleHash = currentVehicle == null ? 0 : currentVehicle.hashCode();

         // Boolean.hashCode gives 1231 for true and 1237 for false, so rows differing only in
         // selected usually hash differently.
         int selectedHash = Boolean.hashCode(this.selected);

         // Same 31-based combination as equals' field order, with a null vehicle counting as 0.
         return (vehicleHash * 31 + selectedHash) * 31 + this.onClick.hashCode();
      }

      public String toString() {
         StoredVehicle currentVehicle = this.vehicle;
         boolean currentSelected = this.selected;
         Function0<Unit> currentOnClick = this.onClick;
         return "BottomSheetVehicleListItem(vehicle=" + currentVehicle + ", isSelected=" + currentSelected + ", onClick=" + currentOnClick + ")";
      }
   }
}
