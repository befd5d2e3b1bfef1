/*
 * Wraps an Android LongSparseArray in a LongIterator that yields its keys by position, reading the
 * array's size again on every hasNext call.
 */
package unnamed;

import android.util.LongSparseArray;

public abstract class LongSparseArrayIterators {
   public static final LongIterator longKeyIterator(LongSparseArray array) {
      return new LongIterator() {
         public int index;

         @Override
         public long nextLong() {
            LongSparseArray keys = array;
            // Post-increment returns the current position and then advances, so keys come out from
            // index 0 upward.
            int current = this.index++;
            return keys.keyAt(current);
         }

         @Override
         public boolean hasNext() {
            return this.index < array.size();
         }
      };
   }
}
