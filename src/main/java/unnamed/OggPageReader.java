/*
 * Reads one Ogg page header by peeking, so nothing is consumed, and can scan forward to the next
 * page start. populate peeks the 27-byte fixed header, checks the capture pattern and revision,
 * keeps the header type and granule position, then peeks the segment table to fill laceValues and
 * sum payloadSize. skipToNextPage needs the read and peek positions equal and advances one byte at
 * a time until the pattern is peeked. Both methods overwrite the shared scratch buffer.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {
    /** "OggS", read big-endian. */
    private static final int CAPTURE_PATTERN = 1332176723;

    private static final int CAPTURE_PATTERN_SIZE = 4;

    /**
     * Sized 255 because the segment count is one unsigned byte; only the first pageSegmentCount
     * entries are valid after populate.
     */
    public final int[] laceValues = new int[255];

    public final ParsableByteArray scratch = new ParsableByteArray(255);

    public int headerType;

    public long granulePosition;

    public int pageSegmentCount;

    public int headerSize;

    public int payloadSize;

    public OggPageReader() {
    }

    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        // Cleared first so a failed read leaves no values from the previous page.
        this.headerType = 0;
        this.granulePosition = 0;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        boolean readSuccess = false;
        try {
            ParsableByteArray parsableByteArray = this.scratch;
            parsableByteArray.reset(27);
            // Declares the EOFException the read may raise so the handler below is accepted.
            if (false) {
                throw (EOFException) null;
            }
            // With quiet set, end of input can be reported as false rather than thrown.
            readSuccess = input.peekFully(parsableByteArray.getData(), 0, 27, quiet);
        } catch (EOFException eof) {
            if (quiet) {
                return false;
            }
            throw rethrow(eof);
        }
        // readUnsignedInt is big-endian, matching CAPTURE_PATTERN; a mismatch returns false even
        // when quiet is off.
        if (!readSuccess || this.scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        int revision = this.scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
        }
        this.headerType = this.scratch.readUnsignedByte();
        this.granulePosition = this.scratch.readLittleEndianLong();
        // Skips the serial number, page sequence number and checksum fields of the header.
        this.scratch.readLittleEndianInt();
        this.scratch.readLittleEndianInt();
        this.scratch.readLittleEndianInt();
        int unsignedByte = this.scratch.readUnsignedByte();
        this.pageSegmentCount = unsignedByte;
        // For example, 3 segments give headerSize 30.
        this.headerSize = unsignedByte + 27;
        ParsableByteArray parsableByteArray2 = this.scratch;
        parsableByteArray2.reset(unsignedByte);
        try {
            if (false) {
                throw (EOFException) null;
            }
            readSuccess = input.peekFully(this.scratch.getData(), 0, this.pageSegmentCount, quiet);
        } catch (EOFException eof2) {
            if (quiet) {
                return false;
            }
            throw rethrow(eof2);
        }
        if (!readSuccess) {
            return false;
        }
        // For example, lace values 255, 255 and 10 give payloadSize 520.
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int segmentLength = this.scratch.readUnsignedByte();
            this.laceValues[i] = segmentLength;
            this.payloadSize += segmentLength;
        }
        return true;
    }

    public boolean skipToNextPage(ExtractorInput input, long endPosition) throws IOException {
        // The scan peeks at the peek position but skips from the read position, so the two must
        // start together.
        Assertions.checkState(input.getPosition() == input.getPeekPosition());
        ParsableByteArray parsableByteArray = this.scratch;
        parsableByteArray.reset(CAPTURE_PATTERN_SIZE);
        // Runs while more than 4 bytes lie before endPosition; -1 means no bound.
        while (endPosition == -1 || input.getPosition() + CAPTURE_PATTERN_SIZE < endPosition) {
            boolean readFullyAllowEof = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                readFullyAllowEof = input.peekFully(parsableByteArray.getData(), 0, CAPTURE_PATTERN_SIZE, true);
            }
            catch (EOFException eof) {
                // End of input: handled as a failed read below.
            }
            if (!readFullyAllowEof) {
                break;
            }
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                // Rewinds the peek so the found page begins at the current read position.
                input.resetPeekPosition();
                return true;
            }
            // Consumes one byte, moving both positions, so the next peek starts one byte later.
            input.skipFully(1);
        }
        // No header found: skip to the end position or the end of input.
        while ((endPosition == -1 || input.getPosition() < endPosition) && input.skip(1) != -1) {
        }
        return false;
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave undeclared; it never returns, and
        // the RuntimeException type lets callers write throw.
        throw (T) thrown;
    }
}
