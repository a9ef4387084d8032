/*
 * Demultiplexes an MPEG-2 program stream. sniff accepts input that starts with a pack header
 * followed by another start code. When the input length is known, read first runs a duration probe
 * over the tail and then the head, asking the caller to seek between stages. It then publishes a
 * seek map once and moves on to packet parsing: pack and system headers are skipped, a reader is
 * created per recognised stream id until track discovery ends, and each PES header's PTS and DTS
 * are decoded before the payload goes to that stream's reader. init must precede read, and seek
 * resets timestamps and per-track state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseArray;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.Ac3Reader;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.H262Reader;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.IOException;

/**
 * Extracts data from the MPEG-2 PS container format.
 */
public final class PsExtractor implements Extractor {
    /** Marker for a timestamp that is not known. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Shared by every PsTrack created here, so all streams map onto one microsecond timeline; seek
     * may reset it to the target time.
     */
    public final TimestampAdjuster timestampAdjuster;
    /**
     * Reused for start-code and length peeks and for whole PES packets; reset grows it beyond its
     * initial 4096 bytes when a packet is longer.
     */
    public final ParsableByteArray scratch;
    /**
     * Keyed by stream id, the low byte of the start code; unrecognised ids get no entry, so their
     * packets are skipped.
     */
    public final SparseArray<PsTrack> readers;
    /**
     * Carries the duration probe's state across read calls; its pendingTimestamp becomes the
     * duration handed to the seek map.
     */
    public final TimestampDurationReader durationReader;
    public ExtractorOutput output;
    /**
     * Once true, track discovery is over: endTracks has been called and no further readers are
     * added.
     */
    public boolean seenFirstTrack;
    /**
     * Read position when the most recently created track was found; with both audio and video
     * present, discovery stops 8192 bytes past it.
     */
    public long firstPacketPosition;
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    public boolean outputInitialized;
    /**
     * Stays null when the probe found no duration, so seek and read bypass binary seeking.
     */
    public BinarySeeker timestampExtractor;

    public PsExtractor() {
        timestampAdjuster = new TimestampAdjuster(0L);
        scratch = new ParsableByteArray(4096);
        readers = new SparseArray();
        durationReader = new TimestampDurationReader(0);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        byte[] scratch = new byte[14];
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        defaultExtractorInput.peekFully(scratch, 0, 14, false);
        // Pack start code followed by the fixed marker bits of the pack header.
        if (442 == ((scratch[0] & 255) << 24 | (scratch[1] & 255) << 16 | (scratch[2] & 255) << 8 | scratch[3] & 255)
                && (scratch[4] & 196) == 68
                && (scratch[6] & 4) == 4
                && (scratch[8] & 4) == 4
                && (scratch[9] & 1) == 1
                && (scratch[12] & 3) == 3) {
            // The low three bits of byte 13 give the stuffing length; after skipping it, the next
            // three bytes must be the 00 00 01 start-code prefix. Example: byte 13 = 0xFA gives 2
            // stuffing bytes.
            defaultExtractorInput.advancePeekPosition(scratch[13] & 7, false);
            defaultExtractorInput.peekFully(scratch, 0, 3, false);
            return 1 == ((scratch[0] & 255) << 16 | (scratch[1] & 255) << 8 | scratch[2] & 255);
        }
        return false;
    }

