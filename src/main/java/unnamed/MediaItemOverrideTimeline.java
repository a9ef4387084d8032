/*
 * Wraps a Timeline in one of two modes chosen by the constructor. In mode 0 a scratch Window is
 * used to mark periods as placeholders. In mode 1 every window reports one fixed MediaItem. All
 * other calls, and the method each mode does not override, go to DelegatingTimeline.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public final class MediaItemOverrideTimeline extends DelegatingTimeline {
    public final int overrideType;
    public final Object overrideItem;

    public MediaItemOverrideTimeline(Timeline oldTimeline) {
        super(oldTimeline);
        this.overrideType = 0;
        this.overrideItem = new Timeline.Window();
    }

    public MediaItemOverrideTimeline(Timeline oldTimeline, MediaItem mediaItem) {
        super(oldTimeline);
        this.overrideType = 1;
        this.overrideItem = mediaItem;
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        switch (this.overrideType) {
            case 0: {
                Timeline timeline = this.timeline;
                Timeline.Period result = timeline.getPeriod(periodIndex, period, setIds);
                // A period in a live window is reset with its own values, no ads and the
                // placeholder flag set; for a non-live window only isPlaceholder is set.
                if (timeline.getWindow(result.windowIndex, (Timeline.Window) this.overrideItem, 0L).isLive()) {
                    AdPlaybackState adInfo = AdPlaybackState.NONE;
                    result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, adInfo, true);
                } else {
                    result.isPlaceholder = true;
                }
                return result;
            }
            default:
                return super.getPeriod(periodIndex, period, setIds);
        }
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionMs) {
        switch (this.overrideType) {
            case 1: {
                // The window is filled from the wrapped timeline first, and only mediaItem is then
                // overwritten.
                super.getWindow(windowIndex, window, defaultPositionMs);
                MediaItem mediaItem = (MediaItem) this.overrideItem;
                window.mediaItem = mediaItem;
                MediaItem.LocalConfiguration config = mediaItem.localConfiguration;
                return window;
            }
            default:
                return super.getWindow(windowIndex, window, defaultPositionMs);
        }
    }
}
