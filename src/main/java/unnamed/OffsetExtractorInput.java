/*
 * One class serves several roles, chosen by how upstream is cast. It can be an extractor input
 * whose length and positions are shifted back by offset, a segment index over a ChunkTable with
 * times shifted by offset, a scroll helper that packs two floats into offset, or an error deadline
 * tracker. Calling a method of another role fails on the cast.
 */
package unnamed;

import android.os.SystemClock;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class OffsetExtractorInput implements SegmentIndex, oq0, Provider2 {
    /**
     * Holds whichever object the active role needs: an oq0, Provider2, ChunkTable, ScrollAxis or a
     * pending Exception.
     */
    public Object upstream;
    /**
     * Serves as the position or time shift for the delegate roles, the packed pair of floats for
     * scrolling, and the error deadline in elapsed-realtime milliseconds for recordError.
     */
    public long offset;

    /**
     * Adds step to the packed offset, keeps the full sum, and returns the part past maxScroll.
     * Without an axis, the whole pair is measured and reduced along its direction. With an axis,
     * only that component is measured and reduced, and the other is returned unchanged. Example on
     * the horizontal axis: with maxScroll 20, an x of 30 gives 10 and an x of -30 gives -10.
     */
    public static long scrollStep(OffsetExtractorInput input, long step, float maxScroll) {
        long offset = OffsetMath.plus(input.offset, step);
        input.offset = offset;
        float magnitude;
        if ((ScrollAxis) input.upstream == null) {
            magnitude = OffsetMath.distance(offset);
        } else {
            magnitude = Math.abs(input.toAxisValue(offset));
        }
        if (!(magnitude > 0f && magnitude >= maxScroll)) {
            // both packed components NaN: no offset
            return 9205357640488583168L;
        }
        ScrollAxis direction = (ScrollAxis) input.upstream;
        long value = input.offset;
        if (direction == null) {
            float length = OffsetMath.distance(value);
            float x = Float.intBitsToFloat((int) (value >> 32));
            float y = Float.intBitsToFloat((int) (value & 0xFFFFFFFF));
            // Dividing both components by length and scaling by maxScroll gives the amount taken
            // off offset along the same direction.
            x = x / length;
            y = y / length;
            return OffsetMath.minus(input.offset,
                OffsetMath.times((long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL, maxScroll));
        }
        float overshoot = input.toAxisValue(value) - Math.signum(input.toAxisValue(input.offset)) * maxScroll;
        long current = input.offset;
        boolean horizontal = (ScrollAxis) input.upstream == ScrollAxis.Horizontal;
        float remaining = Float.intBitsToFloat((int) (horizontal ? current & 0xFFFFFFFFL : current >> 32));
        int remainInt = Float.floatToRawIntBits(remaining);
        int overshootInt = Float.floatToRawIntBits(overshoot);
        // Horizontal puts the overshoot in the high 32 bits and keeps the low component; any other
        // axis does the reverse, matching toAxisValue.
        if ((ScrollAxis) input.upstream == ScrollAxis.Horizontal) {
            return (long) overshootInt << 32 | remainInt & 0xFFFFFFFFL;
        }
        return ((long) remainInt << 32) | (overshootInt & 0xFFFFFFFFL);
    }

    /**
     * Horizontal reads the high 32 bits of the packed value as a float, and any other axis reads
     * the low 32 bits.
     */
    public float toAxisValue(long value) {
        boolean horizontal = (ScrollAxis) this.upstream == ScrollAxis.Horizontal;
        return Float.intBitsToFloat((int) (horizontal ? value >> 32 : value & 0xFFFFFFFFL));
    }

    /**
     * The first error starts a 100 ms window and is kept, and calls before the deadline return
     * without keeping their error. The first call at or after the deadline adds its error as
     * suppressed to the kept one, clears it and throws it. Example: errors at 1000, 1050 and 1120
     * ms throw the first at 1120, with the third suppressed.
     */
    public void recordError(Exception error) {
        long now = SystemClock.elapsedRealtime();
        Exception pending = (Exception) this.upstream;
        if (pending == null) {
            this.upstream = error;
            offset = now + 100;
            pending = error;
        }
        if (now >= offset) {
            if (pending != error) {
                pending.addSuppressed(error);
            }
            Exception toThrow = (Exception) this.upstream;
            this.upstream = null;
            throw rethrow(toThrow);
        }
    }

    @Override
    public int a(int i) {
        return ((oq0) this.upstream).a(i);
    }

    @Override
    public long getTime(long index) {
        // Stored times are shifted back by offset, and findIndex adds offset to the query, so both
        // work in the same time base.
        return ((ChunkTable) this.upstream).times[(int) index] - this.offset;
    }

    @Override
    public long findIndex(long time, long periodDuration) {
        return ao3.e(((ChunkTable) this.upstream).times, time + this.offset, true);
    }

    @Override
    public boolean d(byte[] buffer, int offset, int length, boolean allowEnd) {
        oq0 input = (oq0) this.upstream;
        return input.d(buffer, offset, length, allowEnd);
    }

    @Override
    public int e(byte[] buffer, int offset, int length) {
        return ((oq0) this.upstream).e(buffer, offset, length);
    }

    @Override
    public long getDuration(long index, long periodDuration) {
        return ((ChunkTable) this.upstream).durations[(int) index];
    }

    @Override
    public long getLength() {
        // Length and positions are reported relative to offset, which the constructor keeps at or
        // below the position at construction.
        return ((oq0) this.upstream).getLength() - this.offset;
    }

    @Override
    public long getPosition() {
        return ((oq0) this.upstream).getPosition() - this.offset;
    }

    @Override
    public void h() {
        ((oq0) this.upstream).h();
    }

    @Override
    public void dispose() {
        ((Provider2) this.upstream).dispose();
    }

    @Override
    public void k(int i) {
        ((oq0) this.upstream).k(i);
    }

    @Override
    public long getFirstAvailableIndex(long periodDuration, long now) {
        // Indices start at 0 here and in getFirstIndex, and both counts return the full table
        // length whatever the period or time.
        return 0;
    }

    @Override
    public long getNextAvailableTime(long periodDuration, long now) {
        return -9223372036854775807L;
    }

    @Override
    public SegmentRange getRange(long index) {
        int position = (int) index;
        ChunkTable table = (ChunkTable) this.upstream;
        return new SegmentRange(table.offsets[position], table.sizes[position], null);
    }

    @Override
    public boolean p(byte[] buffer, int offset, int length, boolean allowEnd) {
        return ((oq0) this.upstream).p(buffer, offset, length, allowEnd);
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long r() {
        return ((oq0) this.upstream).r() - this.offset;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws InterruptedIOException, UnsupportedEncodingException, SourceReadException, ErrorCodeException, MalformedDataException {
        return ((oq0) this.upstream).read(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        ((oq0) this.upstream).readFully(buffer, offset, length);
    }

    @Override
    public long getFirstIndex() {
        return 0;
    }

    @Override
    public zh3 createRange(int start, int end) {
        return ((Provider2) this.upstream).createRange(start, end);
    }

    @Override
    public void v(byte[] buffer, int offset, int length) {
        ((oq0) this.upstream).v(buffer, offset, length);
    }

    @Override
    public void w(int i) {
        ((oq0) this.upstream).w(i);
    }

    @Override
    public long getCount(long periodDuration) {
        return ((ChunkTable) this.upstream).length;
    }

    @Override
    public void setEventListener(k03 event) {
        ((Provider2) this.upstream).setEventListener(new OffsetTimeSource(this, event, event));
    }

    @Override
    public long getAvailableCount(long periodDuration, long now) {
        return ((ChunkTable) this.upstream).length;
    }

    /**
     * Rejects a start value greater than the input's current position, so shifted positions start
     * non-negative.
     */
    public OffsetExtractorInput(oq0 input, long value) {
        this.upstream = input;
        Assert.checkArgument(input.getPosition() >= value);
        this.offset = value;
    }

    public OffsetExtractorInput(ScrollAxis direction) {
        this(direction, 0L);
    }

    public OffsetExtractorInput(Object source, long value) {
        this.offset = value;
        this.upstream = source;
    }

    /**
     * Sets the same fields as the (Object, long) form with the arguments swapped. The no-argument
     * form leaves upstream null and offset 0.
     */
    public OffsetExtractorInput(long value, Object source) {
        this.offset = value;
        this.upstream = source;
    }

    public OffsetExtractorInput() {}

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
