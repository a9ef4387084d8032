package unnamed;

import java.util.Arrays;

public abstract class PriorityHeap {
    /**
     * Offset of _size$volatile, which size() and its writers use for volatile reads and writes.
     */
    public static final long sizeOffset;
    // accessed through Unsafe via the offset looked up by name below
    private volatile int _size$volatile;
    public jo0[] instance;

    static {
        try {
            // The field is looked up by its name, so renaming it makes class initialization fail.
            sizeOffset = UnsafeHolder.unsafe.objectFieldOffset(PriorityHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw rethrow$(th);
        }
    }

    /**
     * Capacity starts at 4 and doubles when the array is full, for example 4 to 8. Size is raised
     * before the slot is filled, and then the task sifts up.
     */
    public final void add(jo0 task) {
        task.d((ko0) this);
        jo0[] tasks = this.instance;
        if (tasks == null) {
            tasks = new jo0[4];
            this.instance = tasks;
        } else if (size() >= tasks.length) {
            tasks = Arrays.copyOf(tasks, size() * 2);
            this.instance = tasks;
        }
        int size = size();
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, size + 1);
        tasks[size] = task;
        // Each task's m always holds its current array index. swap keeps it in step.
        task.m = size;
        siftUp(size);
    }

    public final int size() {
        return UnsafeHolder.unsafe.getIntVolatile(this, sizeOffset);
    }

    /**
     * i must be the index of a held task. The last task moves into slot i and then sifts up or
     * down. The removed task ends in the old last slot with m set to -1.
     */
    public final jo0 removeAt(int i) {
        jo0[] tasks = this.instance;
        int size = size() - 1;
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, size);
        siftDown:
        if (i < size()) {
            swap(i, size());
            // Parent of i is (i - 1) / 2, for example 5 gives 2.
            int i2 = (i - 1) / 2;
            if (i > 0) {
                jo0 task = tasks[i];
                jo0 parent = tasks[i2];
                if (task.compareTo(parent) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break siftDown;
                }
            }
            while (true) {
                // The children of i are 2i+1 and 2i+2. The smaller one is chosen so the parent
                // stays no greater than both.
                int i3 = (i * 2) + 1;
                if (i3 < size()) {
                    jo0[] current = this.instance;
                    int i4 = i3 + 1;
                    if (i4 < size()) {
                        jo0 right = current[i4];
                        jo0 left = current[i3];
                        if (right.compareTo(left) < 0) {
                            i3 = i4;
                        }
                    }
                    jo0 node = current[i];
                    jo0 child = current[i3];
                    if (node.compareTo(child) <= 0) {
                        break;
                    }
                    swap(i, i3);
                    i = i3;
                } else {
                    break;
                }
            }
        }
        jo0 removed = tasks[size()];
        removed.d(null);
        removed.m = -1;
        tasks[size()] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            jo0[] tasks = this.instance;
            int i2 = (i - 1) / 2;
            jo0 parent = tasks[i2];
            jo0 task = tasks[i];
            if (parent.compareTo(task) > 0) {
                swap(i, i2);
                i = i2;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int i2) {
        jo0[] tasks = this.instance;
        jo0 second = tasks[i2];
        jo0 first = tasks[i];
        tasks[i] = second;
        tasks[i2] = first;
        second.m = i;
        first.m = i2;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
