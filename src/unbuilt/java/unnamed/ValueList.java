/*
 * Abstract indexed, iterable container whose subclasses supply size, get and set by index, and
 * iteration. The marker constructor only chains to the no-argument one.
 */
package unnamed;

import java.util.Iterator;

public abstract class ValueList implements Iterable, KotlinMapMarker {
   public ValueList(DefaultConstructorMarker marker) {
      this();
   }

   public ValueList() {
   }

   public abstract int size();

   public abstract void set(int index, Object element);

   public abstract Object get(int index);

   public abstract Iterator iterator();
}
