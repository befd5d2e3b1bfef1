/*
 * Keeps up to a fixed number of objects in an array used as a stack: a pushes while there is room,
 * b pops the most recent object or returns null when empty, and c pushes the first count entries
 * of an array. size counts the filled slots at the front.
 */
package unnamed;

public class SimpleObjectPool2 implements Yj1 {
   public final Object[] items;
   public int size;

   public SimpleObjectPool2(int poolSize) {
      if (poolSize <= 0) {
         throw new IllegalArgumentException("The max pool size must be > 0");
      } else {
         this.items = new Object[poolSize];
      }
   }

   @Override
   public boolean a(Object element) {
      Object[] object = this.items;
      int elementsCount = this.size;
      // When full, the element is not stored and false is returned; duplicates are not checked.
      boolean added = elementsCount < object.length;
      if (added) {
         object[elementsCount] = element;
         ++this.size;
      }
      return added;
   }

   @Override
   public Object b() {
      if (this.size > 0) {
         int index = this.size - 1;
         Object element = this.items[index];
         // Clearing the slot drops the pool's reference to the object handed out.
         this.items[index] = null;
         --this.size;
         return element;
      } else {
         return null;
      }
   }

   @Override
   public void c(Object[] src, final int count) {
      // For src of length 3 and count 5 only three elements are offered, and a drops those past
      // capacity; a negative count offers none.
      final int countLimit = count > src.length ? src.length : count;
      for (int index = 0; index < countLimit; index++) {
         Object element = src[index];
         a(element);
      }
   }
}
