package unnamed;

/**
 * Transition function that never yields a transition.
 */
public final class NullTransitionFunction implements Ed0 {
  public static final NullTransitionFunction INSTANCE;

  /**
   * Returns null for every input, so no transition ever comes from this function.
   */
  public final Void ignore(DriveInput it) {
    Ps0.h(it, "it");
    return null;
  }

  @Override
  public Object invoke(Object p1) {
    return this.ignore((DriveInput)p1);
  }

  static {
    NullTransitionFunction instance = new NullTransitionFunction();
    INSTANCE = instance;
  }
}
