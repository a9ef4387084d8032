package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Holds one selection map (compose's SnapshotStateMap), created with the holder and never replaced.
 */
public final class StateHolder {
    public final SnapshotStateMap state = new SnapshotStateMap();
    /** The app's telemetry recorder, which counts the core's panics. */
    public final Scope scope;

    public StateHolder(Scope scope) {
        this.scope = scope;
    }
}
