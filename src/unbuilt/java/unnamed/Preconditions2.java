/*
 * Static guard checks that throw IllegalArgumentException, NullPointerException or
 * IllegalStateException with the given message when a condition or reference fails, and otherwise
 * return quietly or pass the reference back.
 */
package unnamed;

public abstract class Preconditions2 {
   public static void checkArgument(boolean expression, String errorMessage) {
      if (!expression) {
         throw new IllegalArgumentException(errorMessage);
      }
   }

   // Throws NullPointerException when obj is null
   public static Object requireNonNullObject(Object obj) {
      // Calling getClass dereferences obj, which is what throws; its result is discarded.
      obj.getClass();
      return obj;
   }

   public static Object requireNonNull(Object reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      } else {
         return reference;
      }
   }

   public static void checkState(boolean expression, String errorMessage) {
      if (!expression) {
         throw new IllegalStateException(errorMessage);
      }
   }
}
