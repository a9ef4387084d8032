/*
 * Loads one chunk as a single sample into a fixed track of the output. load resets the sample
 * queues, sets the track format and opens the source at the bytes already loaded. It then streams
 * all data into the track and writes one metadata entry covering it. bytesLoaded survives a failed
 * attempt, so a later load resumes from that offset, and loadCompleted reports when the chunk is
 * done.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class SampleChunkLoader extends ChunkLoader {

    public final TrackFormat sampleFormat;
    public final int trackType;

    public long bytesLoaded;
    public boolean loadCompleted;

    public SampleChunkLoader(
            UpstreamSource source, SourceSpec spec, TrackFormat format, int selectionReason, Object selectionData, long startTime, long endTime, long chunkIndex, int trackType, TrackFormat sampleFormat) {
        super(source, spec, format, selectionReason, selectionData, startTime, endTime, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackType = trackType;
        this.sampleFormat = sampleFormat;
    }

    @Override // unnamed.ChunkLoader
    public final void load() throws InterruptedIOException, UnsupportedEncodingException, StreamException, ErrorCodeException, FormatException {
        CountingSource countingSource = this.dataSource;
        ConfigPayload configPayload = this.output;
        Assert.notNull(configPayload);
        for (SampleBuffer sampleBuffer : (SampleBuffer[]) configPayload.sampleQueues) {
            // Only queues with a nonzero offset are reset and marked for format adjustment.
            if (sampleBuffer.timeOffset != 0) {
                sampleBuffer.timeOffset = 0L;
                sampleBuffer.formatAdjustmentRequired = true;
            }
        }
        Component components = configPayload.track(this.trackType);
        components.setFormat(this.sampleFormat);
        try {
            long length = countingSource.open(this.dataSpec.withPosition(this.bytesLoaded));
            // -1 means an unknown length and is kept as is. Otherwise the length becomes an
            // absolute end: 400 remaining bytes after 100 already loaded gives 500.
            if (length != -1) {
                length += this.bytesLoaded;
            }
            SourceInput loadSource = new SourceInput(countingSource,
                    this.bytesLoaded,
                    length);
            int read = 0;
            // Each pass adds the previous read before the next one. Reads of 100 and 50 followed
            // by -1 leave bytesLoaded at 150.
            while (read != -1) {
                this.bytesLoaded += read;
                read = components.readSampleData(loadSource, Integer.MAX_VALUE, true);
            }
            long sampleSize = this.bytesLoaded;
            components.writeSampleMetadata(this.startTimeUs, 1, (int) sampleSize, 0, null);
            IoUtil.closeQuietly(countingSource);
            this.loadCompleted = true;
        } catch (Throwable th) {
            // On any failure the source is closed before the error is rethrown, and loadCompleted
            // stays false.
            IoUtil.closeQuietly(countingSource);
            throw th;
        }
    }


    @Override // unnamed.ChunkLoader
    public final boolean isLoadFinished() {
        return this.loadCompleted;
    }

    /**
     * Does nothing, so a running load continues until the source ends or throws.
     */
    @Override // unnamed.ChunkLoader
    public final void cancelLoad() {
    }
}
