/*
 * Walks the leaves of a ByteString concatenation tree from left to right. A stack of
 * ConcatByteString nodes replaces recursion: each node passed on the way down a left edge is
 * pushed. After taking the current leaf, next pops one node and descends its right child to the
 * following leaf. Zero-length leaves found that way are skipped, and a root that is not a
 * concatenation is the only element returned.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LeafIterator implements Iterator {
   /**
    * The leaf the next call returns; it is null once the walk is over, which is what hasNext
    * tests.
    */
   public LiteralByteString nextLeaf;
   public final ArrayDeque stack;

   @Override
   public final LiteralByteString next() {
      LiteralByteString result = this.nextLeaf;
      if (result == null) {
         throw new NoSuchElementException();
      }
      LiteralByteString nextCandidate;
      do {
         ArrayDeque pending = this.stack;
         nextCandidate = null;
         if (pending == null || pending.isEmpty()) {
            break;
         }
         // Pops the nearest ancestor whose right side is unvisited and descends to that subtree's
         // leftmost leaf.
         nextCandidate = this.descendToLeaf(ConcatByteString.getRight((ConcatByteString)this.stack.pop()));
      } while (nextCandidate.getLength() == 0);

      this.nextLeaf = nextCandidate;
      return result;
   }

   // Pushes every concatenation node on the way down the left edge and returns the leftmost leaf.
   public final LiteralByteString descendToLeaf(ByteString root) {
      ConcatByteString concat;
      for (; root instanceof ConcatByteString; root = ConcatByteString.getLeft(concat)) {
         concat = (ConcatByteString)root;
         this.stack.push(concat);
      }

      return (LiteralByteString)root;
   }

   public LeafIterator(ByteString root, AccessMarker marker) {
      if (root instanceof ConcatByteString) {
         ConcatByteString concat = (ConcatByteString)root;
         (this.stack = new ArrayDeque(concat.getTreeDepth())).push(concat);
         this.nextLeaf = this.descendToLeaf(ConcatByteString.getLeft(concat));
         return;
      }
      this.stack = null;
      this.nextLeaf = (LiteralByteString)root;
   }

   @Override
   public final boolean hasNext() {
      return this.nextLeaf != null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
