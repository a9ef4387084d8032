package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Each segment holds SEGMENT_SIZE slots. slotCount must report the same length as the slot array.
 */
public final class SemaphoreSegment extends SegmentImpl {
   public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }

   @Override
   public final int slotCount() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void onCancellation(int index, CoroutineContext context) {
      // The slot is marked CANCELLED before onSlotCleaned runs, so the cleanup already sees this
      // slot as cancelled.
      this.slots.set(index, SemaphoreConstants.CANCELLED);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
   }
}
