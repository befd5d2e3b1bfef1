/*
 * Static guards that throw when a value is null and otherwise return nothing or the value itself.
 * They differ only in the exception type and the message.
 */
package unnamed;

public abstract class NullChecks {
   /**
    * Throws IllegalStateException rather than NullPointerException, naming the type's canonical
    * name, so the type argument itself must not be null.
    */
   public static void requireSet(Object variable, Class type) {
      if (variable == null) {
         throw new IllegalStateException(type.getCanonicalName() + " must be set");
      }
   }

   public static Object requireNonNullObject(Object obj) {
	   	if (obj == null) {
	   		throw new NullPointerException();
	   	} return obj;
	  }

   public static Object requireNonNullWithMessage(Object obj, String message) {
		if (obj == null) {
			throw new NullPointerException(message);
		} return obj;
	  }

   public static void requireParam(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }

   /**
    * Only delegates, so both names produce the same message.
    */
   public static void checkParameter(Object value, String name) {
      requireParam(value, name);
   }

   public static void requireValue(Object value, String expression) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }
}
