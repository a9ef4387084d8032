/*
 * Scans an H.265 byte stream for NAL units, collects the VPS, SPS and PPS to publish one video
 * format, passes prefix and suffix SEI messages to extra outputs, and marks sample boundaries on
 * the track output. onTrackSelected must run first, since it creates the track output and the
 * NalState that later calls use. Each data chunk goes to onError, which forwards the bytes to the
 * output and then splits them at start codes: bytes inside a unit go through consumeNalBytes into
 * the buffers, and each start code ends the previous unit and opens the next. onProgress sets the
 * time for units found afterwards, onLoading flushes the last sample, and onStop clears parsing
 * state.
 */
package unnamed;

import androidx.media3.common.util.Util;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;

public final class H265Reader implements PlayerCallback {
    public final TrackTable tracks;
    /**
     * State shared with findNalEnd across calls, so a start code split between chunks can still be
     * found; onStop clears it.
     */
    public final boolean[] prefixFlags;
    public final NalBuffer vpsBuffer;
    public final NalBuffer spsBuffer;
    public final NalBuffer ppsBuffer;
    public final NalBuffer prefixSeiBuffer;
    public final NalBuffer suffixSeiBuffer;
    public final ParsableByteArray seiBuffer;
    public NalState nalState;
    public String mimeType;
    public Component trackOutput;
    /**
     * Counts every byte handed to onError since the last onStop and turns in-chunk positions into
     * absolute stream offsets.
     */
    public long totalBytes;
    public long lastTimestamp;
    /**
     * Once true, the parameter-set buffers are neither fed nor ended again.
     */
    public boolean formatOutputted;

    public H265Reader(TrackTable trackTable) {
        this.tracks = trackTable;
        this.prefixFlags = new boolean[3];
        // The numbers are the HEVC NAL unit types each buffer collects: 32 VPS, 33 SPS, 34 PPS, 39
        // prefix SEI and 40 suffix SEI.
        this.vpsBuffer = new NalBuffer(32);
        this.spsBuffer = new NalBuffer(33);
        this.ppsBuffer = new NalBuffer(34);
        this.prefixSeiBuffer = new NalBuffer(39);
        this.suffixSeiBuffer = new NalBuffer(40);
        // Holds the same starting value that onStop restores until onProgress supplies a time.
        this.lastTimestamp = -9223372036854775807L;
        this.seiBuffer = new ParsableByteArray();
    }

