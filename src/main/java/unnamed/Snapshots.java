package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;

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
    /** The apply observers; writers replace the list under the lock, never change it in place. */
    public static List<Object> applyObservers = Collections.emptyList();
    public static final GlobalState globalState = new GlobalState();

    private Snapshots() {
    }

    /** Unpins the id held under the index, under the lock. */
    public static void releaseIndex(int index) {
        synchronized (lock) {
            indexTable.remove(index);
        }
    }

    /** Takes the global state's modified set and hands it to each apply observer. */
    public static void advance(GlobalState state) {
        Set<Object> modified;
        List<Object> observers;
        synchronized (lock) {
            modified = state.modified;
            state.modified = null;
            observers = applyObservers;
        }
        if (modified != null && !modified.isEmpty()) {
            for (Object observer : observers) {
                ((Function2) observer).invoke(modified, state);
            }
        }
    }

    public static void applyPending() {
        advance(globalState);
    }

    /** The objects the global snapshot changed since the last advance. */
    public static final class GlobalState {
        public Set<Object> modified;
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
