/*
 * Presents one manifest to media3 as a timeline with exactly one window and one period per
 * manifest period. Period uids are Integers offset by firstPeriodIndex, and indexOfPeriod and
 * getUidOfPeriod convert between the two forms. getPeriod places each period relative to the
 * window by its start time in the manifest. getWindow fills the single window; for a live manifest
 * without a time-shift buffer depth, it first moves the default position by the requested
 * projection and back onto the start of a video segment.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import java.util.List;

public final class DashTimeline extends Timeline {

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long defaultPositionUs;
    public final int firstPeriodIndex;
    public final long positionInFirstPeriodUs;
    public final long totalDurationUs;
    public final long windowDurationUs;
    public final PlaybackParams adPlaybackState;
    public final MediaItem mediaItem;
    public final PeriodManifest manifest;

    public DashTimeline(
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long defaultPositionUs,
            int firstPeriodIndex,
            long positionInFirstPeriodUs,
            long totalDurationUs,
            long windowDurationUs,
            PeriodManifest manifest,
            MediaItem mediaItem,
            PlaybackParams adPlaybackState) {
        // A dynamic manifest must come with a non-null adPlaybackState and a static one with null.
        // Either mismatch fails checkArgument with IllegalArgumentException.
        Assertions.checkArgument(manifest.dynamic == (adPlaybackState != null));
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.totalDurationUs = totalDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public final int indexOfPeriod(Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }
        // Example: with firstPeriodIndex 5 and three periods, uid 7 gives index 2, while uid 4 or
        // 8 falls outside 0 to 2 and gives -1, as does any non-Integer uid.
        int index = ((Integer) uid).intValue() - this.firstPeriodIndex;
        if (index < 0 || index >= getPeriodCount()) {
            return -1;
        }
        return index;
    }


    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, getPeriodCount());
        PeriodManifest dashManifest = this.manifest;
        String id = setIds ? dashManifest.getPeriod(periodIndex).name : null;
        // The id and uid are filled only when setIds is true, and the uid is the same value
        // getUidOfPeriod returns.
        Integer uid = setIds ? Integer.valueOf(this.firstPeriodIndex + periodIndex) : null;
        long periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex);
        // offsetUs is the period's start minus the first period's start, converted to
        // microseconds, minus positionInFirstPeriodUs. Example: starts of 0 ms and 10000 ms with
        // positionInFirstPeriodUs 2000000 give -2000000 for period 0 and 8000000 for period 1.
        long offsetUs = Util.msToUs(dashManifest.getPeriod(periodIndex).startMs - dashManifest.getPeriod(0).startMs) - this.positionInFirstPeriodUs;
        AdInfo adPlaybackState = AdInfo.NONE;
        period.set(id, uid, 0, periodDurationUs, offsetUs, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.manifest.periods.size();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, 0, getPeriodCount());
        return Integer.valueOf(this.firstPeriodIndex + periodIndex);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // Only window index 0 is accepted, matching getWindowCount.
        Assertions.checkIndex(windowIndex, 0, 1);
        PeriodManifest dashManifest = this.manifest;
        // -9223372036854775807L is media3's C.TIME_UNSET. The adjustment below runs only for a
        // dynamic manifest with a known availability start and an unset time-shift buffer depth.
        boolean isMovingLiveWindow = dashManifest.dynamic && dashManifest.availabilityStartTimeMs != -9223372036854775807L && dashManifest.timeShiftBufferDepthUs == -9223372036854775807L;
        long defaultPositionUs = this.windowDurationUs;
        adjust:
        if (isMovingLiveWindow) {
            if (defaultPositionProjectionUs > 0) {
                defaultPositionUs += defaultPositionProjectionUs;
                // Projecting past totalDurationUs leaves no valid default position. It is marked
                // unset, and leaving the labelled block skips the segment snapping.
                if (defaultPositionUs > this.totalDurationUs) {
                    defaultPositionUs = -9223372036854775807L;
                    break adjust;
                }
            }
            long positionInPeriodUs = this.positionInFirstPeriodUs + defaultPositionUs;
            long periodDurationUs = dashManifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            // Walks forward through the periods, subtracting each duration until the position
            // falls inside one; the last period absorbs any remainder. Example: durations of 10 s
            // and 10 s with a position of 12 s end in period 1 at 2 s.
            while (periodIndex < dashManifest.periods.size() - 1 && positionInPeriodUs >= periodDurationUs) {
                positionInPeriodUs -= periodDurationUs;
                periodIndex++;
                periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex);
            }
            Playlist period = dashManifest.getPeriod(periodIndex);
            int videoAdaptationSetIndex = -1;
            List list = period.entries;
            int size = list.size();
            for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                // Type 2 is media3's video track type. Only the first such group, and its first
                // variant's segment index, are consulted.
                if (((MediaGroup) list.get(groupIndex)).type == 2) {
                    videoAdaptationSetIndex = groupIndex;
                    break;
                }
            }
            if (videoAdaptationSetIndex != -1) {
                List variants = ((MediaGroup) period.entries.get(videoAdaptationSetIndex)).items;
                StreamVariant variant = (StreamVariant) variants.get(0);
                SegmentLookup index = variant.getIndex();
                // With no index, or an index with no segments, the default position stays as
                // projected.
                if (index != null && index.segmentCount(periodDurationUs) != 0) {
                    // Moves the default position back to the start of the segment that holds it.
                    // Example: a position in period of 7 s, a segment start of 6 s and a default
                    // of 5 s give 6 + 5 - 7 = 4 s.
                    long segmentStartUs = index.segmentStartUs(index.segmentNumber(positionInPeriodUs, periodDurationUs)) + defaultPositionUs;
                    defaultPositionUs = segmentStartUs - positionInPeriodUs;
                }
            }
        }
        Object obj = TimelineWindow.DEFAULT_UID;
        boolean isDynamic = dashManifest.dynamic && dashManifest.availabilityStartTimeMs != -9223372036854775807L && dashManifest.timeShiftBufferDepthUs == -9223372036854775807L;
        int periodCount = getPeriodCount() - 1;
        long firstPeriodOffsetUs = this.positionInFirstPeriodUs;
        // The locally adjusted defaultPositionUs is passed alongside the field
        // this.defaultPositionUs, and the last period index is getPeriodCount() - 1.
        window.set(this.mediaItem, dashManifest, this.presentationStartTimeMs, this.windowStartTimeMs, this.defaultPositionUs, true, isDynamic, this.adPlaybackState, defaultPositionUs, this.totalDurationUs, periodCount, firstPeriodOffsetUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