    @Override  // unnamed.PlayerCallback
    public void onStop() {
        this.totalBytes = 0L;
        this.lastTimestamp = -9223372036854775807L;
        CoroutineLauncher.resetFlags(this.prefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.prefixSeiBuffer.reset();
        this.suffixSeiBuffer.reset();
        NalState nalState = this.nalState;
        if (nalState != null) {
            // Only the flags are cleared; nalState itself and formatOutputted survive, so no new
            // onTrackSelected call is needed after a stop.
            nalState.lookingForFirstSlice = false;
            nalState.firstSlice = false;
            nalState.firstPrefixNal = false;
            nalState.readingSample = false;
            nalState.readingPrefix = false;
        }
    }

    @Override  // unnamed.PlayerCallback
    public void onLoading(boolean endOfInput) {
        // Fails unless onTrackSelected has already created the track output.
        Intrinsics.checkNotNull(this.trackOutput);
        int sdk = Util.SDK_INT;
        if (endOfInput) {
            NalState nalState = this.nalState;
            long position = this.totalBytes;
            // At end of input the pending sample is written with the byte count from its unit
            // start to the stream end, then positions move to the end and outputSample runs once
            // more with 0 before reading stops.
            nalState.sampleIsIrap = nalState.irap;
            nalState.outputSample((int) (position - nalState.nalStartPosition));
            nalState.samplePosition = nalState.nalStartPosition;
            nalState.nalStartPosition = position;
            nalState.outputSample(0);
            nalState.readingSample = false;
        }
    }

    @Override  // unnamed.PlayerCallback
    public void onProgress(int bytesRead, long timeUs) {
        // Only the time is kept; bytesRead is ignored, and the value is stamped on units whose
        // start code is found later.
        this.lastTimestamp = timeUs;
    }

    @Override  // unnamed.PlayerCallback
    public void onError(ParsableByteArray data) {
        Intrinsics.checkNotNull(this.trackOutput);
        int sdk = Util.SDK_INT;
        while (data.bytesLeft() > 0) {
            int pos = data.position;
            int lim = data.limit;
            byte[] arr = data.data;
            // totalBytes grows by the whole chunk before scanning, so offsets below are computed
            // back from the chunk end.
            this.totalBytes += data.bytesLeft();
            this.trackOutput.sampleData(data, data.bytesLeft(), 0);
            while (pos < lim) {
                // Returns the start of the next three-byte start code in the range, or lim when
                // there is none; the unit header then begins at gapStart + 3.
                int gapStart = CoroutineLauncher.findNalEnd(arr, pos, lim, this.prefixFlags);
                if (gapStart == lim) {
                    // With no start code left, the rest of the chunk belongs to the current unit
                    // and the method returns.
                    this.consumeNalBytes(arr, pos, lim);
                    return;
                }
                // The type is bits 1 to 6 of the first header byte: 0x40 gives (0x40 & 0x7E) >> 1
                // = 32, and 0x26 gives 19.
                int nalType = (arr[gapStart + 3] & 0x7E) >> 1;
                // Negative when the start code began before pos, meaning part of it arrived in an
                // earlier chunk and was already appended to the buffers.
                int bytesInPreviousNal = gapStart - pos;
                if (bytesInPreviousNal > 0) {
                    this.consumeNalBytes(arr, pos, gapStart);
                }
                int remaining = lim - gapStart;
                // Absolute offset of this start code: with totalBytes 1000 and 200 bytes
                // remaining, it sits at 800.
                long nalStartOffset = this.totalBytes - remaining;
                // The magnitude of a negative gap is handed to each endNalUnit call below;
                // otherwise 0 is passed.
                int bytesInPreviousNal2 = bytesInPreviousNal < 0 ? -bytesInPreviousNal : 0;
                long currentTimestamp = this.lastTimestamp;
                Component[] outputs = this.tracks.outputs;
                NalState state = this.nalState;
                boolean format = this.formatOutputted;
                // If prefix units were being read and the unit just ended was a picture's first
                // slice, the sample that began with those prefix units takes that slice's IRAP
                // flag.
                if (state.readingPrefix && state.firstSlice) {
                    state.sampleIsIrap = state.irap;
                    state.readingPrefix = false;
                } else if (state.firstPrefixNal || state.firstSlice) {
                    // The first prefix unit or first slice of a new picture closes the previous
                    // sample, written only once the format is out, and opens a new one at that
                    // unit's start with its time and IRAP flag.
                    if (format && state.readingSample) {
                        state.outputSample((int) (nalStartOffset - state.nalStartPosition) + remaining);
                    }
                    state.samplePosition = state.nalStartPosition;
                    state.sampleTimeUs = state.nalTimeUs;
                    state.sampleIsIrap = state.irap;
                    state.readingSample = true;
                }
                boolean format2 = this.formatOutputted;
                NalBuffer vps = this.vpsBuffer;
                NalBuffer sps = this.spsBuffer;
                NalBuffer pps = this.ppsBuffer;
                // Until the format is out, each parameter-set buffer closes its unit, and the
                // format is built as soon as all three are complete.
                if (!format2) {
                    vps.endNalUnit(bytesInPreviousNal2);
                    sps.endNalUnit(bytesInPreviousNal2);
                    pps.endNalUnit(bytesInPreviousNal2);
                    if (vps.isCompleted && sps.isCompleted && pps.isCompleted) {
                        Component output = this.trackOutput;
                        String mime = this.mimeType;
                        int vpsLen = vps.nalLength;
                        int spsLen = sps.nalLength;
                        // Initialization data is VPS, SPS and PPS in that order: lengths 20, 40
                        // and 8 give a 68-byte array with the SPS at 20 and the PPS at 60.
                        byte[] codecData = new byte[vpsLen + spsLen + pps.nalLength];
                        System.arraycopy((byte[]) vps.nalData, 0, codecData, 0, vpsLen);
                        System.arraycopy((byte[]) sps.nalData, 0, codecData, vpsLen, spsLen);
                        System.arraycopy((byte[]) pps.nalData, 0, codecData, vpsLen + spsLen, pps.nalLength);
                        // The SPS is parsed from offset 3 of its buffer up to its stored length.
                        SpsData parsed = CoroutineLauncher.parseHevcSps(
                            (byte[]) sps.nalData, 3, spsLen);
                        String codecs = CodecStrings.buildHevcCodecString(
                            parsed.profileSpace, parsed.tierFlag, parsed.profileIdc,
                            parsed.profileCompatibilityFlags, parsed.constraintBytes, parsed.levelIdc);
                        FormatBuilder fmtBuilder = new FormatBuilder();
                        fmtBuilder.id = mime;
                        fmtBuilder.sampleMimeType = MimeTypeUtils.normalize("video/hevc");
                        fmtBuilder.codecs = codecs;
                        fmtBuilder.width = parsed.width;
                        fmtBuilder.height = parsed.height;
                        fmtBuilder.colorInfo = new ColorInfo(
                            parsed.colorSpace, parsed.colorRange, parsed.colorTransfer,
                            parsed.bitDepthLumaMinus8 + 8, parsed.bitDepthChromaMinus8 + 8, null);
                        fmtBuilder.pixelAspectRatio = parsed.pixelWidthHeightRatio;
                        fmtBuilder.maxNumReorderSamples = parsed.maxNumReorderPics;
                        fmtBuilder.initializationData = Collections.singletonList(codecData);
                        CommonUtils.bindTo(fmtBuilder, output);
                        // onStop does not clear this, so the format is published at most once per
                        // reader.
                        this.formatOutputted = true;
                    }
                }
                NalBuffer peeked = this.prefixSeiBuffer;
                // A completed prefix SEI unit is unescaped in place, five leading bytes are
                // skipped, and its messages go to the extra outputs with the time captured before
                // this start code.
                if (peeked.endNalUnit(bytesInPreviousNal2)) {
                    int unescapedLen = CoroutineLauncher.unescapeNalUnit((byte[]) peeked.nalData, peeked.nalLength);
                    ParsableByteArray seiData = this.seiBuffer;
                    seiData.reset((byte[]) peeked.nalData, unescapedLen);
                    seiData.skipBytes(5);
                    ComposeHelpersKt.consumeSeiMessages(currentTimestamp, seiData, outputs);
                }
                NalBuffer suffix = this.suffixSeiBuffer;
                if (suffix.endNalUnit(bytesInPreviousNal2)) {
                    int unescapedLen2 = CoroutineLauncher.unescapeNalUnit((byte[]) suffix.nalData, suffix.nalLength);
                    // Both SEI kinds share seiBuffer, so the prefix messages must be consumed
                    // before the suffix unit resets it.
                    ParsableByteArray seiData2 = this.seiBuffer;
                    seiData2.reset((byte[]) suffix.nalData, unescapedLen2);
                    seiData2.skipBytes(5);
                    ComposeHelpersKt.consumeSeiMessages(currentTimestamp, seiData2, outputs);
                }
                long ts = this.lastTimestamp;
                NalState state2 = this.nalState;
                boolean format3 = this.formatOutputted;
                state2.firstSlice = false;
                state2.firstPrefixNal = false;
                state2.nalTimeUs = ts;
                // nalBytesRead restarts at 0 so consumeNalBytes measures from the new header.
                state2.nalBytesRead = 0;
                state2.nalStartPosition = nalStartOffset;
                // Types 32 and up other than the suffix SEI end a sample in progress unless a
                // prefix run is already under way.
                if (nalType >= 32 && nalType != 40) {
                    if (state2.readingSample && !state2.readingPrefix) {
                        if (format3) {
                            state2.outputSample(remaining);
                        }
                        state2.readingSample = false;
                    }
                    // Types 32 to 35 and 39 start or continue a prefix run; firstPrefixNal is true
                    // only for the first unit of a run.
                    if (32 <= nalType && nalType < 36 || nalType == 39) {
                        state2.firstPrefixNal = !state2.readingPrefix;
                        state2.readingPrefix = true;
                    }
                }
                // IRAP means types 16 to 21 inclusive: 19 is IRAP, 1 is not.
                state2.irap = (nalType < 16 || nalType > 21) ? false : true;
                // The first-slice bit is looked for only in IRAP units and types 0 to 9.
                state2.lookingForFirstSlice = state2.irap || (nalType <= 9);
                if (!this.formatOutputted) {
                    vps.startNalUnit(nalType);
                    sps.startNalUnit(nalType);
                    pps.startNalUnit(nalType);
                }
                this.prefixSeiBuffer.startNalUnit(nalType);
                this.suffixSeiBuffer.startNalUnit(nalType);
                // Scanning resumes at the header byte, so the header is appended to the new unit's
                // buffers.
                pos = gapStart + 3;
            }
        }
    }

    @Override  // unnamed.PlayerCallback
    public void onTrackSelected(Provider2 provider2, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        idGenerator.checkIdGenerated();
        // The current id becomes the format id, and the track output is created for the last id
        // with the value 2.
        this.mimeType = idGenerator.currentId;
        idGenerator.checkIdGenerated();
        this.trackOutput = provider2.createRange(idGenerator.lastId, 2);
        this.nalState = new NalState(this.trackOutput);
        // The SEI outputs are created from the same provider and id generator.
        this.tracks.createOutputs(provider2, idGenerator);
    }

    public void consumeNalBytes(byte[] arr, int pos, int lim) {
        int remaining;
        NalState state = this.nalState;
        if (state.lookingForFirstSlice) {
            remaining = state.nalBytesRead;
            // The flag byte sits 2 bytes after the header start. With nalBytesRead 0 and pos 100
            // it is byte 102. If the chunk ends at 101, nalBytesRead becomes 1, and in the next
            // chunk starting at 0 it is byte 0 + 2 - 1 = 1.
            int bufferedStart = pos + 2 - remaining;
            if (bufferedStart < lim) {
                // The high bit of that byte marks the unit as a picture's first slice.
                state.firstSlice = (arr[bufferedStart] & 0x80) != 0;
                state.lookingForFirstSlice = false;
            } else {
                state.nalBytesRead = remaining + (lim - pos);
            }
        }
        // Parameter-set buffers receive bytes only until the format is published, but the SEI
        // buffers always do.
        if (!this.formatOutputted) {
            this.vpsBuffer.appendToNalUnit(arr, pos, lim);
            this.spsBuffer.appendToNalUnit(arr, pos, lim);
            this.ppsBuffer.appendToNalUnit(arr, pos, lim);
        }
        this.prefixSeiBuffer.appendToNalUnit(arr, pos, lim);
        this.suffixSeiBuffer.appendToNalUnit(arr, pos, lim);
    }
}
