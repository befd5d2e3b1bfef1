package unnamed;

/**
 * Ignores every input and returns null, so it never causes a transition.
 */
public final class EmptyHandler implements Function1 {
   public static final EmptyHandler INSTANCE = new EmptyHandler();

   public final Void ignore(DriveInput it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return null;
   }

   @Override
   public Object invoke(Object input) {
      return this.ignore((DriveInput) input);
   }
}
