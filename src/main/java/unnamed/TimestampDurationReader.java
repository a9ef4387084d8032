/*
 * Holds reader state plus helpers for parsing timestamps from raw bytes. readPtsFromHeader peeks a
 * 9-byte header, checks its fixed marker bits and assembles a 33-bit clock value. writeEndOfStream
 * empties the buffer, sets endOfStreamWritten and rewinds the input's peek position. Timestamp
 * fields start at -9223372036854775807 (Long.MIN_VALUE + 1), which readPtsFromHeader also returns
 * when it cannot read a value.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

public final class TimestampDurationReader {
    public final ParsableByteArray buffer;
    
    public boolean endOfStreamWritten;
    
    public long firstTimestamp;
    
    public long lastTimestamp;
    public final int streamType;
    public final TimestampAdjuster timestampClock;
    public boolean started;
    public long pendingTimestamp;
    public boolean released;
    
    public TimestampDurationReader(int streamType) {
        this.streamType = streamType;
        // streamType 1 and every other value set up identical fields.
        switch (streamType) {
            case 1: {
                this.timestampClock = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.pendingTimestamp = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
                break;
            }
            default: {
                this.timestampClock = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.pendingTimestamp = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
            }
        }
    }
    
    public static int readBigEndianInt(byte[] data, int offset) {
        int value1 =
                (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8;
        return value1 | (data[offset + 3] & 0xFF);
    }
    
    public static long readPtsFromHeader(ParsableByteArray data) {
        int startPosition = data.getPosition();
        // With fewer than 9 bytes left, the unset value is returned without reading or moving the
        // position.
        if (data.bytesLeft() < 9) {
            return -9223372036854775807L;
        } else {
            byte[] bytes = new byte[9];
            data.readBytes(bytes, 0, 9);
            // Restoring the start position means the header is only peeked, not consumed.
            data.setPosition(startPosition);
            if ((bytes[0] & 0xC4) == 68 && (bytes[2] & 4) == 4 && (bytes[4] & 4) == 4 && (bytes[5] & 1) == 1
                    && (bytes[8] & 3) == 3) {
                byte current = bytes[0];
                long timestamp = current & 3L;
                // The 33 bits come from seven fields. Bits 5-3 of byte 0 become bits 32-30, bits
                // 1-0 of byte 0 become 29-28, and byte 1 becomes 27-20. Bits 7-3 of byte 2 become
                // 19-15, bits 1-0 of byte 2 become 14-13, byte 3 becomes 12-5, and bits 7-3 of
                // byte 4 become 4-0.
                timestamp = (56L & current) >> 3 << 30 | timestamp << 28;
                current = bytes[1];
                timestamp |= (current & 0xFFL) << 20;
                current = bytes[2];
                timestamp |= (248L & current) >> 3 << 15;
                timestamp |= (current & 3L) << 13;
                current = bytes[3];
                timestamp |= (current & 0xFFL) << 5;
                return timestamp | ((bytes[4] & 0xF8L) >> 3);
            } else {
                return -9223372036854775807L;
            }
        }
    }
    
    public final void writeEndOfStream(ExtractorInput input) {
        switch (this.streamType) {
            case 0: {
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                this.buffer.reset(emptyBytes, emptyBytes.length);
                this.endOfStreamWritten = true;
                // Rewinding the peek position makes the next peek start again from the current
                // read position.
                input.resetPeekPosition();
                break;
            }
            default: {
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                this.buffer.reset(emptyBytes, emptyBytes.length);
                this.endOfStreamWritten = true;
                input.resetPeekPosition();
            }
        }
    }
}
