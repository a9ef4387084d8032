package unnamed;

public final class MediaItemOverrideTimeline extends DelegatingTimeline {
    public final int overrideType;
    public final Object overrideItem;

    /**
     * Type 0 keeps one scratch window, reused by every getPeriod call for the live check.
     */
    public MediaItemOverrideTimeline(MediaTimeline oldTimeline) {
        super(oldTimeline);
        this.overrideType = 0;
        this.overrideItem = new TimelineWindow();
    }

    /**
     * Type 1 leaves periods alone and replaces the media item of every window.
     */
    public MediaItemOverrideTimeline(MediaTimeline oldTimeline, Request mediaItem) {
        super(oldTimeline);
        this.overrideType = 1;
        this.overrideItem = mediaItem;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        switch (this.overrideType) {
            case 0: {
                MediaTimeline timeline = this.timeline;
                TimelinePeriod result = timeline.getPeriod(periodIndex, period, setIds);
                // Only the isLive result is used; the scratch window is overwritten on each call.
                if (timeline.getWindow(result.windowIndex, (TimelineWindow) this.overrideItem, 0L).isLive()) {
                    AdInfo adInfo = AdInfo.DEFAULT;
                    // Live windows rebuild the period from its own fields with the last flag set
                    // to true; others are only marked placeholder.
                    result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, true);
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
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionMs) {
        switch (this.overrideType) {
            case 1: {
                super.getWindow(windowIndex, window, defaultPositionMs);
                Request mediaItem = (Request) this.overrideItem;
                // Whatever the wrapped timeline reports, the window carries the override item.
                window.mediaItem = mediaItem;
                RequestConfig config = mediaItem.config;
                return window;
            }
            default:
                return super.getWindow(windowIndex, window, defaultPositionMs);
        }
    }
}
