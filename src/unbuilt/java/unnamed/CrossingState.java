/*
 * Three crossing states; getAll returns a new array in declaration order on each call.
 */
package unnamed;

public enum CrossingState {
   CROSSED,
   NOT_CROSSED,
   COLLAPSED;

   public static final CrossingState[] getAll() {
      return new CrossingState[]{CROSSED, NOT_CROSSED, COLLAPSED};
   }
}
