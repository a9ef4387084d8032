/*
 * Adds seeking to EndianDataInput by marking the underlying stream at its start with an unlimited
 * read limit. seek skips forward from the current position; for a target behind it, seek resets to
 * the mark and skips from zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends EndianDataInput {
    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void seek(long newPosition) throws IOException {
        long bytesToSkip = newPosition - this.bytesRead;
        // Example: with bytesRead at 10, seek(4) resets to the start, clears the count and skips 4
        // bytes. seek(15) skips 5 bytes.
        if (bytesToSkip < 0) {
            this.bytesRead = 0;
            this.input.reset();
            bytesToSkip = newPosition;
        }
        skipFully((int) bytesToSkip);
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Backward seeks depend on reset, so a stream without mark support is refused.
        if (!inputStream.markSupported()) {
            Assert.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.input.mark(Integer.MAX_VALUE);
    }
}
