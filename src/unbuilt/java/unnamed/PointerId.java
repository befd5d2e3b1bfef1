/*
 * Wraps a long pointer id. The static *_impl helpers work on the raw long, and the instance
 * methods delegate to them so that boxed and raw forms compare, hash and print alike.
 */
package unnamed;

public final class PointerId {
   public final long value;

   public PointerId(long value) {
      super();
      this.value = value;
   }

   public static final PointerId box(long value) {
      return new PointerId(value);
   }

   /**
    * Returns the value unchanged; any long is accepted.
    */
   public static long constructor_impl(long value) {
      return value;
   }

   /**
    * Only another PointerId with the same value matches; a raw Long with that value does not.
    */
   public static boolean equals_impl(long value, Object other) {
      if (other instanceof PointerId) {
         return value == ((PointerId)other).getValue();
      } else {
         return false;
      }
   }

   public static final boolean equals_impl0(long first, long second) {
      boolean result;
      if (first == second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static int hashCode_impl(long value) {
      // Same hash as the boxed Long, so hashing a PointerId and its raw value agree.
      return Long.hashCode(value);
   }

   public static String toString_impl(long value) {
      return "PointerId(value=" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public final long getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.value);
   }

   @Override
   public String toString() {
      return toString_impl(this.value);
   }
}
