/*
 * Runs linear membership tests over int and Object arrays, treating a null array as empty, so it
 * yields false.
 */
package unnamed;

public abstract class ArrayUtils2 {

  public static boolean containsInt(int[] array, int value) {
    int length = array != null ? array.length : 0;
    for (int i = 0; i < length; i++) {
      if (array[i] == value) {
        return true;
      }
    }
    return false;
  }

  public static boolean containsObject(Object[] array, Object value) {
    int length = array != null ? array.length : 0;
    for (int i = 0; i < length; i++) {
      // Object matches go through Objects2.equal rather than ==, stopping at the first hit.
      if (Objects2.equal(array[i], value)) return true;
    }
    return false;
  }
}
