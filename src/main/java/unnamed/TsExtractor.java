/*
 * Demultiplexes an MPEG transport stream made of 188-byte packets, each starting with sync byte 71
 * (0x47). read is called repeatedly. Once the extractor is prepared and the input length is known
 * outside HLS mode (mode 2), read first finds the duration from the first and last PCR in the head
 * and tail of the input and installs a seek map. After that it pulls packets into a 9400-byte
 * buffer, checks each header and continuity counter, and hands the payload to the reader
 * registered for its PID, beginning with the PAT reader on PID 0. It returns 0 to continue, 1 to
 * seek to positionHolder.position, or -1 at end of input; seek resets the buffer, counters and
 * readers between reads.
 */
package unnamed;

import androidx.media3.extractor.ts.TsUtil;

import androidx.media3.common.util.Assertions;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {

    public final int flags;
    public final ItemStateResolver timestampAdjuster;
    /**
     * Holds one reader in modes 1 and 2 and a growable list otherwise; seek walks all of them.
     */
    public final List timestampReaders;
    /**
     * Backed by 9400 bytes, room for 50 packets of 188 bytes.
     */
    public final ParsableByteArray tsPacketBuffer;
    public final SparseBooleanArray seenPids;
    /**
     * Packets on these PIDs are withheld from their readers until the extractor is prepared,
     * except in HLS mode.
     */
    public final SparseBooleanArray trackPids;
    /**
     * Maps each PID to the reader that consumes its payload.
     */
    public final SparseArray payloadReaders;
    /**
     * Last continuity counter seen per PID, used outside HLS mode to drop duplicates and detect
     * gaps.
     */
    public final SparseIntArray continuityCounters;
    /**
     * Carries the two-pass duration search and its result across calls to read.
     */
    public final PesReader durationReader;
    public int counter = 0;
    public TimestampSeeker tsSeeker;
    public TsPayloadReader currentPayloadReader;
    public boolean prepared;
    /**
     * Bytes skipped while hunting for a sync byte, summed across reads and reset once a whole
     * packet is found.
     */
    public int skippedBytes;
    /**
     * Set when the extractor became prepared mid-stream, so that the next read restarts from
     * position 0.
     */
    public boolean pendingSeekReset;
    public final ClockSource timestampReader;
    /**
     * PID that carries the PCR; it is -1 until set, and any value of 0 or less skips the duration
     * search.
     */
    public int pcrPid;
    /**
     * Makes sure the seek map is handed to the output only once.
     */
    public boolean outputStarted;
    public final int mode;
    public Provider2 output;

    public TsExtractor(int mode, int flags, ItemStateResolver timestampAdjuster, ElementaryStreamReader elementaryStreamReader, ClockSource timestampReader) {
        this.timestampReader = timestampReader;
        this.mode = mode;
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        if (mode == 1 || mode == 2) {
            this.timestampReaders = Collections.singletonList(elementaryStreamReader);
        } else {
            this.timestampReaders = new ArrayList();
            this.timestampReaders.add(elementaryStreamReader);
        }

        this.tsPacketBuffer = new ParsableByteArray(new byte[9400], 0);
        this.seenPids = new SparseBooleanArray();
        this.trackPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.durationReader = new PesReader(1);
        this.output = Provider2.DEFAULT;
        this.pcrPid = -1;
        this.seenPids.clear();
        this.payloadReaders.clear();
        SparseArray sparseArray = new SparseArray();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            this.payloadReaders.put(sparseArray.keyAt(i), (TsPayloadReader) sparseArray.valueAt(i));
        }
        // PID 0 carries the program association table, so its reader must exist before any packet
        // is read.
        this.payloadReaders.put(0, new PatReader(new MultiHolder(this)));
        this.currentPayloadReader = null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        byte[] data = this.tsPacketBuffer.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // Peeks five packets' worth (940 bytes) without consuming them.
        defaultInput.peekFully(data, 0, 940, false);
        for (int start = 0; start < 188; start++) {
            int packet = 0;
            while (packet < 5) {
                // Checks the byte at offset start in each of the five packets, e.g. start 3 checks
                // bytes 3, 191, 379, 567 and 755.
                if (data[(packet * 188) + start] != 71) {
                    break;
                }
                packet++;
            }
            // Five consecutive packets begin with the sync byte at this offset.
            if (packet == 5) {
                // Skips the bytes before the sync offset so that reading starts on a packet
                // boundary.
                defaultInput.skipFully(start);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray sparseArray = this.payloadReaders;
        List readers = this.timestampReaders;
        int mode = this.mode;
        // Seeking is rejected in HLS mode (mode 2).
        Assertions.checkState(mode != 2);
        int size = readers.size();
        for (int index = 0; index < size; index++) {
            ElementaryStreamReader reader = (ElementaryStreamReader) readers.get(index);
            long timestampOffset;
            synchronized (reader) {
                timestampOffset = reader.timestampOffset;
            }
            // A reader that has no timestamp offset yet must be reset to the target time.
            boolean resetNeeded = timestampOffset == -9223372036854775807L;
            if (!resetNeeded) {
                long firstSampleTimestamp = reader.getFirstSampleTimestamp();
                // Otherwise a reset is needed only if the reader already has a first sample time
                // that is neither 0 nor the target time.
                resetNeeded = firstSampleTimestamp != -9223372036854775807L && firstSampleTimestamp != 0L && firstSampleTimestamp != timeUs;
            }
            if (resetNeeded) {
                reader.reset(timeUs);
            }
        }
        // A target of 0 is not passed on to the seeker.
        if (timeUs != 0) {
            TimestampSeeker timestampSeeker = this.tsSeeker;
            if (timestampSeeker != null) {
                timestampSeeker.setSeekTarget(timeUs);
            }
        }
        // Drops buffered bytes and counter history so that packets after the seek are not matched
        // against state from before it.
        this.tsPacketBuffer.reset(0);
        this.continuityCounters.clear();
        for (int index = 0; index < sparseArray.size(); index++) {
            ((TsPayloadReader) sparseArray.valueAt(index)).seek();
        }
        this.skippedBytes = 0;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws InterruptedIOException, UnsupportedEncodingException, ReadException, ErrorCodeException, MalformedStreamException {
        long length = input.getLength();
        boolean isHls = this.mode == 2;
        // Each step in this block may return early; the packet path below runs only when none of
        // them applies.
        if (this.prepared) {
            long lastPcr = -9223372036854775807L;
            PesReader durationReader = this.durationReader;
            // The duration search runs only for input of known length outside HLS mode, and it
            // stops once writeEndOfStream has been called.
            if (length != -1 && !isHls && !durationReader.endOfStreamWritten) {
                int pcrPid = this.pcrPid;
                ElementaryStreamReader timestampClock = durationReader.timestampClock;
                ParsableByteArray buffer = durationReader.buffer;
                // Without a PCR PID there is nothing to measure, so the search ends with no
                // duration.
                if (pcrPid <= 0) {
                    durationReader.writeEndOfStream(input);
                    return 0;
                }
                if (!durationReader.released) {
                    // Search the tail of the input for the last timestamp.
                    long inputLength = input.getLength();
                    // Searches at most 112800 bytes (600 packets) from the end; shorter input is
                    // searched whole.
                    int bytesToSearch = (int) Math.min(112800L, inputLength);
                    long searchStart = inputLength - bytesToSearch;
                    // Asks the caller to move to the search start; the next read resumes at this
                    // step.
                    if (input.getPosition() != searchStart) {
                        positionHolder.position = searchStart;
                        return 1;
                    }
                    buffer.reset(bytesToSearch);
                    input.resetPeekPosition();
                    input.peekFully(buffer.data, 0, bytesToSearch);
                    int start = buffer.position;
                    int limit = buffer.limit;
                    searchFromEnd:
                    for (int searchPosition = limit - 188; searchPosition >= start; searchPosition--) {
                        byte[] data = buffer.data;
                        int syncBytes = 0;
                        // Needs five consecutive sync bytes within four packets on either side of
                        // the candidate, and a miss resets the run; e.g. sync bytes at offsets -1
                        // through 3 complete the run at offset 3.
                        for (int offset = -4; offset <= 4; offset++) {
                            int checkPosition = (offset * 188) + searchPosition;
                            if (checkPosition < start || checkPosition >= limit || data[checkPosition] != 71) {
                                syncBytes = 0;
                                continue;
                            }
                            if (++syncBytes == 5) {
                                long pcr = TsUtil.readPcrFromPacket(buffer, searchPosition, pcrPid);
                                if (pcr != -9223372036854775807L) {
                                    lastPcr = pcr;
                                    break searchFromEnd;
                                }
                                // Five sync bytes were found but this candidate has no PCR, so the
                                // window check ends and the previous position is tried.
                                break;
                            }
                        }
                    }
                    durationReader.lastTimestamp = lastPcr;
                    // released marks the tail pass as done even when no PCR was found.
                    durationReader.released = true;
                    return 0;
                }
                // Without a last PCR no duration can be computed.
                if (durationReader.lastTimestamp == -9223372036854775807L) {
                    durationReader.writeEndOfStream(input);
                    return 0;
                }
                if (!durationReader.started) {
                    // Search the head of the input for the first timestamp.
                    int bytesToSearch = (int) Math.min(112800L, input.getLength());
                    // The head pass needs the input at position 0.
                    if (input.getPosition() != 0) {
                        positionHolder.position = 0L;
                        return 1;
                    }
                    buffer.reset(bytesToSearch);
                    input.resetPeekPosition();
                    input.peekFully(buffer.data, 0, bytesToSearch);
                    int searchPosition = buffer.position;
                    int limit = buffer.limit;
                    long firstPcr;
                    while (true) {
                        if (searchPosition >= limit) {
                            firstPcr = -9223372036854775807L;
                            break;
                        }
                        // Unlike the tail pass, any single sync byte is accepted as a packet start
                        // here.
                        if (buffer.data[searchPosition] == 71) {
                            firstPcr = TsUtil.readPcrFromPacket(buffer, searchPosition, pcrPid);
                            if (firstPcr != -9223372036854775807L) {
                                break;
                            }
                        }
                        searchPosition++;
                    }
                    durationReader.firstTimestamp = firstPcr;
                    durationReader.started = true;
                    return 0;
                }
                long firstTimestamp = durationReader.firstTimestamp;
                if (firstTimestamp == -9223372036854775807L) {
                    durationReader.writeEndOfStream(input);
                    return 0;
                }
                // The duration is the last PCR minus the first, each passed through
                // durationReader's timestamp clock.
                long startTime = timestampClock.convertTimestamp(firstTimestamp);
                durationReader.pendingTimestamp = timestampClock.adjustTimestamp(durationReader.lastTimestamp) - startTime;
                durationReader.writeEndOfStream(input);
                return 0;
            }
            // Runs once per extractor, after the duration step has ended.
            if (!this.outputStarted) {
                this.outputStarted = true;
                long duration = durationReader.pendingTimestamp;
                if (duration != -9223372036854775807L) {
                    ElementaryStreamReader timestampClock = durationReader.timestampClock;
                    int pcrPid = this.pcrPid;
                    BinderRegistry binderRegistry = new BinderRegistry(2);
                    CacheConfig cacheConfig = new CacheConfig();
                    cacheConfig.pcrPid = pcrPid;
                    cacheConfig.timestampReader = timestampClock;
                    cacheConfig.packetBuffer = new ParsableByteArray();
                    // A known duration yields a TimestampSeeker over the byte range 0 to length
                    // with 188-byte packets, and its listener is given to the output.
                    TimestampSeeker timestampSeeker = new TimestampSeeker(binderRegistry, cacheConfig, duration, duration + 1L, 0L, length, 188L, 940);
                    this.tsSeeker = timestampSeeker;
                    this.output.setEventListener(timestampSeeker.listener);
                } else {
                    // Without a duration the output gets an UnseekableSeekMap instead.
                    this.output.setEventListener(new UnseekableSeekMap(duration));
                }
            }
            // Rewinds to the start after preparation, so that track packets withheld before then
            // are read again.
            if (this.pendingSeekReset) {
                this.pendingSeekReset = false;
                seek(0L, 0L);
                if (input.getPosition() != 0) {
                    positionHolder.position = 0L;
                    return 1;
                }
            }
            TimestampSeeker seeker = this.tsSeeker;
            // While the seeker has a pending seek, it handles read until that seek is done.
            if (seeker != null && seeker.pendingSeek != null) {
                return seeker.handlePendingSeek(input, positionHolder);
            }
        }
        ParsableByteArray packetBuffer = this.tsPacketBuffer;
        byte[] data = packetBuffer.data;
        // Move the remaining bytes to the front when less than a packet fits behind them.
        if (9400 - packetBuffer.position < 188) {
            int bytesLeft = packetBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, packetBuffer.position, data, 0, bytesLeft);
            }
            // The buffer now holds the leftover bytes from index 0; e.g. 100 bytes left at
            // position 9300 move to indices 0 to 99.
            packetBuffer.reset(data, bytesLeft);
        }
        SparseArray sparseArray;
        while (true) {
            int bytesLeft = packetBuffer.bytesLeft();
            sparseArray = this.payloadReaders;
            // Keeps reading until at least one whole packet is buffered.
            if (bytesLeft >= 188) {
                break;
            }
            int limit = packetBuffer.limit;
            int read = input.read(data, limit, 9400 - limit);
            // At end of input, PES readers in state 3 with payload size -1 are flushed by a
            // consume call with flag 1 and an empty buffer, except video readers in HLS mode.
            if (read == -1) {
                for (int index = 0; index < sparseArray.size(); index++) {
                    TsPayloadReader payloadReader = (TsPayloadReader) sparseArray.valueAt(index);
                    if (payloadReader instanceof PesReader2) {
                        PesReader2 pesReader = (PesReader2) payloadReader;
                        if (pesReader.state == 3 && pesReader.payloadSize == -1) {
                            if (!isHls || !(pesReader.reader instanceof ElementaryVideoReader)) {
                                pesReader.consume(1, new ParsableByteArray());
                            }
                        }
                    }
                }
                return -1;
            }
            packetBuffer.setLimit(limit + read);
        }
        int searchStart = packetBuffer.position;
        int searchLimit = packetBuffer.limit;
        int syncPosition = searchStart;
        // Scans forward to the next sync byte; the bytes before it are dropped.
        while (syncPosition < searchLimit && data[syncPosition] != 71) {
            syncPosition++;
        }
        packetBuffer.setPosition(syncPosition);
        int endOfPacket = syncPosition + 188;
        if (endOfPacket <= searchLimit) {
            this.skippedBytes = 0;
        } else {
            // Skipped bytes add up across reads until a full packet is found; in HLS mode more
            // than 376 (two packets) fails the stream.
            int skipped = this.skippedBytes + (syncPosition - searchStart);
            this.skippedBytes = skipped;
            if (this.mode == 2 && skipped > 376) {
                throw MalformedStreamException.create(null, "Cannot find sync byte. Most likely not a Transport Stream.");
            }
        }
        int limit = packetBuffer.limit;
        if (endOfPacket > limit) {
            // Not enough bytes after the sync byte yet, so the next read fills more.
            return 0;
        }
        int header = packetBuffer.readInt();
        // Transport error indicator set.
        if ((8388608 & header) != 0) {
            packetBuffer.setPosition(endOfPacket);
            return 0;
        }
        int packetFlags = 0;
        // The payload unit start indicator becomes flag 1 for the reader.
        if ((4194304 & header) != 0) {
            packetFlags = 1;
        }
        // The 13-bit PID sits in bits 8 to 20 of the 4-byte header, e.g. header 0x47010010 gives
        // PID 0x100.
        int pid = (2096896 & header) >> 8;
        boolean adaptationFieldExists = (32 & header) != 0;
        TsPayloadReader payloadReader = null;
        // Packets without a payload (bit 0x10 clear) or on an unregistered PID are skipped whole.
        if ((header & 16) != 0) {
            payloadReader = (TsPayloadReader) sparseArray.get(pid);
        }
        if (payloadReader == null) {
            packetBuffer.setPosition(endOfPacket);
            return 0;
        }
        if (this.mode != 2) {
            int continuityCounter = header & 15;
            // The first packet on a PID gets a previous counter one lower than its own, so it
            // counts as in sequence; counters wrap at 16, e.g. 15 followed by 0 is in sequence.
            int previousCounter = this.continuityCounters.get(pid, continuityCounter - 1);
            this.continuityCounters.put(pid, continuityCounter);
            // A repeated counter marks a duplicate packet, which is dropped.
            if (previousCounter == continuityCounter) {
                packetBuffer.setPosition(endOfPacket);
                return 0;
            }
            if (continuityCounter != ((previousCounter + 1) & 15)) {
                // A gap in the counters makes the reader discard its partial data.
                payloadReader.seek();
            }
        }
        if (adaptationFieldExists) {
            int adaptationFieldLength = packetBuffer.readUnsignedByte();
            // The random access indicator (0x40 in the adaptation flags byte) becomes flag 2.
            packetFlags |= (packetBuffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
            // The flags byte counts toward the adaptation field length, hence the minus one.
            packetBuffer.skipBytes(adaptationFieldLength - 1);
        }
        boolean wasPrepared = this.prepared;
        // Outside HLS mode, track PIDs are held back until preparation, and the pending reset
        // below makes them get read from the start.
        if (isHls || wasPrepared || !this.trackPids.get(pid, false)) {
            // Capping the limit at the packet end keeps the reader out of the next packet; the
            // full limit is restored afterwards.
            packetBuffer.setLimit(endOfPacket);
            payloadReader.consume(packetFlags, packetBuffer);
            packetBuffer.setLimit(limit);
        }
        // Preparation finished during this packet, so the rewind at the top of read is scheduled.
        if (this.mode != 2 && !wasPrepared && this.prepared && length != -1) {
            this.pendingSeekReset = true;
        }
        packetBuffer.setPosition(endOfPacket);
        return 0;
    }

    @Override
    public final void init(Provider2 extractorOutput) {
        // Unless flag bit 1 is set, the output is wrapped in a PlaybackStore with the timestamp
        // adjuster.
        if ((this.flags & 1) == 0) {
            extractorOutput = new PlaybackStore(extractorOutput, this.timestampAdjuster);
        }
        this.output = extractorOutput;
    }
}
