/*
 * Wraps a media source and shows a placeholder timeline until the real one arrives, then swaps the
 * real one in; once a timeline has been initialized, later ones keep its window and period ids. A
 * period created before any timeline waits as pendingPeriod, and when the first non-empty timeline
 * arrives its start position is resolved and it is prepared with the real period id. createPeriod
 * and transformResult map between PLACEHOLDER and the real period id in opposite directions. reset
 * clears the set and started flags, so the next timeline is handled as a first one.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

import androidx.media3.common.util.Assertions;
import android.util.Pair;

public final class TimelineMediaSource extends DelegatingSubscriber {
    public PlaceholderTimeline2 timeline;
    public boolean timelineSet;
    public boolean timelineInitialized;
    public boolean started;
    public MediaPeriodImpl pendingPeriod;
    public final Timeline.Window window;
    public final Timeline.Period period;
    public final boolean isLive;


    public TimelineMediaSource(Source source, boolean allowLive) {
        super(source);
        // Live handling needs both the constructor flag and the source's support.
        this.isLive = allowLive && source.supportsLive();
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        Timeline initialTimeline = source.getInitialTimeline();
        // An initial timeline from the source counts as initialized and gets null ids, so no
        // placeholder mapping applies; otherwise a placeholder built from the source's request
        // uses the single-window uid and PLACEHOLDER.
        if (initialTimeline != null) {
            this.timeline = new PlaceholderTimeline2(initialTimeline, null, null);
            this.timelineInitialized = true;
        } else {
            this.timeline = new PlaceholderTimeline2(new MaskingMediaSource.PlaceholderTimeline(source.getRequest()), Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline2.PLACEHOLDER);
        }
    }

    @Override
    public void prepareInternal() {
        // Non-live sources start the delegate right away; live ones wait until createPeriod needs
        // it.
        if (!this.isLive) {
            this.started = true;
            resetDelegate();
        }
    }

    @Override
    public void prepare(MediaItem request) {
        // An initialized timeline gets the new item laid over it with its ids kept; otherwise a
        // fresh placeholder is built for the request.
        if (this.timelineInitialized) {
            PlaceholderTimeline2 oldTimeline = this.timeline;
            this.timeline = new PlaceholderTimeline2(new MediaItemOverrideTimeline(this.timeline.timeline, request), oldTimeline.windowId, oldTimeline.periodId);
        } else {
            this.timeline = new PlaceholderTimeline2(new MaskingMediaSource.PlaceholderTimeline(request), Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline2.PLACEHOLDER);
        }
        delegate.prepare(request);
    }

    @Override
    public MediaPeriodImpl createPeriod(KeyedItem id, Allocator allocator, long startPositionUs) {
        MediaPeriodImpl mediaPeriod = new MediaPeriodImpl(id, allocator, startPositionUs);
        // A new period must not have a source yet; checkState throws IllegalStateException
        // otherwise.
        Assertions.checkState(mediaPeriod.source == null);
        mediaPeriod.source = this.delegate;
        // Once a timeline is set the period is prepared at once, with PLACEHOLDER swapped for the
        // real period id when one is known.
        if (this.timelineSet) {
            Object key = id.key;
            // Map the placeholder key to the real period id once it is known
            mediaPeriod.prepare(id.withKey(this.timeline.periodId != null && key.equals(PlaceholderTimeline2.PLACEHOLDER) ? this.timeline.periodId : key));
        } else {
            // Only one pending period is tracked, so a second call before any timeline replaces
            // the first; the delegate is started at most once until reset.
            this.pendingPeriod = mediaPeriod;
            if (!this.started) {
                this.started = true;
                resetDelegate();
            }
        }
        return mediaPeriod;
    }

    @Override
    public KeyedItem transformResult(KeyedItem mediaPeriodKey) {
        Object key = mediaPeriodKey.key;
        Object periodId = this.timeline.periodId;
        // The real period id is reported back as PLACEHOLDER, so callers keep the id they first
        // saw.
        return mediaPeriodKey.withKey(periodId != null && periodId.equals(key) ? PlaceholderTimeline2.PLACEHOLDER : key);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        MediaPeriodImpl timedPeriod = (MediaPeriodImpl) mediaPeriod;
        // Only a period that has a child has it released on its source.
        if (timedPeriod.child != null) {
            Source mediaSource = timedPeriod.source;
            mediaSource.releasePeriod(timedPeriod.child);
        }
        // Dropping the pending period means a later timeline will not prepare it.
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public void reset() {
        // Clearing both flags lets the delegate be started again and makes the next timeline
        // follow the first-timeline path.
        this.timelineSet = false;
        this.started = false;
        super.reset();
    }

    @Override
    public void onValue(Timeline value) {
        KeyedItem periodIdWithTimeline = null;
        // Later timelines replace the content under the same ids and refresh the pending period's
        // position.
        if (this.timelineSet) {
            this.timeline = new PlaceholderTimeline2(value, this.timeline.windowId, this.timeline.periodId);
            MediaPeriodImpl pendingMediaPeriod = this.pendingPeriod;
            if (pendingMediaPeriod != null) {
                updatePeriodPosition(pendingMediaPeriod.position);
            }
        } else if (value.isEmpty()) {
            if (this.timelineInitialized) {
                this.timeline = new PlaceholderTimeline2(value, this.timeline.windowId, this.timeline.periodId);
            } else {
                this.timeline = new PlaceholderTimeline2(value, Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline2.PLACEHOLDER);
            }
        } else {
            // First non-empty timeline: start from window 0's default position.
            value.getWindow(0, this.window);
            long defaultPositionUs = this.window.defaultPositionUs;
            Object newPeriodUid = this.window.uid;
            MediaPeriodImpl pendingMediaPeriod2 = this.pendingPeriod;
            long newPeriodPositionUs = defaultPositionUs;
            if (pendingMediaPeriod2 != null) {
                long windowOffsetUs = pendingMediaPeriod2.windowOffset;
                this.timeline.getPeriodByUid(pendingMediaPeriod2.key.key, this.period);
                // A pending period's position is turned into a window position through the old
                // timeline; windowOffset 2,000,000 with positionInWindowUs 0 gives 2,000,000.
                newPeriodPositionUs = windowOffsetUs + this.period.positionInWindowUs;
                this.timeline.getWindow(0, this.window, 0L);
                // If that equals the old window's default position, the new window's default is
                // used, so a position that only echoed the placeholder default follows the real
                // one.
                if (newPeriodPositionUs == this.window.defaultPositionUs) {
                    newPeriodPositionUs = defaultPositionUs;
                }
            }
            // Converts the window position into a period uid and a position inside that period of
            // the new timeline.
            Pair periodPosition = value.getPeriodPositionUs(this.window, this.period, 0, newPeriodPositionUs);
            Object newPeriodUid2 = periodPosition.first;
            long newPeriodPositionUs2 = (Long) periodPosition.second;
            if (this.timelineInitialized) {
                this.timeline = new PlaceholderTimeline2(value, this.timeline.windowId, this.timeline.periodId);
            } else {
                this.timeline = new PlaceholderTimeline2(value, newPeriodUid, newPeriodUid2);
            }
            MediaPeriodImpl pendingMediaPeriod3 = this.pendingPeriod;
            // The pending period is prepared only when its uid is found in the new timeline, and
            // only after notifyTimeline has run.
            if (pendingMediaPeriod3 != null && updatePeriodPosition(newPeriodPositionUs2)) {
                KeyedItem pendingKey = pendingMediaPeriod3.key;
                Object pendingUid = pendingKey.key;
                periodIdWithTimeline = pendingKey.withKey(this.timeline.periodId != null && pendingUid.equals(PlaceholderTimeline2.PLACEHOLDER) ? this.timeline.periodId : pendingUid);
            }
        }
        this.timelineInitialized = true;
        this.timelineSet = true;
        // Listeners see the new timeline before the pending period is prepared.
        notifyTimeline(this.timeline);
        if (periodIdWithTimeline != null) {
            MediaPeriodImpl pendingMediaPeriod4 = this.pendingPeriod;
            pendingMediaPeriod4.prepare(periodIdWithTimeline);
        }
    }

    /**
     * Stores positionUs on the pending period, kept inside the period; returns false and changes
     * nothing when its uid is not in the current timeline. pendingPeriod must be non-null.
     */
    public boolean updatePeriodPosition(long positionUs) {
        MediaPeriodImpl pendingMediaPeriod = this.pendingPeriod;
        Object mediaPeriodUid = pendingMediaPeriod.key.key;
        int periodIndex = this.timeline.getIndexOfPeriod(mediaPeriodUid);
        if (periodIndex == -1) {
            return false;
        }
        this.timeline.getPeriod(periodIndex, this.period, false);
        long durationUs = this.period.durationUs;
        // Clamp the position into the period when its duration is known
        if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
            // For example, a duration of 5,000,000 and a position of 6,000,000 give 4,999,999.
            positionUs = Math.max(0L, durationUs - 1);
        }
        pendingMediaPeriod.position = positionUs;
        return true;
    }

    @Override
    public void maybeThrowError() {
    }
}
