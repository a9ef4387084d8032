package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The live band under a live item's title (np_grid_live_band): its gradient stops, and the sweep
 * that moves from start over span once every periodMillis.
 */
public final class LiveBandInfo {
    public final ArrayList points;
    public final float start;
    public final float span;
    public final long periodMillis;

    public LiveBandInfo(ArrayList points, float start, float span, long periodMillis) {
        this.points = points;
        this.start = start;
        this.span = span;
        this.periodMillis = periodMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LiveBandInfo)) {
            return false;
        }
        LiveBandInfo that = (LiveBandInfo) other;
        return Objects.equals(points, that.points) && Float.compare(start, that.start) == 0
                && Float.compare(span, that.span) == 0 && periodMillis == that.periodMillis;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(points, start, span, periodMillis);
    }
}
