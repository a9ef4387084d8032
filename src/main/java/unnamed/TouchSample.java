package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One pointer's change in a pointer event: where and whether it is down now and at the event
 * before, its history since then, and whether a handler has consumed it. Positions are packed
 * offsets (float x high, float y low).
 */
public final class TouchSample {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final List<HistoricalChange> historical;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    public final long originalPosition;
    /** The untransformed sample this one was copied from; consuming a copy consumes it. */
    public TouchSample original;
    public boolean consumed;

    public TouchSample(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, int type, List<HistoricalChange> historical, long scrollDelta,
            float scaleFactor, long panOffset, long originalPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.historical = historical != null ? historical : Collections.<HistoricalChange>emptyList();
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.originalPosition = originalPosition;
    }

    public List<HistoricalChange> getHistorical() {
        return this.historical;
    }

    public boolean isConsumed() {
        return this.original != null ? this.original.isConsumed() : this.consumed;
    }

    public void consume() {
        if (this.original != null) {
            this.original.consume();
        } else {
            this.consumed = true;
        }
    }
}
