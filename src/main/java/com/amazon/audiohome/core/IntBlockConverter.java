/*
 * Serialises an NpPositions record as twenty-one 32-bit integers in a fixed order, with no tags or
 * length prefix. Because the layout has no field markers, the sequence in write and in read is the
 * whole contract. Reordering, adding or removing a field in one method without the other shifts
 * every later value. The fixed size returned by allocationSize follows from the field count.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;

import unnamed.NpPositions;

public final class IntBlockConverter implements FfiConverterChecked {
    public static final IntBlockConverter INSTANCE = new IntBlockConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (NpPositions) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        ((NpPositions) value).getClass();
        // Twenty-one int fields at four bytes each gives 21 × 4 = 84, so this value must track the
        // number of putInt calls in write.
        return 84L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (NpPositions) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // Field order here fixes the wire layout, and read decodes positionally in this exact
        // sequence, so the two lists must stay aligned.
        NpPositions positions = (NpPositions) value;
        buf.putInt(positions.thumbs);
        buf.putInt(positions.progressBar);
        buf.putInt(positions.seekForward);
        buf.putInt(positions.seekBackward);
        buf.putInt(positions.closedCaptions);
        buf.putInt(positions.displayMode);
        buf.putInt(positions.continueAlarm);
        buf.putInt(positions.shuffle);
        buf.putInt(positions.previous);
        buf.putInt(positions.play);
        buf.putInt(positions.next);
        buf.putInt(positions.repeat);
        buf.putInt(positions.dismiss);
        buf.putInt(positions.snooze);
        buf.putInt(positions.roundPrevious);
        buf.putInt(positions.roundPlayPause);
        buf.putInt(positions.roundNext);
        buf.putInt(positions.roundSeekBackward);
        buf.putInt(positions.roundSeekForward);
        buf.putInt(positions.scrubJumpBackward);
        buf.putInt(positions.scrubJumpForward);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // All values are read into locals first, in write's order, and only then copied onto a
        // fresh NpPositions; a full read advances the buffer by exactly 84 bytes.
        int thumbs = buf.getInt();
        int progressBar = buf.getInt();
        int seekForward = buf.getInt();
        int seekBackward = buf.getInt();
        int closedCaptions = buf.getInt();
        int displayMode = buf.getInt();
        int continueAlarm = buf.getInt();
        int shuffle = buf.getInt();
        int previous = buf.getInt();
        int play = buf.getInt();
        int next = buf.getInt();
        int repeat = buf.getInt();
        int dismiss = buf.getInt();
        int snooze = buf.getInt();
        int roundPrevious = buf.getInt();
        int roundPlayPause = buf.getInt();
        int roundNext = buf.getInt();
        int roundSeekBackward = buf.getInt();
        int roundSeekForward = buf.getInt();
        int scrubJumpBackward = buf.getInt();
        int scrubJumpForward = buf.getInt();
        // The record is built through its no-argument constructor and field assignment, and every
        // value read above is assigned exactly once below.
        NpPositions positions = new NpPositions();
        positions.thumbs = thumbs;
        positions.progressBar = progressBar;
        positions.seekForward = seekForward;
        positions.seekBackward = seekBackward;
        positions.closedCaptions = closedCaptions;
        positions.displayMode = displayMode;
        positions.continueAlarm = continueAlarm;
        positions.shuffle = shuffle;
        positions.previous = previous;
        positions.play = play;
        positions.next = next;
        positions.repeat = repeat;
        positions.dismiss = dismiss;
        positions.snooze = snooze;
        positions.roundPrevious = roundPrevious;
        positions.roundPlayPause = roundPlayPause;
        positions.roundNext = roundNext;
        positions.roundSeekBackward = roundSeekBackward;
        positions.roundSeekForward = roundSeekForward;
        positions.scrubJumpBackward = scrubJumpBackward;
        positions.scrubJumpForward = scrubJumpForward;
        return positions;
    }
}
