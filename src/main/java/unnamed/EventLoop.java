/*
 * Coroutine dispatcher base that counts its users and holds a lazily created queue of unconfined
 * tasks, run one per call. Subclasses supply the next event time and the shutdown action.
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.Task;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Two counts packed in one long: a delegated use adds 4294967296 (2^32), and any other use
     * adds 1.
     */
    public long useCount;
    public boolean shutdownRequested;
    public ArrayDeque unconfinedQueue;
    /** Set when the loop has finished; delayed tasks are no longer scheduled into it. */
    public volatile boolean completed;

    public final void decrementUseCount(boolean delegated) {
        // The flag must match the one given to the increment. Example: one plain increment gives 1
        // and sets shutdownRequested, so the matching decrement reaches 0 and calls shutdown. A
        // delegated pair on its own goes to 2^32 and back to 0 without shutdown.
        long j = this.useCount - (delegated ? 4294967296L : 1L);
        this.useCount = j;
        if (j <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void dispatchUnconfined(Task task) {
        ArrayDeque queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean delegated) {
        this.useCount += delegated ? 4294967296L : 1L;
        if (!delegated) {
            this.shutdownRequested = true;
        }
    }

    public final boolean processUnconfinedQueue() {
        ArrayDeque queue = this.unconfinedQueue;
        if (queue != null) {
            Task task = (Task) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract long nextEventTime();

    public abstract void shutdown();
}
