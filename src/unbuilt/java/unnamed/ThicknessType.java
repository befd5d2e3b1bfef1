/*
 * Enum of four thickness kinds, each carrying a fixed number from 0 to 3 that getNumber returns.
 */
package unnamed;

public enum ThicknessType implements NumberedEnum {
   TYPE_UNKNOWN(0),
   TYPE_THIN(1),
   TYPE_THICK(2),
   TYPE_GMV(3);

   public final int value;

   private ThicknessType(int number) {
      this.value = number;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
