/*
 * Maps playback time to byte positions for a stream with a constant bitrate in bits per second. A
 * byte offset is timeUs * bitrate / 8,000,000, and getTimeUs reverses that. A dataSize of -1 means
 * the length is unknown. In that case the duration stays at the large negative marker, and seeking
 * depends only on the seekable flag. Seek positions are rounded down to whole blocks and kept
 * inside the last full block.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class ConstantBitrateSeekMap implements SeekIndex, SeekMap {
    public final long audioDataSize;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int bitrate;
    public final int bitsPerSecond;
    public final int blockSize;
    public final boolean seekable;

    public ConstantBitrateSeekMap(long dataSize, long dataStart, int bitrate, int blockSize, boolean seekable) {
        this.dataSize = dataSize;
        this.dataStart = dataStart;
        // A block size of -1 becomes 1, so offsets align to single bytes and the divisions by
        // blockSize stay defined.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.seekable = seekable;
        if (dataSize == -1) {
            this.audioDataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long audioDataSize = dataSize - dataStart;
            this.audioDataSize = audioDataSize;
            // Worked example: 1,000,000 audio bytes at 128,000 bits per second gives 1,000,000 *
            // 8,000,000 / 128,000 = 62,500,000 us. A negative size counts as zero.
            this.durationUs = Math.max(0L, audioDataSize) * 8000000 / bitrate;
        }
        this.bitsPerSecond = bitrate;
        this.dataEnd = dataSize != -1 ? dataSize : -1L;
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public final boolean isSeekable() {
        return this.audioDataSize != -1 || this.seekable;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long audioDataSize = this.audioDataSize;
        long dataStart = this.dataStart;
        // When the length is unknown and the stream is not seekable, every seek goes to dataStart
        // at time zero.
        if (audioDataSize == -1 && !this.seekable) {
            SeekPoint start = new SeekPoint(0L, dataStart);
            return new SeekMap.SeekPoints(start, start);
        }
        long bitrate = this.bitrate;
        long byteOffset = timeUs * bitrate / 8000000;
        long blockSize = this.blockSize;
        // Example: timeUs 1,000,000 at 128,000 bps gives byteOffset 16,000. With blockSize 4096
        // this rounds down to 3 * 4096 = 12,288.
        long blockAlignedOffset = (byteOffset / blockSize) * blockSize;
        if (audioDataSize != -1) {
            // Keeps the offset at or before the start of the last full block. A result below zero
            // is raised to 0 on the next line.
            blockAlignedOffset = Math.min(blockAlignedOffset, audioDataSize - blockSize);
        }
        long seekPosition = dataStart + Math.max(blockAlignedOffset, 0L);
        // The time is recomputed from the aligned byte, so it matches the position chosen. In the
        // example, 12,288 bytes gives 768,000 us.
        long seekTimeUs = (Math.max(0L, seekPosition - dataStart) * 8000000) / bitrate;
        SeekPoint timeAndPosition = new SeekPoint(seekTimeUs, seekPosition);
        // If the length is known and the aligned point falls before the request, a second point
        // one block later is returned, as long as it is still before dataSize. In the example,
        // 16,384 bytes at 1,024,000 us brackets 1,000,000.
        if (audioDataSize != -1 && seekTimeUs < timeUs) {
            long nextSeekPosition = seekPosition + this.blockSize;
            if (nextSeekPosition < this.dataSize) {
                return new SeekMap.SeekPoints(timeAndPosition, new SeekPoint((Math.max(0L, nextSeekPosition - dataStart) * 8000000) / bitrate, nextSeekPosition));
            }
        }
        return new SeekMap.SeekPoints(timeAndPosition, timeAndPosition);
    }

    @Override
    public final long getTimeUs(long position) {
        return (Math.max(0L, position - this.dataStart) * 8000000) / this.bitrate;
    }

    @Override
    public final int getBitsPerSecond() {
        return this.bitsPerSecond;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
