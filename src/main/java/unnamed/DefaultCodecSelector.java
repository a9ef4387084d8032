/*
 * Serves two separate roles, depending on the constructor used. When built with a byte container,
 * it decodes length-prefixed integers from a ByteInput into that container's data, and it adds
 * each integer's byte count to codecKind. When built with no arguments, it fills codecInfos on
 * first use from a MediaCodecList of kind codecKind and answers codec lookups from that array.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class DefaultCodecSelector implements CodecListSource {

    // Holds either the scratch buffer used by readVarint or the cached codec list.
    public Object codecInfos;
    public int codecKind;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    // Reads a variable-length integer whose byte count is given by the leading one bit of the first byte.
    public final long readVarint(ByteInput input) {
        byte[] bArr = ((ParsableBytes) this.codecInfos).data;
        input.readFully(bArr, 0, 1, false);
        int i = ((ParsableBytes) this.codecInfos).data[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE and reads no
        // more bytes.
        if (i == 0) {
            return Long.MIN_VALUE;
        }
        int i2 = 128;
        int i3 = 0;
        // Finds the highest set bit; the number of shifts is the count of extra bytes. For
        // example, 0x41 stops at mask 0x40 after one shift, so one more byte follows.
        while ((i & i2) == 0) {
            i2 >>= 1;
            i3++;
        }
        // Clears the marker bit. Continuing the example, 0x41 leaves 1, and a following byte 0x02
        // gives (1 << 8) + 2 = 258.
        int i4 = i & (~i2);
        input.readFully(((ParsableBytes) this.codecInfos).data, 1, i3, false);
        for (int i5 = 0; i5 < i3; i5++) {
            byte b = ((ParsableBytes) this.codecInfos).data[i5 + 1];
            i4 = (i4 << 8) + (b & 255);
        }
        // Adds the bytes consumed, marker byte included, to codecKind; the example adds 2.
        this.codecKind = i3 + 1 + this.codecKind;
        return i4;
    }

    public DefaultCodecSelector(ByteContainer container, int i) {
        this.codecInfos = container;
        this.codecKind = i;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        // The array is fetched once and then reused, because the field is null only until the
        // first lookup.
        if (((MediaCodecInfo[]) this.codecInfos) == null) {
            MediaCodecList mediaCodecList = new MediaCodecList(this.codecKind);
            this.codecInfos = mediaCodecList.getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.codecInfos)[i];
    }

    @Override
    public int getCodecCount() {
        if (((MediaCodecInfo[]) this.codecInfos) == null) {
            MediaCodecList mediaCodecList = new MediaCodecList(this.codecKind);
            this.codecInfos = mediaCodecList.getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.codecInfos).length;
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Answers from the capabilities object alone, querying only feature str.
        return codecCapabilities.isFeatureSupported(str);
    }

    public DefaultCodecSelector() {
    }
}
