package unnamed;

/**
 * getAll returns the constants in this declaration order, so reordering them changes its result.
 */
public enum ActionKind2 {
  X,
  Y,
  Z,
  W,
  R,
  G,
  B,
  A,
  S,
  T,
  P,
  Q;

  /**
   * Returns a new array of all values in declaration order.
   */
  public static final ActionKind2[] getAll() {
    return new ActionKind2[]{X, Y, Z, W, R, G, B, A, S, T, P, Q};
  }
}
