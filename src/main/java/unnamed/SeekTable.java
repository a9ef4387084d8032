/*
 * Maps stream time to byte positions for one stream, using parallel arrays of chunk times and file
 * positions that start with room for 512 entries. The length of a time unit comes from integer
 * division of durationUnits by timescale, and seekPointsFor uses it to find the entries around a
 * target time. The constructor also derives header tags from the stream number and the channel
 * count.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;

// Seek index of one stream: chunk times and their file positions.
public final class SeekTable {
    public final long durationUnits;
    public final int timescale;
    public final TrackOutput source;
    public final int headerTag;
    public final int altHeaderTag;
    public long[] positions;
    public int[] times;
    public int pendingSize;
    public int pendingBytes;
    public int pendingIndex;
    public int entryLimit;
    public int entryCount;

    public SeekTable(int which, int channels, long durationUnits, int timescale, TrackOutput source) {
        // Only one or two channels are accepted; any other count throws IllegalArgumentException.
        Assertions.checkArgument(channels == 1 || channels == 2);
        this.durationUnits = durationUnits;
        this.timescale = timescale;
        this.source = source;
        int hi = channels == 2 ? 0x63640000 : 0x62770000;
        // The low 16 bits hold (which % 10 + 48) in the upper byte and (which / 10 + 48) in the
        // lower byte. For example, which = 3 gives 51 << 8 | 48 = 0x3330.
        int encoded = ((which % 10 + 48) << 8 | (which / 10 + 0x30));
        this.headerTag = hi | encoded;
        // A second tag is made only for two channels; otherwise it is -1.
        this.altHeaderTag = channels == 2 ? encoded | 0x62640000 : -1;
        this.positions = new long[512];
        this.times = new int[512];
    }

    public final TimeAndPosition seekPointAt(int idx) {
        long timeUnits = times[idx];
        // This is integer division, so a durationUnits smaller than timescale makes the factor 0
        // and every seek time 0.
        long ms = durationUnits / timescale;
        return new TimeAndPosition(timeUnits * ms, positions[idx]);
    }

    public final ValuePair seekPointsFor(long targetUs) {
        long ms = durationUnits / timescale;
        // For example, durationUnits 90000 and timescale 90 give a factor of 1000, so a target of
        // 2500 looks up time 2. A factor of 0 would throw ArithmeticException here.
        int hit = (int)(targetUs / ms);
        // Finds an entry whose time is at or below the target, or index 0 when there is none.
        int idx = Util.binarySearchFloor(times, hit, true, true);
        // An exact hit returns the same point as both bounds.
        if (times[idx] == hit) {
            TimeAndPosition p = seekPointAt(idx);
            return new ValuePair(p, p);
        }
        TimeAndPosition a = seekPointAt(idx);
        // Otherwise the pair is the floor entry and the next one, kept within the array's length.
        if (idx + 1 < positions.length) {
            return new ValuePair(a, seekPointAt(idx + 1));
        }
        return new ValuePair(a, a);
    }
}
