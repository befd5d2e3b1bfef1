/*
 * Pool contract: elements go in through offer and out through acquire.
 */
package unnamed;

public interface ObjectPool2 {
   boolean offer(Object element);

   Object acquire();

   void offerAll(Object[] elements, int count);
}
