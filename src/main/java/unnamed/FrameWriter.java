/*
 * One class with two roles chosen by constructor. Built with a ChargeReceiver, invoke tells a
 * PlayerEventListener that size bytes arrived. Built with a TrackOutput, accept encodes a
 * TimedSegments batch and writes it to the track as one sample. state holds whichever object was
 * passed, and the cast in each method must match the constructor used.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FrameWriter implements Consumer, ListenerEvent {

    public final Object state;
    public final int size;
    public final long factor;

    public FrameWriter(ChargeReceiver state, int size, long factor, long cacheSize) {
        this.state = state;
        this.size = size;
        this.factor = factor;
    }

    @Override
    public void invoke(Object add) {
        ChargeReceiver builder = (ChargeReceiver) state;
        long subSeq = factor;
        ((PlayerEventListener) add).onBytesReceived(builder, size, subSeq);
    }

    @Override
    public void accept(Object builder) {
        TrackOutput track = (TrackOutput) state;
        TimedSegments trailer = (TimedSegments) builder;
        // The format must be present before encoding, since its endTimeUs is read below.
        Intrinsics.checkNotNull(track.format);
        byte[] bdyData = BinderRegistry.encodeSegments(trailer.items, trailer.durationUs);
        track.buffer.setData(bdyData, bdyData.length);
        // The encoded bytes are loaded into the track's buffer and appended as sample data of
        // exactly that length.
        track.component.appendData(track.buffer, bdyData.length, 0);
        long blobOffset = factor;
        // Without a start time no end time offset may be set; otherwise the sample time is shifted
        if (trailer.startTimeUs == -9223372036854775807L) {
            Assertions.checkState(track.format.endTimeUs == Long.MAX_VALUE);
        } else if (track.format.endTimeUs == Long.MAX_VALUE) {
            // With no end offset, the start time is added to factor; e.g. factor 1000 and start
            // 500 give 1500. With an end offset of 200, start 500 gives 700 and factor is not
            // used.
            blobOffset += trailer.startTimeUs;
        } else {
            blobOffset = trailer.startTimeUs + track.format.endTimeUs;
        }
        // One sample is emitted at the computed time, covering the full encoded length just
        // appended.
        track.component.outputSample(
                blobOffset,
                size,
                bdyData.length,
                0,
                null);
    }

    public FrameWriter(TrackOutput state, long factor, int size) {
        this.state = state;
        this.factor = factor;
        this.size = size;
    }
}
