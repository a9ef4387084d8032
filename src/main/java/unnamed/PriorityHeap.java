/*
 * Array-backed binary min-heap of DelayedTask ordered by compareTo, with the smallest task at
 * index 0 and the children of slot i at 2i+1 and 2i+2. The count is a volatile int accessed
 * through Unsafe at sizeOffset, while the array itself is plain. Every move goes through swap,
 * which keeps each task's heapIndex equal to its slot, so removeAt can take that index directly.
 */
package unnamed;

import java.util.Arrays;

public abstract class PriorityHeap {
    public static final long sizeOffset;
    // accessed through Unsafe via the offset looked up by name below
    private volatile int _size$volatile;
    public DelayedTask[] tasks;

    static {
        try {
            sizeOffset = UnsafeHolder.unsafe.objectFieldOffset(PriorityHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    public final void add(DelayedTask task) {
        // Links the task to this heap, so any instance must be a TimestampState or this cast
        // throws ClassCastException.
        task.setHeap((TimestampState) this);
        DelayedTask[] tasks = this.tasks;
        // Starts at 4 slots and doubles when full, e.g. a fifth add copies 4 slots into 8.
        if (tasks == null) {
            tasks = new DelayedTask[4];
            this.tasks = tasks;
        } else if (size() >= tasks.length) {
            tasks = Arrays.copyOf(tasks, size() * 2);
            this.tasks = tasks;
        }
        int size = size();
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, size + 1);
        tasks[size] = task;
        // Each task's heapIndex always holds its current array index. swap keeps it in step.
        task.heapIndex = size;
        siftUp(size);
    }

    public final int size() {
        return UnsafeHolder.unsafe.getIntVolatile(this, sizeOffset);
    }

    /**
     * i must be the index of a held task. The last task moves into slot i and then sifts up or
     * down. The removed task ends in the old last slot with heapIndex set to -1.
     */
    public final DelayedTask removeAt(int i) {
        DelayedTask[] tasks = this.tasks;
        // From here on size() is the old last index, e.g. with 5 tasks removeAt(1) swaps slots 1
        // and 4.
        int size = size() - 1;
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, size);
        siftDown:
        if (i < size()) {
            swap(i, size());
            int parentIndex = (i - 1) / 2;
            // A moved-in task smaller than its parent sifts up instead, and the downward pass is
            // skipped.
            if (i > 0) {
                DelayedTask task = tasks[i];
                DelayedTask parent = tasks[parentIndex];
                if (task.compareTo(parent) < 0) {
                    swap(i, parentIndex);
                    siftUp(parentIndex);
                    break siftDown;
                }
            }
            // Sinking picks the smaller child, the left one on a tie, and stops when the node is
            // no larger than it or has no child below size().
            while (true) {
                int childIndex = (i * 2) + 1;
                if (childIndex < size()) {
                    DelayedTask[] current = this.tasks;
                    int rightIndex = childIndex + 1;
                    if (rightIndex < size()) {
                        DelayedTask right = current[rightIndex];
                        DelayedTask left = current[childIndex];
                        if (right.compareTo(left) < 0) {
                            childIndex = rightIndex;
                        }
                    }
                    DelayedTask node = current[i];
                    DelayedTask child = current[childIndex];
                    if (node.compareTo(child) <= 0) {
                        break;
                    }
                    swap(i, childIndex);
                    i = childIndex;
                } else {
                    break;
                }
            }
        }
        // The removed task now sits in the old last slot; clearing that slot drops the array's
        // reference to it.
        DelayedTask removed = tasks[size()];
        removed.setHeap(null);
        removed.heapIndex = -1;
        tasks[size()] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            DelayedTask[] tasks = this.tasks;
            int parentIndex = (i - 1) / 2;
            DelayedTask parent = tasks[parentIndex];
            DelayedTask task = tasks[i];
            if (parent.compareTo(task) > 0) {
                swap(i, parentIndex);
                i = parentIndex;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int i2) {
        DelayedTask[] tasks = this.tasks;
        DelayedTask second = tasks[i2];
        DelayedTask first = tasks[i];
        tasks[i] = second;
        tasks[i2] = first;
        second.heapIndex = i;
        first.heapIndex = i2;
    }

    /**
     * Throws the Throwable unchanged; the unchecked generic cast lets a checked reflection
     * exception leave the static initializer without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
