package unnamed;

/**
 * Transition that ignores its input and always returns null.
 */
public final class NoOpTransitionFactory implements Ed0 {
   public static final NoOpTransitionFactory INSTANCE;

   static {
      NoOpTransitionFactory instance = new NoOpTransitionFactory();
      INSTANCE = instance;
   }

   public final Void transition(DriveInput it) {
      Ps0.h(it, "it");
      return null;
   }

   @Override
   public Object invoke(Object input) {
      return transition((DriveInput)input);
   }
}
