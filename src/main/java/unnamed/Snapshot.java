/*
 * Base class for snapshots identified by a snapshot id and an IdSet root. The constructor pins an
 * id in the shared Snapshots.indexTable and keeps the slot number in index. dispose, under
 * Snapshots.lock, removes the id from the invalid set and then releases that slot. pop makes this
 * snapshot the thread's current one and returns the previous one, which register can later
 * restore.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class Snapshot {

    public IdSet root;
    public long snapshotId;
    public boolean disposed;
    public int index;

    public Snapshot(long snapshotId, IdSet root) {
        this.root = root;
        this.snapshotId = snapshotId;
        SnapshotConfig config = Snapshots.config;
        int pinnedIndex;
        // An id of 0 pins nothing and leaves index at -1. Otherwise the pinned value is
        // extraIds[0], or the lowest set bit of root, or the given id when root has neither. Only
        // the local variable changes, so the snapshotId field keeps the constructor argument.
        // getRoot is overridable and runs here, before subclass fields are set.
        if (snapshotId != 0L) {
            // Pins the lowest id held by the root set
            IdSet ids = getRoot();
            long offset = ids.offset;
            long[] extraIds = ids.extraIds;
            if (extraIds != null) {
                snapshotId = extraIds[0];
            } else {
                long lowBits = ids.lowBits;
                if (lowBits != 0L) {
                    // Example: offset 100 and lowBits 0b1000 have 3 trailing zeros, giving 103.
                    // lowBits 0 with highBits 0b10 gives 100 + 64 + 1 = 165.
                    snapshotId = Long.numberOfTrailingZeros(lowBits) + offset;
                } else {
                    long highBits = ids.highBits;
                    if (highBits != 0L) {
                        offset += 64L;
                        snapshotId = Long.numberOfTrailingZeros(highBits) + offset;
                    }
                }
            }
            synchronized (Snapshots.lock) {
                // Adding to the shared table happens under Snapshots.lock, the same lock that
                // dispose holds.
                pinnedIndex = Snapshots.indexTable.add(snapshotId);
            }
        } else {
            pinnedIndex = -1;
        }
        this.index = pinnedIndex;
    }

    public static void register(Snapshot snapshot) {
        Snapshots.current.set(snapshot);
    }

    public final void dispose() {
        Object lock = Snapshots.lock;
        synchronized (lock) {
            updateInvalid();
            release();
        }
    }

    public void updateInvalid() {
        Snapshots.invalidSnapshots = Snapshots.invalidSnapshots.without(getSnapshotId());
    }

    public abstract void close();

    public abstract void enter();

    public abstract void exit();

    public abstract Function1 getReadObserver();

    public IdSet getRoot() {
        return this.root;
    }

    public long getSnapshotId() {
        return this.snapshotId;
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract Function1 getWriteObserver();

    public abstract boolean isReadOnly();

    public final Snapshot pop() {
        ThreadLocal current = Snapshots.current;
        Snapshot previous = (Snapshot) current.get();
        current.set(this);
        return previous;
    }

    public final void releaseIndex() {
        int i = -1;
        if (index >= 0) {
            Snapshots.releaseIndex(index);
            // Resetting index to -1 makes any later call a no-op, so release can run more than
            // once.
            index = i;
        }
    }

    public void release() {
        releaseIndex();
    }

    public void setRoot(IdSet root) {
        this.root = root;
    }

    public void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /**
     * Snapshots that track writes must override both write-count accessors; the base class reports
     * 0 and rejects updates.
     */
    public void setWriteCount(int writeCount) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract void setObserver(Flagged flagged);

    public abstract Snapshot takeNestedSnapshot(Function1 observer);

    public abstract void validate();
}
