/*
 * Three bottom-sheet positions; allStates returns a new array of them in declaration order.
 */
package unnamed;

public enum BottomSheetState {
  Hidden,

  Expanded,

  HalfExpanded;

  public static final BottomSheetState[] allStates() {
    return new BottomSheetState[]{Hidden, Expanded, HalfExpanded};
  }
}
