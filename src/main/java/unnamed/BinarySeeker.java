/*
 * Seeks in an MPEG program stream by binary search on pack SCR times. BinarySeeker gives media3's
 * BinarySearchSeeker a fixed time floor of 0 plus the caller's ceilings. ScrSeeker answers each
 * probe by peeking a window of bytes from the input position without consuming them. It walks the
 * packs in order and reports whether the target lies before, inside or after that window.
 * onSeekFinished drops the buffer between seeks.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Binary search over a program stream by SCR time: from time 0 and byte 0 up to the given ceilings.
 */
public final class BinarySeeker extends BinarySearchSeeker {
    public BinarySeeker(SeekTimestampConverter converter, ScrSeeker timestampSeeker, long durationUs,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
            int minimumSearchRange) {
        super(converter, timestampSeeker, durationUs, /* floorTimePosition= */ 0L, ceilingTimePosition,
                floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    /**
     * Finds, in the 20000 bytes from the input's position, the pack whose SCR (through the given
     * clock) is nearest below a target time, for BinarySeeker. A pack within 100 ms of the target is
     * taken as found.
     */
    public static final class ScrSeeker implements TimestampSeeker {
        private static final int PACK_START_CODE = 0x1BA;
        private static final int SYSTEM_HEADER_START_CODE = 0x1BB;
        private static final int MPEG_PROGRAM_END_CODE = 0x1B9;
        private static final int SEARCH_BYTES = 20000;
        private static final long SEEK_TOLERANCE_US = 100_000;

        private final TimestampAdjuster scrClock;
        private final ParsableByteArray packetBuffer = new ParsableByteArray();

        public ScrSeeker(TimestampAdjuster scrClock) {
            this.scrClock = scrClock;
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimeUs)
                throws IOException {
            long bufferStart = input.getPosition();
            // Near the end of the input the window shrinks to the bytes left; for example, 5000
            // bytes left gives a 5000-byte window.
            int bytesToSearch = (int) Math.min(SEARCH_BYTES, input.getLength() - bufferStart);
            packetBuffer.reset(bytesToSearch);
            input.peekFully(packetBuffer.getData(), 0, bytesToSearch);

            int lastPackStart = -1;
            int lastPackEnd = -1;
            // This sentinel means no pack with a readable SCR has been seen yet in this window.
            long lastScrTimeUs = -9223372036854775807L;
            // Slides one byte at a time until the next four bytes form the pack start code.
            while (packetBuffer.bytesLeft() >= 4) {
                if (TimestampDurationReader.readBigEndianInt(packetBuffer.getData(), packetBuffer.getPosition())
                        != PACK_START_CODE) {
                    packetBuffer.skipBytes(1);
                    continue;
                }
                packetBuffer.skipBytes(4);
                long scr = TimestampDurationReader.readPtsFromHeader(packetBuffer);
                if (scr != -9223372036854775807L) {
                    long scrTimeUs = scrClock.adjustTsTimestamp(scr);
                    // The first pack past the target ends the search. With no earlier pack the
                    // whole window is too late, an overestimate. Otherwise the position recorded
                    // for the previous pack is the seek point.
                    if (scrTimeUs > targetTimeUs) {
                        return lastScrTimeUs == -9223372036854775807L
                                ? TimestampSearchResult.overestimatedResult(scrTimeUs, bufferStart)
                                : TimestampSearchResult.targetFoundResult(bufferStart + lastPackStart);
                    } else if (scrTimeUs + SEEK_TOLERANCE_US > targetTimeUs) {
                        return TimestampSearchResult.targetFoundResult(
                                bufferStart + packetBuffer.getPosition());
                    }
                    lastScrTimeUs = scrTimeUs;
                    lastPackStart = packetBuffer.getPosition();
                }
                skipToEndOfPack(packetBuffer);
                lastPackEnd = packetBuffer.getPosition();
            }
            // Every pack in the window came before the target, so the search goes on after the
            // last pack walked. A window with no SCR at all gives the no-timestamp result.
            return lastScrTimeUs != -9223372036854775807L
                    ? TimestampSearchResult.underestimatedResult(lastScrTimeUs, bufferStart + lastPackEnd)
                    : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        @Override
        public void onSeekFinished() {
            // Releases the peeked bytes by pointing the buffer at the shared empty array.
            packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        /** Moves past the pack header, its stuffing, an optional system header and the PES packets that follow. */
        private static void skipToEndOfPack(ParsableByteArray buffer) {
            int limit = buffer.limit();
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(limit);
                return;
            }
            buffer.skipBytes(9);
            // The low three bits of this byte count the stuffing bytes that follow.
            int stuffing = buffer.readUnsignedByte() & 7;
            // The extra four bytes leave room to read the next start code. A truncated pack jumps
            // to the window's limit, which ends the outer loop.
            if (buffer.bytesLeft() < stuffing + 4) {
                buffer.setPosition(limit);
                return;
            }
            buffer.skipBytes(stuffing);
            if (TimestampDurationReader.readBigEndianInt(buffer.getData(), buffer.getPosition()) == SYSTEM_HEADER_START_CODE) {
                buffer.skipBytes(4);
                // The system header's two-byte length counts the bytes after this field.
                int headerLength = buffer.readUnsignedShort();
                if (buffer.bytesLeft() < headerLength) {
                    buffer.setPosition(limit);
                    return;
                }
                buffer.skipBytes(headerLength);
            }
            while (buffer.bytesLeft() >= 4) {
                int startCode = TimestampDurationReader.readBigEndianInt(buffer.getData(), buffer.getPosition());
                // Stops at the next pack, at the program end, or at bytes without the 00 00 01
                // start-code prefix. Anything else is taken as a PES packet.
                if (startCode == PACK_START_CODE || startCode == MPEG_PROGRAM_END_CODE || startCode >>> 8 != 1) {
                    break;
                }
                buffer.skipBytes(4);
                if (buffer.bytesLeft() < 2) {
                    buffer.setPosition(limit);
                    return;
                }
                // The PES length counts the bytes after this field; a packet running past the
                // window is clamped to the limit.
                int pesLength = buffer.readUnsignedShort();
                buffer.setPosition(Math.min(limit, buffer.getPosition() + pesLength));
            }
        }
    }
}
