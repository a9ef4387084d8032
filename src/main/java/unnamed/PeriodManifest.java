/*
 * Describes a streaming manifest as ordered periods with timing fields, and derives each period's
 * duration from consecutive start offsets. filter rebuilds the manifest so it keeps only the
 * stream selections named by a list of SelectionKey values. It moves the starts of kept periods
 * back by the durations of the dropped periods before them, and reduces timeShiftBufferDepthUs by
 * the same total.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the periods in order. Each Playlist's startMs is that period's start offset, and
 * period lengths are derived from neighbouring offsets.
 */
public final class PeriodManifest implements KeyFilterable {

    public final long durationUs;
    public final long timeShiftBufferDepthUs;
    public final long minBufferTimeUs;
    public final boolean dynamic;
    public final long availabilityStartTimeMs;
    public final long publishTimeMs;
    public final long windowStartUs;
    public final long windowDurationUs;
    public final LoaderInfo loader;
    public final MultiHolder clock;
    public final TimingInfo utcTiming;
    public final Uri location;
    public final List periods;

    public PeriodManifest(
            long durationUs,
            long timeShiftBufferDepthUs,
            long minBufferTimeUs,
            boolean dynamic,
            long availabilityStartTimeMs,
            long publishTimeMs,
            long windowStartUs,
            long windowDurationUs,
            LoaderInfo loader,
            MultiHolder clock,
            TimingInfo utcTiming,
            Uri location,
            ArrayList periods) {
        this.durationUs = durationUs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.minBufferTimeUs = minBufferTimeUs;
        this.dynamic = dynamic;
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.publishTimeMs = publishTimeMs;
        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.loader = loader;
        this.clock = clock;
        this.location = location;
        this.utcTiming = utcTiming;
        this.periods = periods;
    }

    /**
     * Returns the period at the given zero-based index.
     */
    public final Playlist getPeriod(int index) {
        return (Playlist) periods.get(index);
    }

    /**
     * Returns the duration of the period at the given index in microseconds (DashTimeline's period
     * and window durations): getPeriodDurationMs gives it in the offsets' milliseconds, converted
     * with {@link Util#msToUs}.
     */
    public final long getPeriodDurationUs(int i) {
        return Util.msToUs(getPeriodDurationMs(i));
    }

    /**
     * Returns the duration of the period at the given index, or -9223372036854775807 if it is the
     * last period and the total duration is not set.
     */
    public final long getPeriodDurationMs(int i) {
        List list = this.periods;
        // For a period that is not last, starts of 0, 30000 and 75000 give index 1 a duration of
        // 45000. For the last period the result is timeShiftBufferDepthUs minus its start, for
        // example 120000 - 75000 = 45000, unless that field holds the unset value, which is
        // returned as is.
        return (i == list.size() - 1)
                ? (timeShiftBufferDepthUs == -9223372036854775807L
                ? -9223372036854775807L
                : timeShiftBufferDepthUs - ((Playlist) list.get(i)).startMs)
                : (((Playlist) list.get(i + 1)).startMs - ((Playlist) list.get(i)).startMs);
    }

    @Override
    public final Object filter(List unusedStreamKeys) {
        // The loops below consume keys as runs that share a period index and then a group index,
        // so they rely on the sort placing such keys next to each other. A duplicate key adds the
        // same StreamVariant twice.
        LinkedList renditionKeys = new LinkedList<>(unusedStreamKeys);
        Collections.sort(renditionKeys);
        // The appended key gives poll something to return after the last real key, so the loop
        // conditions always have a key to compare.
        renditionKeys.add(new SelectionKey());

        ArrayList filteredPeriods = new ArrayList();
        long shiftMs = 0;
        for (int periodIndex = 0; periodIndex < periods.size(); ++periodIndex) {
            SelectionKey selectionKey = (SelectionKey) renditionKeys.peek();
            // Only the head key is checked, so a period is kept exactly when the smallest
            // remaining key names it.
            if (selectionKey.periodIndex == periodIndex) {
                Playlist playlist = getPeriod(periodIndex);
                List adaptationSets = playlist.entries;
                selectionKey = (SelectionKey) renditionKeys.poll();
                // Holds the period index despite its name; the outer do-while keeps building
                // groups while keys stay in this period.
                int adaptationSetIndex = selectionKey.periodIndex;
                ArrayList filteredAdaptationSets = new ArrayList();
                do {
                    int adaptationIndex = selectionKey.groupIndex;
                    AdaptationGroup adaptationSet = (AdaptationGroup) adaptationSets.get(adaptationIndex);
                    List representations = adaptationSet.items;
                    ArrayList filteredRepresentations = new ArrayList();
                    do {
                        StreamVariant representation = (StreamVariant) representations.get(selectionKey.itemIndex);
                        filteredRepresentations.add(representation);
                        selectionKey = (SelectionKey) renditionKeys.poll();
                    } while (selectionKey.periodIndex == adaptationSetIndex && selectionKey.groupIndex == adaptationIndex);

                    filteredAdaptationSets.add(new AdaptationGroup(adaptationSet.id, adaptationSet.kind, filteredRepresentations, adaptationSet.descriptors, adaptationSet.properties, adaptationSet.extraProperties));
                } while (selectionKey.periodIndex == adaptationSetIndex);
                // The key that ended this period's run has a different period index, so it goes
                // back to the front for the next peek.
                renditionKeys.addFirst(selectionKey);
                // A kept period keeps its name and tags, and only its start moves back by shiftMs:
                // dropping a first period of 10000 turns a start of 10000 into 0.
                filteredPeriods.add(new Playlist(playlist.name, playlist.startMs - shiftMs, filteredAdaptationSets, playlist.tags));
            } else {
                // A dropped period's duration adds to the shift, but an unset duration (last
                // period with no timeShiftBufferDepthUs) adds nothing.
                long periodDurationMs = getPeriodDurationMs(periodIndex);
                if (periodDurationMs != -9223372036854775807L) {
                    shiftMs += periodDurationMs;
                }
            }
        }

        // With a 10000 shift, 120000 becomes 110000, and the unset value stays unset; every other
        // field is carried over unchanged.
        long adjustedTimeShiftBufferDepthUs = timeShiftBufferDepthUs == -9223372036854775807L ? -9223372036854775807L : timeShiftBufferDepthUs - shiftMs;
        return new PeriodManifest(
                durationUs,
                adjustedTimeShiftBufferDepthUs,
                minBufferTimeUs,
                dynamic,
                availabilityStartTimeMs,
                publishTimeMs,
                windowStartUs,
                windowDurationUs,
                loader,
                clock,
                utcTiming,
                location,
                filteredPeriods);
    }
}
