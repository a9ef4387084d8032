/*
 * An immutable record pairing a media Timeline with an index and a timestamp in nanoseconds.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class IndexedStamp {
    public final Timeline source;
    public final int index;
    public final long timestampNanos;

    public IndexedStamp(Timeline source, int index, long timestampNanos) {
        this.source = source;
        this.index = index;
        this.timestampNanos = timestampNanos;
    }
}
