package unnamed;

public final class MpegFrameHeader {
    public int version;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int samplesPerFrame;
    public Object layer;

    public MpegFrameHeader() {
    }

    public MpegFrameHeader(int i, int i2, int i3, int i4, int i5, int i6, Object obj) {
        this.version = i;
        this.frameSize = i2;
        this.sampleRate = i3;
        this.channels = i4;
        this.bitrate = i5;
        this.samplesPerFrame = i6;
        this.layer = obj;
    }

    /**
     * Fields change only after every check passes, so false leaves the header untouched.
     */
    public boolean parseHeader(int i) {
        // The top 11 bits are the frame sync and must all be set.
        if ((i & (-2097152)) != -2097152) {
            return false;
        }
        // Version 1 is reserved. 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5.
        int i2 = (i >>> 19) & 3;
        if (i2 == 1) {
            return false;
        }
        // Layer 0 is reserved. 3 is Layer I, 2 is Layer II and 1 is Layer III.
        int i3 = (i >>> 17) & 3;
        if (i3 == 0) {
            return false;
        }
        int i4 = (i >>> 12) & 15;
        // Bitrate index 0 (free format) and 15 are rejected, and tables are read at index minus 1.
        if (i4 == 0 || i4 == 15) {
            return false;
        }
        int i5 = (i >>> 10) & 3;
        if (i5 == 3) {
            return false;
        }
        this.version = i2;
        this.layer = MpegTables.layerTypes[3 - i3];
        int i6 = MpegTables.sampleRates[i5];
        this.sampleRate = i6;
        // MPEG-2 halves and MPEG-2.5 quarters the MPEG-1 rate.
        if (i2 == 2) {
            this.sampleRate = i6 / 2;
        } else if (i2 == 0) {
            this.sampleRate = i6 / 4;
        }
        int i7 = (i >>> 9) & 1;
        int i8 = 1152;
        if (i3 != 1) {
            if (i3 == 3) {
                i8 = 384;
            } else if (i3 != 2) {
                throw new IllegalStateException();
            }
        } else if (i2 != 3) {
            i8 = 576;
        }
        this.samplesPerFrame = i8;
        if (i3 == 3) {
            this.bitrate = i2 == 3 ? MpegTables.bitratesV1L1[i4 - 1] : MpegTables.bitratesV2L1[i4 - 1];
            this.frameSize = ((this.bitrate * 12 / this.sampleRate) + i7) * 4;
        } else {
            if (i2 == 3) {
                this.bitrate = i3 == 2 ? MpegTables.bitratesV1L2[i4 - 1] : MpegTables.bitratesV1L3[i4 - 1];
                // With bitrate 128000 and sampleRate 44100, 128000*144/44100 = 417, plus 1 when
                // padded.
                this.frameSize = (this.bitrate * 144 / this.sampleRate) + i7;
            } else {
                this.bitrate = MpegTables.bitratesV2[i4 - 1];
                this.frameSize = ((i3 == 1 ? 72 : 144) * this.bitrate / this.sampleRate) + i7;
            }
        }
        // Channel mode 3 is single channel; all others count as two.
        this.channels = ((i >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
