/*
 * Implements a media3 SampleStream that always reports ready, skips nothing and ends every read
 * with an end-of-stream buffer, so a reader sees the stream end at once.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

public final class EmptySampleStream implements SampleStream {
    @Override // androidx.media3.exoplayer.source.SampleStream
    public final boolean isReady() {
        return true;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int skipData(long j) {
        return 0;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int readData(FormatHolder configPayload, DecoderInputBuffer buffer, int readFlags) {
        // Flag 4 is the media3 end-of-stream buffer flag, and -4 reports that a buffer was read.
        buffer.setFlags(4);
        return -4;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final void maybeThrowError() {
    }
}
