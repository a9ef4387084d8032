package unnamed;

import android.util.Log;

/** A rail selected at a time (kind 4): reported when the queue runs it. */
public final class RailEvent implements Runnable {
    public final RailMetrics metrics;
    public final String railId;
    public final long time;
    public final int kind;

    public RailEvent(RailMetrics metrics, String railId, long time, int kind) {
        this.metrics = metrics;
        this.railId = railId;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("RailMetrics", "rail " + railId + " selected at " + time);
    }
}