    @Override
    public final void init(ExtractorOutput output) {
        // read checks this for null, so init has to come first.
        this.output = output;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray<PsTrack> readers = this.readers;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        long timestampOffset;
        synchronized (timestampAdjuster) {
            timestampOffset = timestampAdjuster.getTimestampOffsetUs();
        }
        // Reset when no offset is set yet, or when a known, nonzero first sample time differs from
        // the target. Example: first sample at 5000000 us and a seek to 2000000 us resets to
        // 2000000; a first sample of 0 never forces a reset.
        boolean resetAdjuster = timestampOffset == TIME_UNSET;
        if (!resetAdjuster) {
            long lastTimestamp = timestampAdjuster.getFirstSampleTimestampUs();
            resetAdjuster = lastTimestamp != TIME_UNSET && lastTimestamp != 0 && lastTimestamp != timeUs;
        }
        if (resetAdjuster) {
            timestampAdjuster.reset(timeUs);
        }
        BinarySeeker timestampSeeker = this.timestampExtractor;
        if (timestampSeeker != null) {
            timestampSeeker.setSeekTargetUs(timeUs);
        }
        // Clearing firstTimestampSeen lets the next packet with a DTS prime the adjuster again
        // before its PTS is converted.
        for (int index = 0; index < readers.size(); index++) {
            PsTrack reader = readers.valueAt(index);
            reader.firstTimestampSeen = false;
            reader.reader.seek();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Separate adjuster used only by the duration probe and by the seek map's timestamp
        // converter.
        TimestampAdjuster durationClock = this.durationReader.timestampClock;
        Intrinsics.checkNotNull(this.output);
        long inputLength = input.getLength();
        // cmp is zero only when getLength returns -1, the unknown-length value; the duration probe
        // is then skipped.
        int cmp = inputLength < -1 ? -1 : inputLength == -1 ? 0 : 1;
        // The probe runs in stages over several calls: tail scan, head scan, then duration.
        // Returning 1 asks the caller to reposition to seekPosition.position and call read again;
        // returning 0 resumes at the next stage.
        if (cmp != 0 && !this.durationReader.endOfStreamWritten) {
            TimestampDurationReader durationReader = this.durationReader;
            ParsableByteArray durationBuffer = durationReader.buffer;
            if (!durationReader.released) {
                long streamLength = input.getLength();
                // Example: a 50000-byte stream scans its last 20000 bytes from position 30000; an
                // 8000-byte stream is scanned whole from 0.
                int bytesToSearch = (int) Math.min(20000L, streamLength);
                long searchPosition = streamLength - bytesToSearch;
                if (input.getPosition() != searchPosition) {
                    seekPosition.position = searchPosition;
                    return 1;
                }
                durationBuffer.reset(bytesToSearch);
                input.resetPeekPosition();
                input.peekFully(durationBuffer.getData(), 0, bytesToSearch);
                int searchStart = durationBuffer.getPosition();
                int searchEnd = durationBuffer.limit() - 4;
                long lastTimestamp = TIME_UNSET;
                // Scan backwards for the last pack header carrying a valid timestamp.
                for (int position = searchEnd; position >= searchStart; position--) {
                    if (TimestampDurationReader.readBigEndianInt(durationBuffer.getData(), position) == 442) {
                        durationBuffer.setPosition(position + 4);
                        lastTimestamp = TimestampDurationReader.readPtsFromHeader(durationBuffer);
                        if (lastTimestamp != TIME_UNSET) {
                            break;
                        }
                    }
                }
                // lastTimestamp stays TIME_UNSET when no pack header in the window carries a valid
                // timestamp.
                durationReader.lastTimestamp = lastTimestamp;
                durationReader.released = true;
                return 0;
            }
            // Without an end timestamp no duration can be computed, so writeEndOfStream is called
            // without one.
            if (durationReader.lastTimestamp == TIME_UNSET) {
                durationReader.writeEndOfStream(input);
                return 0;
            }
            if (!durationReader.started) {
                int bytesToSearch = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0) {
                    seekPosition.position = 0L;
                    return 1;
                }
                durationBuffer.reset(bytesToSearch);
                input.resetPeekPosition();
                input.peekFully(durationBuffer.getData(), 0, bytesToSearch);
                int searchStart = durationBuffer.getPosition();
                int searchEnd = durationBuffer.limit();
                long firstTimestamp = TIME_UNSET;
                // Scan forwards for the first pack header carrying a valid timestamp.
                for (int position = searchStart; position < searchEnd - 3; position++) {
                    if (TimestampDurationReader.readBigEndianInt(durationBuffer.getData(), position) == 442) {
                        durationBuffer.setPosition(position + 4);
                        long pts = TimestampDurationReader.readPtsFromHeader(durationBuffer);
                        if (pts != TIME_UNSET) {
                            firstTimestamp = pts;
                            break;
                        }
                    }
                }
                durationReader.firstTimestamp = firstTimestamp;
                durationReader.started = true;
                return 0;
            }
            long firstTimestamp = durationReader.firstTimestamp;
            if (firstTimestamp == TIME_UNSET) {
                durationReader.writeEndOfStream(input);
                return 0;
            }
            // Offsets cancel in the difference. Example: 90 kHz values 90000 and 990000 are 900000
            // ticks apart, giving a duration of 10000000 us.
            long adjustedFirstTimestamp = durationClock.adjustTsTimestamp(firstTimestamp);
            durationReader.pendingTimestamp = durationClock.adjustTsTimestamp(durationReader.lastTimestamp) - adjustedFirstTimestamp;
            durationReader.writeEndOfStream(input);
            return 0;
        }
        if (!this.outputInitialized) {
            this.outputInitialized = true;
            long duration = this.durationReader.pendingTimestamp;
            if (duration != TIME_UNSET) {
                BinarySearchSeeker.DefaultSeekTimestampConverter seeker = new BinarySearchSeeker.DefaultSeekTimestampConverter();
                BinarySeeker.ScrSeeker singleton = new BinarySeeker.ScrSeeker(durationClock);
                // Binary-search seeking over the whole input, built from the probed duration and
                // the original input length.
                this.timestampExtractor = new BinarySeeker(seeker, singleton, duration, duration + 1L, 0L, inputLength, 188L, 1000);
                this.output.seekMap(this.timestampExtractor.getSeekMap());
            } else {
                // Without a duration the stream is reported as unseekable, carrying the unset
                // duration.
                this.output.seekMap(new SeekMap.Unseekable(duration));
            }
        }
        BinarySeeker timestampSeeker = this.timestampExtractor;
        // While a binary seek is pending, handlePendingSeek drives reading instead of packet parsing.
        if (timestampSeeker == null || !timestampSeeker.isSeeking()) {
            input.resetPeekPosition();
            // Remaining bytes are the length minus the current position, since resetPeekPosition
            // made the peek position equal the read position. Example: length 10000 at position
            // 9998 leaves 2 bytes, fewer than 4, so input ends.
            if (cmp != 0) {
                inputLength -= input.getPeekPosition();
            } else {
                inputLength = -1L;
            }
            if (inputLength != -1 && inputLength < 4) {
                return -1;
            }
            ParsableByteArray scratch = this.scratch;
            // With allowEndOfInput true, a clean end of input returns false here instead of
            // throwing.
            if (!input.peekFully(scratch.getData(), 0, 4, true)) {
                return -1;
            }
            scratch.setPosition(0);
            int nextStartCode = scratch.readInt();
            // End code of the program stream.
            if (nextStartCode == 441) {
                return -1;
            }
            // Pack header: skip it together with its stuffing bytes.
            if (nextStartCode == 442) {
                // Peeks pack bytes 4 to 13; index 9 is pack byte 13, whose low three bits count
                // stuffing bytes. Example: 0xF8 skips 14 bytes, 0xFB skips 17.
                input.peekFully(scratch.getData(), 0, 10);
                scratch.setPosition(9);
                input.skipFully((scratch.readUnsignedByte() & 7) + 14);
                return 0;
            }
            // System header: skip it.
            if (nextStartCode == 443) {
                // Peeks the two-byte header length after the start code, then skips that plus the
                // 6 bytes of start code and length. Example: a length of 12 skips 18 bytes.
                input.peekFully(scratch.getData(), 0, 2);
                scratch.setPosition(0);
                input.skipFully(scratch.readUnsignedShort() + 6);
                return 0;
            }
            // Anything not starting 00 00 01 is skipped one byte at a time until a start code
            // lines up again.
            if ((nextStartCode & -256) >> 8 != 1) {
                input.skipFully(1);
                return 0;
            }
            int streamId = nextStartCode & 255;
            PsTrack reader = this.readers.get(streamId);
            // New tracks are only created until seenFirstTrack is set. Once the read position
            // passes the limit, track discovery ends and output.endTracks() is called once.
            if (!this.seenFirstTrack) {
                if (reader == null) {
                    ElementaryStreamReader payloadReader;
                    // Stream id 189 gets an Ac3Reader, ids 192 to 223 an Mp3Reader and ids 224 to
                    // 239 an H262Reader; every other id gets no reader.
                    if (streamId == 189) {
                        payloadReader = new Ac3Reader(MimeTypes.VIDEO_PS);
                        this.hasAudioTrack = true;
                        this.firstPacketPosition = input.getPosition();
                    } else if ((nextStartCode & 224) == 192) {
                        payloadReader = new Mp3Reader(null, 0);
                        this.hasAudioTrack = true;
                        this.firstPacketPosition = input.getPosition();
                    } else if ((nextStartCode & 240) == 224) {
                        payloadReader = new H262Reader(MimeTypes.VIDEO_PS);
                        this.hasVideoTrack = true;
                        this.firstPacketPosition = input.getPosition();
                    } else {
                        payloadReader = null;
                    }
                    if (payloadReader != null) {
                        TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(streamId, 256);
                        payloadReader.createTracks(this.output, idGenerator);
                        reader = new PsTrack(payloadReader, this.timestampAdjuster);
                        this.readers.put(streamId, reader);
                    }
                }
                // Example: with audio and video both found and the latest track at 3000, discovery
                // ends once reading passes 11192; otherwise the window is the first 1048576 bytes.
                long maxSearchPosition = this.hasAudioTrack && this.hasVideoTrack
                        ? this.firstPacketPosition + 8192L
                        : 1048576L;
                if (input.getPosition() > maxSearchPosition) {
                    this.seenFirstTrack = true;
                    this.output.endTracks();
                }
            }
            input.peekFully(scratch.getData(), 0, 2);
            scratch.setPosition(0);
            // The PES length field plus the 4-byte start code and the 2-byte field itself.
            // Example: a field of 2000 gives a 2006-byte packet.
            int pesPacketLength = scratch.readUnsignedShort() + 6;
            // Packets of streams with no reader, including those first seen after discovery ends,
            // are skipped whole.
            if (reader == null) {
                input.skipFully(pesPacketLength);
                return 0;
            }
            // reset narrows the limit to this packet, so consume sees only its bytes.
            scratch.reset(pesPacketLength);
            input.readFully(scratch.getData(), 0, pesPacketLength);
            scratch.setPosition(6);
            ElementaryStreamReader payloadReader = reader.reader;
            ParsableBitArray nalWriter = reader.bitArray;
            // Header bytes 6 to 8 hold a flags byte, the PTS and DTS flag bits and the length of
            // the remaining header data, which is then copied into the bit array.
            scratch.readBytes(nalWriter.data, 0, 3);
            nalWriter.setPosition(0);
            nalWriter.skipBits(8);
            reader.ptsFlag = nalWriter.readBit();
            reader.dtsFlag = nalWriter.readBit();
            nalWriter.skipBits(6);
            int remainingPesHeaderLength = nalWriter.readBits(8);
            scratch.readBytes(nalWriter.data, 0, remainingPesHeaderLength);
            nalWriter.setPosition(0);
            long pesTimeUs = 0L;
            TimestampAdjuster timestampClock = reader.timestampAdjuster;
            if (reader.ptsFlag) {
                nalWriter.skipBits(4);
                // The 33-bit PTS is split 3 + 15 + 15 with a marker bit after each part; the 3-bit
                // part is shifted as a long so bit 32 survives.
                long pts = (long) nalWriter.readBits(3) << 30;
                nalWriter.skipBits(1);
                pts |= nalWriter.readBits(15) << 15;
                nalWriter.skipBits(1);
                pts |= nalWriter.readBits(15);
                nalWriter.skipBits(1);
                // The DTS is decoded only while firstTimestampSeen is false, which seek restores;
                // its adjusted value is discarded, and the call only lets the adjuster see it
                // before the PTS.
                if (!reader.firstTimestampSeen && reader.dtsFlag) {
                    nalWriter.skipBits(4);
                    long dts = (long) nalWriter.readBits(3) << 30;
                    nalWriter.skipBits(1);
                    dts |= nalWriter.readBits(15) << 15;
                    nalWriter.skipBits(1);
                    dts |= nalWriter.readBits(15);
                    nalWriter.skipBits(1);
                    timestampClock.adjustTsTimestamp(dts);
                    reader.firstTimestampSeen = true;
                }
                // Packets without a PTS are started at time 0.
                pesTimeUs = timestampClock.adjustTsTimestamp(pts);
            }
            payloadReader.packetStarted(pesTimeUs, 4);
            payloadReader.consume(scratch);
            payloadReader.packetFinished(false);
            // Restores the limit to the full buffer so later peeks into scratch are not cut short.
            scratch.setLimit(scratch.getData().length);
            return 0;
        }
        return timestampSeeker.handlePendingSeek(input, seekPosition);
    }
}
