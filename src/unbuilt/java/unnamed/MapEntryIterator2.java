/*
 * Iterates a MapBase's entries one step ahead of the caller: next holds the entry to come and
 * previous holds the one just passed, and advance moves both. remove deletes previous's key from
 * the map after checking that the map's modCount still matches the snapshot taken at construction
 * or at the last remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryIterator2 {
   public final MapBase map;
   public final Iterator iterator;
   public Map.Entry next;
   public Map.Entry previous;
   public int expectedModCount;

   public MapEntryIterator2(MapBase map, Iterator iterator) {
      this.map = map;
      this.iterator = iterator;
      this.expectedModCount = map.getModCount();
      // Priming next here lets hasNext answer before any call to advance.
      this.advance();
   }

   public final void advance() {
      this.previous = this.next;
      // Example over entries a and b: after construction, next=a. One advance gives previous=a,
      // next=b; another gives previous=b, next=null, and hasNext becomes false.
      this.next = this.iterator.hasNext() ? (Map.Entry)this.iterator.next() : null;
   }

   public final Map.Entry getPrevious() {
      return this.previous;
   }

   public final boolean hasNext() {
      return this.next != null;
   }

   public final MapBase getMap() {
      return this.map;
   }

   public final Map.Entry getNext() {
      return this.next;
   }

   public final void remove() {
      // A modCount that differs from the snapshot throws ConcurrentModificationException before
      // anything is removed.
      if (this.getMap().getModCount() != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         Map.Entry entry = this.previous;
         if (entry == null) {
            // With no passed entry, whether before the first advance or right after a remove, the
            // call throws IllegalStateException.
            throw new IllegalStateException();
         } else {
            this.map.remove(entry.getKey());
            this.previous = null;
            // Re-snapshotting counts this iterator's own removal as expected, so a later remove
            // still passes the check.
            this.expectedModCount = this.getMap().getModCount();
         }
      }
   }
}
