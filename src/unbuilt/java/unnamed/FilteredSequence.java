/*
 * Filters a gL1 sequence lazily. Each iterator walks the source sequence's iterator and yields
 * only the items for which the predicate returns true, pulling from the source only when hasNext
 * or next needs an item. A three-value state in the iterator records whether the next match still
 * has to be searched for, is already buffered, or the source is exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence implements gL1 {
   public final gL1 sequence;
   public final Ed0 predicate;

   public FilteredSequence(gL1 sequence, Ed0 predicate) {
      Ps0.h(sequence, "sequence");
      Ps0.h(predicate, "predicate");
      this.sequence = sequence;
      this.predicate = predicate;
   }

   /**
    * These static accessors let the local iterator class read the wrapped fields.
    */
   public static final Ed0 getPredicate(FilteredSequence filtered) {
      return filtered.predicate;
   }

   public static final gL1 getSequence(FilteredSequence filtered) {
      return filtered.sequence;
   }

   @Override
   public Iterator iterator() {
      final class FilteringIterator implements Iterator, kz0 {
         public Object nextItem;
         public final Iterator sourceIterator;
         /**
          * -1 means no lookahead has been done, 1 means nextItem holds a matching item, and 0
          * means the source ran out.
          */
         public int state;

         FilteringIterator() {
            Iterator source = FilteredSequence.getSequence(FilteredSequence.this).iterator();
            this.sourceIterator = source;
            this.state = -1;
         }

         /**
          * Advances the source until one item passes, and the items that fail are consumed.
          * Example: for source 1, 2, 3 with an even-number test, one call skips 1 and leaves state
          * 1 with nextItem 2.
          */
         private final void computeNext() {
            while (this.sourceIterator.hasNext()) {
               Object item = this.sourceIterator.next();
               if ((Boolean)FilteredSequence.getPredicate(FilteredSequence.this).invoke(item)) {
                  this.state = 1;
                  this.nextItem = item;
                  return;
               }
            }

            this.state = 0;
         }

         @Override
         public boolean hasNext() {
            if (this.state == -1) {
               this.computeNext();
            }

            // hasNext may pull and buffer an item, so repeated calls do not skip elements. Only
            // next clears the buffer.
            return this.state == 1;
         }

         @Override
         public Object next() {
            if (this.state == -1) {
               this.computeNext();
            }

            if (this.state == 0) {
               throw new NoSuchElementException();
            }
            Object item = this.nextItem;
            // Clearing the buffer and resetting to -1 makes the next call search again and drops
            // the reference to the returned item.
            this.nextItem = null;
            this.state = -1;
            return item;
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return new FilteringIterator();
   }
}
