/*
 * Timeline wrapper that marks every period and window it returns as a placeholder, taking all
 * other data from the wrapped timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class PlaceholderTimeline extends DelegatingTimeline {
    public PlaceholderTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override // unnamed.DelegatingTimeline, unnamed.Timeline
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        // The delegate fills the object first, and the flag is then forced on over whatever the
        // delegate set.
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override // unnamed.DelegatingTimeline, unnamed.Timeline
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
