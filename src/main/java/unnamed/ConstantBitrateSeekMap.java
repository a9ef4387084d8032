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

    public ConstantBitrateSeekMap(long j, long j2, int i, int i2, boolean z) {
        this.dataSize = j;
        this.dataStart = j2;
        // A block size of -1 means unknown and becomes 1, so seek positions are not rounded.
        this.blockSize = i2 == -1 ? 1 : i2;
        this.bitrate = i;
        this.seekable = z;
        if (j == -1) {
            this.audioDataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long j3 = j - j2;
            this.audioDataSize = j3;
            // Bits per second convert to microseconds. For example, 16000 bytes at 128000 gives
            // 1000000. A negative size clamps to 0, and a zero bitrate throws ArithmeticException.
            this.durationUs = Math.max(0L, j3) * 8000000 / i;
        }
        this.bitsPerSecond = i;
        this.dataEnd = j != -1 ? j : -1L;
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
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        long j2 = this.audioDataSize;
        long j3 = this.dataStart;
        // With no known size and no seek support, every seek maps to the data start.
        if (j2 == -1 && !this.seekable) {
            SeekPoint start = new SeekPoint(0L, j3);
            return new SeekMap.SeekPoints(start, start);
        }
        long j4 = this.bitrate;
        long j5 = j * j4 / 8000000;
        long j6 = this.blockSize;
        // Rounds down to a block boundary. For example, 1 s at 128000 is 16000 bytes, and a block
        // of 417 gives 15846.
        long j7 = (j5 / j6) * j6;
        if (j2 != -1) {
            // Keeps the position at or before the start of the last whole block.
            j7 = Math.min(j7, j2 - j6);
        }
        long j8 = j3 + Math.max(j7, 0L);
        long j9 = this.bitrate;
        long j10 = (Math.max(0L, j8 - j3) * 8000000) / j9;
        SeekPoint timeAndPosition = new SeekPoint(j10, j8);
        // If the rounded point falls before the target and another block fits before dataSize,
        // that next block becomes the second point, so the two points bracket the target.
        if (j2 != -1 && j10 < j) {
            long j11 = this.blockSize;
            long j12 = j8 + j11;
            if (j12 < this.dataSize) {
                return new SeekMap.SeekPoints(timeAndPosition, new SeekPoint((Math.max(0L, j12 - j3) * 8000000) / j9, j12));
            }
        }
        return new SeekMap.SeekPoints(timeAndPosition, timeAndPosition);
    }

    @Override
    public final long getTimeUs(long j) {
        return (Math.max(0L, j - this.dataStart) * 8000000) / this.bitrate;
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
