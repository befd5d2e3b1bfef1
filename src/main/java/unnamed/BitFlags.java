/*
 * Packs four booleans into the low four bits of an int, with first to fourth worth 1, 2, 4 and 8.
 */
package unnamed;

public abstract class BitFlags {
   public static final int packFlags(boolean first, boolean second, boolean third, boolean fourth) {
      char firstBit;
      if (first) {
         firstBit = 1;
      } else {
         firstBit = 0;
      }

      char secondBit;
      if (second) {
         secondBit = 2;
      } else {
         secondBit = 0;
      }

      char thirdBit;
      if (third) {
         thirdBit = 4;
      } else {
         thirdBit = 0;
      }

      char fourthBit;
      if (fourth) {
         fourthBit = 8;
      } else {
         fourthBit = 0;
      }

      // The bits never overlap, so OR adds them. For example, first and third true give 1 | 4 = 5,
      // all false give 0, and all true give 15.
      return firstBit | secondBit | thirdBit | fourthBit;
   }
}
