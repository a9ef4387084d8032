/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, samples per
 * frame, frame size in bytes and channel count. parseHeader returns false for any invalid field
 * before assigning anything, so a rejected header leaves the fields unchanged; otherwise it fills
 * every field from the lookup tables.
 */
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

    public MpegFrameHeader(int version, int frameSize, int sampleRate, int channels, int bitrate, int samplesPerFrame, Object layer) {
        this.version = version;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
        this.layer = layer;
    }

    public boolean parseHeader(int headerData) {
        // The top 11 bits are the frame sync and must all be set.
        if ((headerData & (-2097152)) != -2097152) {
            return false;
        }
        // Version bits follow the MPEG standard: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is
        // reserved and therefore rejected.
        int version = (headerData >>> 19) & 3;
        if (version == 1) {
            return false;
        }
        // Layer bits 3, 2 and 1 mean Layer I, II and III; 3 - layer turns them into table indices
        // 0, 1 and 2.
        int layer = (headerData >>> 17) & 3;
        if (layer == 0) {
            return false;
        }
        int bitrateIndex = (headerData >>> 12) & 15;
        // Index 0 (free format) and index 15 are refused, and the others shift down by one to
        // index the bitrate tables.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        int sampleRateIndex = (headerData >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }
        this.version = version;
        this.layer = MpegTables.layerTypes[3 - layer];
        int baseSampleRate = MpegTables.sampleRates[sampleRateIndex];
        this.sampleRate = baseSampleRate;
        // The table rate is used as is for MPEG-1, halved for MPEG-2 and quartered for MPEG-2.5.
        if (version == 2) {
            this.sampleRate = baseSampleRate / 2;
        } else if (version == 0) {
            this.sampleRate = baseSampleRate / 4;
        }
        int padding = (headerData >>> 9) & 1;
        int samplesPerFrame = 1152;
        if (layer != 1) {
            if (layer == 3) {
                samplesPerFrame = 384;
            } else if (layer != 2) {
                throw new IllegalStateException();
            }
        } else if (version != 3) {
            samplesPerFrame = 576;
        }
        this.samplesPerFrame = samplesPerFrame;
        if (layer == 3) {
            this.bitrate = version == 3 ? MpegTables.bitratesV1L1[bitrateIndex - 1] : MpegTables.bitratesV2L1[bitrateIndex - 1];
            this.frameSize = ((this.bitrate * 12 / this.sampleRate) + padding) * 4;
        } else {
            if (version == 3) {
                this.bitrate = layer == 2 ? MpegTables.bitratesV1L2[bitrateIndex - 1] : MpegTables.bitratesV1L3[bitrateIndex - 1];
                // For example, 128000 bits per second at 44100 Hz gives 128000 * 144 / 44100 = 417
                // bytes, or 418 with padding.
                this.frameSize = (this.bitrate * 144 / this.sampleRate) + padding;
            } else {
                this.bitrate = MpegTables.bitratesV2[bitrateIndex - 1];
                this.frameSize = ((layer == 1 ? 72 : 144) * this.bitrate / this.sampleRate) + padding;
            }
        }
        // Channel mode 3 means one channel; every other mode counts as two.
        this.channels = ((headerData >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
