/*
 * Holds one shared zero-length array, returned by getEmptyArray, and two Result3 helpers that
 * return null for any input.
 */
package unnamed;

public abstract class LazyHelpers {
   public static final androidx.compose.foundation.lazy.layout.a[] emptyArray = new androidx.compose.foundation.lazy.layout.a[0];

   public static final Result3 nullOf(Object value) {
      return null;
   }

   public static final Result3 failWith(Object value) {
      nullOf(value);
      return null;
   }

   public static final androidx.compose.foundation.lazy.layout.a[] getEmptyArray() {
      return emptyArray;
   }
}
