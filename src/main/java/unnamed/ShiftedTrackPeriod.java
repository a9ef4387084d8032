/*
 * Output buffer that shifts a delegate subtitle in time by offset: incoming times have the offset
 * subtracted before the lookup, and event times have it added back. release returns the buffer to
 * its source, either a pool's free list or the owning decoder, depending on which constructor
 * created it.
 */
package unnamed;

import java.util.List;

public final class ShiftedTrackPeriod extends DecodedBuffer implements TimelineIndex {
    public TimelineIndex delegate;
    public long offset;
    public final int kind;
    public Object owner;

    public ShiftedTrackPeriod(SubtitleDecoderBase owner) {
        this.kind = 0x1;
        this.owner = owner;
    }

    public ShiftedTrackPeriod() {
        this.kind = 0x0;
    }

    public final int getCount() {
        TimelineIndex subtitle = this.delegate;
        // getClass is a null check: every query needs a delegate, and clear removes it.
        subtitle.getClass();
        return subtitle.getCount();
    }

    public final List getCuesAt(long timeUs) {
        TimelineIndex subtitle = this.delegate;
        subtitle.getClass();
        List cuesAt = subtitle.getCuesAt(timeUs - this.offset);
        return cuesAt;
    }

    public final int getIndexOf(long timeUs) {
        TimelineIndex subtitle = this.delegate;
        subtitle.getClass();
        int indexOf = subtitle.getIndexOf(timeUs - this.offset);
        return indexOf;
    }

    public final long getTimeOf(int index) {
        TimelineIndex subtitle = this.delegate;
        subtitle.getClass();
        long currentMediaTimeUs = subtitle.getTimeOf(index);
        // For example, with offset 1000 an event that the delegate places at 500 is reported at
        // 1500, and getIndexOf(1500) looks up 500.
        long done = this.offset + currentMediaTimeUs;
        return done;
    }

    public final void clear() {
        super.clear();
        this.delegate = null;
    }

    public final void release() {
        switch (this.kind) {
            case 0:
                BufferPool pool = (BufferPool)((CallbackAdapter) owner).target;
                clear();
                pool.freeBuffers.add(this);
                return;
            default:
                ((SubtitleDecoderBase) owner).releaseOutputBuffer(this);
                return;
        }
    }
}
