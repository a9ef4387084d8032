package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.collection.MutableVector;

/**
 * The focus state of a sheet (ComposeUtils2.showSheet, withFocusRequester): whether it holds focus,
 * the requester nodes registered for it, and the moves FocusRestoreEffect tries when focus comes back.
 * Only the members its callers use.
 */
public final class FocusRequestState {
    /** A focus move; true when it moved the focus. */
    public interface Move {
        boolean perform();
    }

    /** The requester nodes registered for this sheet. */
    public static final class Nodes {
        public final MutableVector nodes = new MutableVector(new Object[16], 0);
    }

    /** The sheet's index key, read as the restore effect's key. */
    public final MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(0);
    public final Nodes requester = new Nodes();
    public final Nodes nodeHolder = requester;
    public boolean ready, forceDefault, hasPending, suppressDefault, focused, pending;
    public Move pendingAction;
    public Move primary, fallback;
    public Object activeNode, pendingNode;

    public FocusRequestState(Move primary, Move fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }
}
