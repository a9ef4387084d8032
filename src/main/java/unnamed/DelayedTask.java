/*
 * Represents a delayed task, ordered by its nanos value, that can sit in a TimestampState heap.
 * tryScheduleInto adds the task to a queue. It locks the task and then the queue, moves the
 * queue's timestampMs floor forward, and raises nanos to that floor if needed. dispose removes the
 * task from its heap and marks it as removed. After that, scheduling returns 2 and setHeap fails.
 * Both locking paths take the task's lock before the heap's lock.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    /** The _heap value of a task that was removed for good. */
    private static final Object REMOVED_TASK = new Object();

    /**
     * Holds the heap that contains this task, or REMOVED_TASK once the task is disposed. It is
     * volatile so that the unlocked check in setHeap reads the latest value.
     */
    private volatile Object _heap;

    public long nanos;

    /**
     * Holds the index into the heap's array, or -1 when the task is in no heap. dispose passes it
     * to removeAt.
     */
    public int heapIndex;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.heapIndex = -1;
    }

    /**
     * Removes this task from the heap it is scheduled in, if any, and marks it as removed.
     */
    @Override
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            if (obj == REMOVED_TASK) {
                return;
            }
            PriorityHeap timedTask = obj instanceof TimestampState ? (TimestampState) obj : null;
            if (timedTask != null) {
                synchronized (timedTask) {
                    Object heap = this._heap;
                    // Rechecks _heap under the heap's lock before removing by index.
                    if ((heap instanceof PriorityHeap ? (PriorityHeap) heap : null) != null) {
                        timedTask.removeAt(this.heapIndex);
                    }
                }
            }
            this._heap = REMOVED_TASK;
        }
    }

    /**
     * Attempts to schedule this task into the given queue.
     *
     * @return 0 if scheduled, 1 if the loop has completed, 2 if this task was removed.
     */
    public final int tryScheduleInto(long timeMillis, TimestampState scheduledTasks, EventLoop scheduledTask) {
        synchronized (this) {
            Object obj = this._heap;
            if (obj == REMOVED_TASK) {
                return 2;
            }
            synchronized (scheduledTasks) {
                DelayedTask[] queue = scheduledTasks.tasks;
                DelayedTask first = queue != null ? queue[0] : null;
                if (scheduledTask.completed) {
                    return 1;
                }
                if (first == null) {
                    scheduledTasks.timestampMs = timeMillis;
                } else {
                    long firstTime = first.nanos;
                    // Compares by subtracting, so ordering stays right even if the values wrap
                    // past Long.MAX_VALUE.
                    long minTime = firstTime - timeMillis < 0 ? firstTime : timeMillis;
                    // Only moves the floor forward. Example: floor 100, first task 150, timeMillis
                    // 120 gives a minimum of 120, so the floor becomes 120.
                    if (minTime - scheduledTasks.timestampMs > 0) {
                        scheduledTasks.timestampMs = minTime;
                    }
                }
                // A task due before the floor is raised to it, so nanos 90 with a floor of 120
                // becomes 120.
                if (this.nanos - scheduledTasks.timestampMs < 0) {
                    this.nanos = scheduledTasks.timestampMs;
                }
                scheduledTasks.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask diff = (DelayedTask) other;
        long difference = this.nanos - diff.nanos;
        return difference > 0 ? 1 : (difference < 0 ? -1 : 0);
    }

    public final void setHeap(TimestampState heap) {
        if (this._heap != REMOVED_TASK) {
            this._heap = heap;
            return;
        }
        // Rejects any attempt to attach a heap to a task that was already disposed.
        Assert.failRequirement("Failed requirement.");
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
