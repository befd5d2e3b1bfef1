package unnamed;

public final class NoOpHandler implements Ed0 {
  public static final NoOpHandler INSTANCE;

  @Override
  public Object invoke(Object input) {
    return this.ignore((DriveInput) input);
  }

  /**
   * Accepts any input and always returns null.
   */
  public final Void ignore(DriveInput it) {
    Ps0.h(it, "it");
    return (Void) null;
  }

  static {
    NoOpHandler instance = new NoOpHandler();
    INSTANCE = instance;
  }
}
