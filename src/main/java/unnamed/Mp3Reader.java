/*
 * Extracts MPEG audio frames from an elementary stream carried in transport-stream packets.
 * createTracks must run first to get a track output, and packetStarted then supplies the timestamp
 * for the next frame. consume drives a three-state machine. State 0 scans for a frame sync, state
 * 1 gathers and parses the four header bytes, and state 2 copies the rest of the frame to the
 * track and emits its sample metadata. The header buffer, byte count and sync flag persist between
 * calls, so a sync, header or frame split across packets resumes where it stopped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class Mp3Reader implements ElementaryStreamReader {
    public TrackOutput trackOutput;
    public String formatId;
    /**
     * Counts the bytes of the current frame already handled, including the header. It is 2 after
     * the sync, 4 after the header, and then grows up to frameSize.
     */
    public int frameBytesRead;
    public boolean formatSent;
    /**
     * True when the last scanned byte was 0xFF, so a sync that straddles two consume calls is
     * still recognised.
     */
    public boolean possibleSync;
    public long frameDurationUs;
    public int frameSize;
    public int readState = 0;
    public final ParsableByteArray headerBuffer;
    public final MpegFrameHeader headerInfo;
    public long timeUs;
    public final String language;
    public final int roleFlags;

    public Mp3Reader(String language, int roleFlags) {
        ParsableByteArray byteArrayReader = new ParsableByteArray(4);
        this.headerBuffer = byteArrayReader;
        // Byte 0 of the header stays 0xFF because finding a sync implies it. Only bytes 1 to 3 are
        // ever written.
        byteArrayReader.getData()[0] = -1;
        this.headerInfo = new MpegFrameHeader();
        // Long.MIN_VALUE + 1 marks an unknown time. Frames cannot be finished until packetStarted
        // supplies a real timestamp.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
    }

    @Override // androidx.media3.extractor.ts.ElementaryStreamReader
    public void seek() {
        // Drops any partial frame and the sync state. formatSent and frameDurationUs are kept, so
        // the format is not sent again after a seek.
        this.readState = 0;
        this.frameBytesRead = 0;
        this.possibleSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // androidx.media3.extractor.ts.ElementaryStreamReader
    public void consume(ParsableByteArray data) {
        boolean byteIsFF;
        boolean timeKnown;
        // createTracks must run before data arrives.
        Assertions.checkNotNull(this.trackOutput);
        loop0: while (data.bytesLeft() > 0) {
            int readState = this.readState;
            ParsableByteArray byteArrayReader = this.headerBuffer;
            if (readState != 0) {
                if (readState != 1) {
                    if (readState == 2) {
                        // Copies at most what the frame still lacks. frameSize counts the header
                        // already written, so after the header this is frameSize minus 4.
                        int bytesToCopy = Math.min(data.bytesLeft(), this.frameSize - this.frameBytesRead);
                        this.trackOutput.sampleData(data, bytesToCopy, 0);
                        int bytesRead = this.frameBytesRead + bytesToCopy;
                        this.frameBytesRead = bytesRead;
                        if (bytesRead >= this.frameSize) {
                            if (this.timeUs != -9223372036854775807L) {
                                timeKnown = true;
                            } else {
                                timeKnown = false;
                            }
                            Assertions.checkState(timeKnown);
                            // Flag 1 marks each frame as a key frame, and the offset is 0 because
                            // the sample's last byte was just written. Advancing timeUs by one
                            // frame duration gives later frames in the same packet their own
                            // timestamps.
                            this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                            this.frameBytesRead = 0;
                            this.readState = 0;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    int bytesToRead = Math.min(data.bytesLeft(), 4 - this.frameBytesRead);
                    // Header bytes fill positions 2 and 3, possibly over several calls.
                    data.readBytes(byteArrayReader.getData(), this.frameBytesRead, bytesToRead);
                    int bytesRead = this.frameBytesRead + bytesToRead;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= 4) {
                        byteArrayReader.setPosition(0);
                        int headerData = byteArrayReader.readInt();
                        MpegFrameHeader mpegFrameHeader = this.headerInfo;
                        if (mpegFrameHeader.parseHeader(headerData)) {
                            this.frameSize = mpegFrameHeader.frameSize;
                            if (!this.formatSent) {
                                // Computed from the first valid header only. For example, 1152
                                // samples per frame at 44100 Hz gives 1152000000 / 44100 = 26122
                                // microseconds after integer division.
                                this.frameDurationUs = mpegFrameHeader.samplesPerFrame * 1000000L / mpegFrameHeader.sampleRate;
                                Format.Builder formatBuilder = new Format.Builder();
                                formatBuilder.setId(this.formatId);
                                formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType((String) mpegFrameHeader.layer));
                                formatBuilder.setMaxInputSize(4096);
                                formatBuilder.setChannelCount(mpegFrameHeader.channels);
                                formatBuilder.setSampleRate(mpegFrameHeader.sampleRate);
                                formatBuilder.setLanguage(this.language);
                                formatBuilder.setRoleFlags(this.roleFlags);
                                this.trackOutput.format(formatBuilder.build());
                                this.formatSent = true;
                            }
                            byteArrayReader.setPosition(0);
                            // The header bytes are part of the sample, so they are written to the
                            // track before the frame body.
                            this.trackOutput.sampleData(byteArrayReader, 4, 0);
                            this.readState = 2;
                        } else {
                            // An invalid header resumes scanning after the bytes already taken.
                            // Those bytes are not rescanned for a sync.
                            this.frameBytesRead = 0;
                            this.readState = 0;
                        }
                    }
                }
            } else {
                // look for the 11-bit frame sync: 0xFF followed by a byte with the top three bits set
                byte[] bytes = data.getData();
                int position = data.getPosition();
                int limit = data.limit();
                while (true) {
                    if (position >= limit) {
                        // No sync was found in this buffer, so everything is consumed.
                        // possibleSync carries a trailing 0xFF into the next call.
                        data.setPosition(limit);
                        break;
                    }
                    if ((bytes[position] & 255) == 255) {
                        byteIsFF = true;
                    } else {
                        byteIsFF = false;
                    }
                    int foundSync = 0;
                    // Mask 224 keeps the top three bits. For example, FF followed by FB matches
                    // because FB & E0 is E0, and FB becomes header byte 1.
                    if (this.possibleSync && (bytes[position] & 224) == 224) {
                        foundSync = 1;
                    }
                    // This is updated for every byte, so only an 0xFF directly before the current
                    // byte counts.
                    this.possibleSync = byteIsFF;
                    if (foundSync != 0) {
                        data.setPosition(position + 1);
                        this.possibleSync = false;
                        byteArrayReader.getData()[1] = bytes[position];
                        this.frameBytesRead = 2;
                        this.readState = 1;
                        continue loop0;
                    }
                    position++;
                }
            }
        }
    }

    @Override // androidx.media3.extractor.ts.ElementaryStreamReader
    public void packetFinished(boolean availableForWrite) {
    }

    @Override // androidx.media3.extractor.ts.ElementaryStreamReader
    public void packetStarted(long timestamp, int renderTimeOffsetUs) {
        // Every frame completed after this call takes this timestamp as its start, advancing by
        // one frame duration per frame.
        this.timeUs = timestamp;
    }

    @Override // androidx.media3.extractor.ts.ElementaryStreamReader
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        // An id must be generated before the format id and track id are read.
        trackIdGenerator.generateNewId();
        this.formatId = trackIdGenerator.getFormatId();
        // Track type 1 is audio in media3's track-type constants.
        this.trackOutput = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
    }
}
