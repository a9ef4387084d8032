package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;

/**
 * A period that stands in until its source can create the real one: TimelineMediaSource parks it
 * before the first timeline, moves its start position once the timeline is known, and then
 * prepare creates the child period on the source at that position.
 */
public final class MediaPeriodImpl implements MediaPeriod {
    public final KeyedItem key;
    public final Allocator allocator;
    /** The start position the period was asked for. */
    public final long windowOffset;
    /** Where the child period starts. */
    public long position;
    public Source source;
    public MediaPeriod child;

    public MediaPeriodImpl(KeyedItem key, Allocator allocator, long startPositionUs) {
        this.key = key;
        this.allocator = allocator;
        this.windowOffset = startPositionUs;
        this.position = startPositionUs;
    }

    public final void prepare(KeyedItem id) {
        this.child = this.source.createPeriod(id, this.allocator, this.position);
    }
}
