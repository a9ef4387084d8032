package unnamed;

import android.util.Log;

/** A rail focused at its index in the rail (kind 0) or a tab selected at its position (kind 1): reported when the queue runs it. */
public final class RailFocusEvent implements Runnable {
    public final RailTracker tracker;
    public final String railId;
    public final int index;
    public final int kind;

    public RailFocusEvent(RailTracker tracker, String railId, int index, int kind) {
        this.tracker = tracker;
        this.railId = railId;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("RailTracker", kind == 1 ? "tab " + railId + " selected at " + index : "rail " + railId + " focused at " + index);
    }
}
