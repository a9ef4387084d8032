package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state all Snapshots share: the lock that guards it, the current snapshot of each thread,
 * the ids no longer valid, and the table of the ids the live snapshots pin.
 */
public final class Snapshots {
    public static final Object lock = new Object();
    public static final SnapshotConfig config = new SnapshotConfig();
    public static final ThreadLocal<Snapshot> current = new ThreadLocal<>();
    public static final IndexTable indexTable = new IndexTable();
    public static IdSet invalidSnapshots = IdSet.EMPTY;

    private Snapshots() {
    }

    /** Unpins the id held under the index, under the lock. */
    public static void releaseIndex(int index) {
        synchronized (lock) {
            indexTable.remove(index);
        }
    }

    /** The pinned ids by index; add hands out the index a snapshot releases later. */
    public static final class IndexTable {
        private final Map<Integer, Long> pinned = new HashMap<>();
        private int nextIndex;

        public int add(long id) {
            int index = nextIndex++;
            pinned.put(index, id);
            return index;
        }

        public void remove(int index) {
            pinned.remove(index);
        }
    }
}
