/*
 * Contract for a readable sample stream: checking readiness, reading into decoder buffers,
 * rethrowing errors and skipping ahead to a time.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

public interface Playable {
    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    void maybeThrowError();

    int skipData(long time);
}
