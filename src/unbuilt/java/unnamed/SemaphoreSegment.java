/*
 * One segment in a chain of linked segments, each holding an AtomicReferenceArray of slots sized
 * by SemaphoreConstants. When the waiter at an index is cancelled, onCancellation writes the
 * shared marker into that slot and then calls removeIfEmpty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends CameraFrame {
   public final AtomicReferenceArray segments;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      this.segments = new AtomicReferenceArray(SemaphoreConstants.getSegmentSize());
   }

   @Override
   public int getSegmentSize() {
      // This returns the same constant that sizes the array, so the segment's reported size
      // matches its slot count.
      return SemaphoreConstants.getSegmentSize();
   }

   @Override
   public void onCancellation(int index, Throwable cause, CoroutineContext context) {
      Symbol marker = SemaphoreConstants.getMarker();
      this.getSegments().set(index, marker);
      this.removeIfEmpty();
   }

   @Override
   public String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
   }

   public final AtomicReferenceArray getSegments() {
      return this.segments;
   }
}
