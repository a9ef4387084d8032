/*
 * Hands each collector its own slot under the flow's lock and takes it back the same way.
 * allocateSlot scans the array round-robin from nextIndex, creating slots lazily and doubling the
 * array when full. freeSlot releases a slot and resumes any continuations it returns once the lock
 * is released.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps one slot per collector: collect takes a slot with allocateSlot and gives it back with
 * freeSlot. Slots are reused, and the array doubles when all are taken.
 */
public abstract class AbstractSharedFlow<S extends ItemSelectionGuard> {
    public S[] slots;
    public int nCollectors;
    public int nextIndex;

    protected abstract S createSlot();

    protected abstract S[] createSlotArray();

    protected final S allocateSlot() {
        S slot;
        synchronized (this) {
            S[] current = this.slots;
            if (current == null) {
                current = createSlotArray();
                this.slots = current;
            } else if (this.nCollectors >= current.length) {
                current = Arrays.copyOf(current, current.length * 2);
                this.slots = current;
            }
            int index = this.nextIndex;
            while (true) {
                slot = current[index];
                if (slot == null) {
                    slot = createSlot();
                    current[index] = slot;
                }
                index++;
                if (index >= current.length) {
                    index = 0;
                }
                // allocate refuses a slot already in use, so the scan moves on. index has already
                // advanced, so the next search starts just past the slot taken here.
                if (slot.allocate(this)) {
                    break;
                }
            }
            this.nextIndex = index;
            this.nCollectors++;
        }
        return slot;
    }

    protected final void freeSlot(S slot) {
        Continuation[] resumes;
        synchronized (this) {
            this.nCollectors--;
            // With no collectors left, the next search starts from slot 0 again.
            if (this.nCollectors == 0) {
                this.nextIndex = 0;
            }
            resumes = slot.free(this);
        }
        // Continuations resume after the lock is released, so resumed code never runs while this
        // flow's monitor is held.
        for (Continuation continuation : resumes) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
