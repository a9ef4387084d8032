package unnamed;

import androidx.media3.common.util.Assertions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Streaming MPEG audio frame reader. State 0 searches for frame sync, state 1 collects the 4-byte
 * header, and state 2 copies the rest of the frame. Any state can be left mid-buffer and resumed
 * on the next call.
 */
public final class Mp3Reader implements PlayerCallback {
    public Component trackOutput;
    public String language;
    public int frameBytesRead;
    public boolean formatSent;
    public boolean possibleSync;
    public long frameDurationUs;
    public int frameSize;
    public int readState = 0;
    public final ByteArrayReader headerBuffer;
    public final MpegFrameHeader headerInfo;
    public long timeUs;
    public final String trackId;
    public final int trackType;

    public Mp3Reader(String trackId, int trackType) {
        ByteArrayReader byteArrayReader = new ByteArrayReader(4);
        this.headerBuffer = byteArrayReader;
        // The sync search consumes the leading 0xFF byte, so it is preset here. Only the second
        // header byte is copied in, and reading resumes at offset 2.
        byteArrayReader.data[0] = -1;
        this.headerInfo = new MpegFrameHeader();
        // Long.MIN_VALUE + 1 marks an unknown time. Frames cannot be finished until onProgress
        // supplies a real timestamp.
        this.timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.trackType = trackType;
    }

    @Override // unnamed.PlayerCallback
    public void onStop() {
        // Returns to the sync search and forgets the time. formatSent is kept, so the format is
        // not sent again.
        this.readState = 0;
        this.frameBytesRead = 0;
        this.possibleSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.PlayerCallback
    public void onError(ByteArrayReader data) {
        boolean zValue;
        boolean z;
        // onTrackSelected must run before data arrives.
        Intrinsics.checkNotNull(this.trackOutput);
        loop0: while (data.bytesLeft() > 0) {
            int i2 = this.readState;
            ByteArrayReader byteArrayReader = this.headerBuffer;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        // Copies no more than the rest of the frame, so a frame can span several
                        // calls.
                        int iMin = Math.min(data.bytesLeft(), this.frameSize - this.frameBytesRead);
                        this.trackOutput.writeSampleData(data, iMin, 0);
                        int i3 = this.frameBytesRead + iMin;
                        this.frameBytesRead = i3;
                        if (i3 >= this.frameSize) {
                            if (this.timeUs != -9223372036854775807L) {
                                z = true;
                            } else {
                                z = false;
                            }
                            // Writing sample metadata requires a known time. It fails while timeUs
                            // still holds the unknown marker.
                            Assertions.checkState(z);
                            this.trackOutput.writeSampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            // Each completed frame advances time by one frame duration.
                            this.timeUs += this.frameDurationUs;
                            this.frameBytesRead = 0;
                            this.readState = 0;
                        }
                    } else {
                        Assert.unexpectedState();
                        return;
                    }
                } else {
                    // The header may arrive split across calls. frameBytesRead tracks how much of
                    // it is already in the buffer.
                    int iMin2 = Math.min(data.bytesLeft(), 4 - this.frameBytesRead);
                    data.readBytes(byteArrayReader.data, this.frameBytesRead, iMin2);
                    int i4 = this.frameBytesRead + iMin2;
                    this.frameBytesRead = i4;
                    if (i4 >= 4) {
                        byteArrayReader.setPosition(0);
                        int iG = byteArrayReader.readInt();
                        MpegFrameHeader mpegFrameHeader = this.headerInfo;
                        if (mpegFrameHeader.decode(iG)) {
                            this.frameSize = mpegFrameHeader.frameSize;
                            if (!this.formatSent) {
                                // Frame duration is computed once, from the first decoded header.
                                // For example, 1152 samples at 44100 Hz gives 26122 µs after
                                // integer division.
                                this.frameDurationUs = mpegFrameHeader.samplesPerFrame * 1000000L / mpegFrameHeader.sampleRate;
                                FormatBuilder formatBuilder = new FormatBuilder();
                                formatBuilder.language = this.language;
                                formatBuilder.mimeType = MimeTypeUtils.normalize((String) mpegFrameHeader.layer);
                                formatBuilder.bufferSize = 4096;
                                formatBuilder.channelCount = mpegFrameHeader.channels;
                                formatBuilder.sampleRate = mpegFrameHeader.sampleRate;
                                formatBuilder.trackId = this.trackId;
                                formatBuilder.trackType = this.trackType;
                                this.trackOutput.setFormat(new TrackFormat(formatBuilder));
                                this.formatSent = true;
                            }
                            byteArrayReader.setPosition(0);
                            // The 4 header bytes are written as part of the sample. frameBytesRead
                            // stays at 4, so frameSize counts the header.
                            this.trackOutput.writeSampleData(byteArrayReader, 4, 0);
                            this.readState = 2;
                        } else {
                            this.frameBytesRead = 0;
                            this.readState = 1;
                        }
                    }
                }
            } else {
                // look for the 11-bit frame sync: 0xFF followed by a byte with the top three bits set
                byte[] bArr = data.data;
                int i5 = data.position;
                int i6 = data.limit;
                while (true) {
                    if (i5 >= i6) {
                        // When no sync is found, the whole input is consumed.
                        data.setPosition(i6);
                        break;
                    }
                    if ((bArr[i5] & 255) == 255) {
                        zValue = true;
                    } else {
                        zValue = false;
                    }
                    int i = 0;
                    if (this.possibleSync && (bArr[i5] & 224) == 224) {
                        i = 1;
                    }
                    // possibleSync carries over to the next call, so a 0xFF at the end of one
                    // buffer still pairs with the next buffer's first byte.
                    this.possibleSync = zValue;
                    if (i != 0) {
                        data.setPosition(i5 + 1);
                        this.possibleSync = false;
                        byteArrayReader.data[1] = bArr[i5];
                        this.frameBytesRead = 2;
                        this.readState = 1;
                        continue loop0;
                    }
                    i5++;
                }
            }
        }
    }

    @Override // unnamed.PlayerCallback
    public void onLoading(boolean availableForWrite) {
    }

    @Override // unnamed.PlayerCallback
    public void onProgress(int renderTimeOffsetUs, long timestamp) {
        this.timeUs = timestamp;
    }

    @Override // unnamed.PlayerCallback
    public void onTrackSelected(Provider2 extractorOutput, IdGenerator trackIdGenerator) {
        // An id must be generated before currentId and lastId are read.
        trackIdGenerator.generateNewId2();
        trackIdGenerator.checkIdGenerated();
        this.language = trackIdGenerator.currentId;
        trackIdGenerator.checkIdGenerated();
        this.trackOutput = extractorOutput.createRange(trackIdGenerator.lastId, 1);
    }
}
