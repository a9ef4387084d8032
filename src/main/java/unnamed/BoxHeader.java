package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * The header of a WAV (RIFF) chunk: its four-character id (type) and the size of its data
 * (position), peeked from the input without moving past it.
 */
public final class BoxHeader {
    public final int type;
    public final long position;

    public BoxHeader(int type, long position) {
        this.type = type;
        this.position = position;
    }

    /** Peeks the eight header bytes: the id big-endian, the size little-endian and unsigned. */
    public static BoxHeader parseHeader(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        int type = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new BoxHeader(type, size);
    }
}
