/*
 * A coroutine Segment that holds SEGMENT_SIZE atomic slots for semaphore waiters. When a waiter at
 * an index is cancelled, its slot is set to the CANCELLED marker. The base class is then told
 * through onSlotCleaned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Each segment holds SEGMENT_SIZE slots. getNumberOfSlots must report the same length as the slot array.
 */
public final class SemaphoreSegment extends Segment {
   public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }

   @Override
   public final int getNumberOfSlots() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
      // The marker is written before onSlotCleaned so the slot already reads as cancelled when the
      // base class counts it.
      this.slots.set(index, SemaphoreConstants.CANCELLED);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
   }
}
