/*
 * Reads primitive values from a wrapped stream in a selectable byte order and keeps a running
 * count of the bytes consumed. Every constructor ends in the (InputStream, int) one, which wraps
 * the stream in a DataInputStream and starts in big-endian order with a count of zero. readShort,
 * readUnsignedShort, readInt and readLong build their values from single bytes according to
 * byteOrder. readFloat and readDouble reuse readInt and readLong, so they follow the same order.
 * readChar, readUTF, readBoolean and readUnsignedByte delegate to DataInputStream, which is always
 * big-endian. mark, reset and skipBytes throw UnsupportedOperationException, so skipFully is the
 * way to skip.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class EndianDataInput extends InputStream implements DataInput {
    public static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
    public final DataInputStream input;
    /**
     * Fixed-width reads add their full width before reading, so a read that ends in EOFException
     * is still counted. read() and read(byte[], int, int) add only the bytes they actually return.
     */
    public int bytesRead;
    /**
     * ByteOrder has only two instances, so the Assert.throwIllegalState branch in the multi-byte
     * readers is reachable only when this public field is null.
     */
    public ByteOrder byteOrder;
    /**
     * Allocated with 8192 bytes on the first fallback in skipFully and reused by later calls.
     */
    public byte[] skipBuffer;

    public EndianDataInput(byte[] buffer) {
        this(new ByteArrayInputStream(buffer));
    }

    public EndianDataInput(InputStream stream) {
        this(stream, 0);
    }

    public EndianDataInput(InputStream stream, int bytesRead) {
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.input = new DataInputStream(stream);
        // This calls DataInputStream.mark on the wrapped stream with a zero read-ahead limit, not
        // the override below that throws.
        this.input.mark(0);
        this.bytesRead = 0;
        this.byteOrder = bigEndian;
    }

    /**
     * Skips exactly the given number of bytes or throws EOFException; zero or a negative count
     * skips nothing. InputStream.skip may return 0 before the end of the stream, so whenever it
     * makes no progress the loop reads into skipBuffer instead. For example, skipping 10000 bytes
     * when skip always returns 0 reads 8192 bytes and then 1808.
     */
    public final void skipFully(int bytes) throws IOException {
        int totalSkippedBytes = 0;
        while (totalSkippedBytes < bytes) {
            int bytesLeft = bytes - totalSkippedBytes;
            int bytesSkipped = (int) this.input.skip((long) bytesLeft);
            if (bytesSkipped <= 0) {
                // skip() made no progress, so read and discard instead
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                bytesSkipped = this.input.read(this.skipBuffer, 0, Math.min(8192, bytesLeft));
                if (bytesSkipped == -1) {
                    // The count is not advanced when this is thrown, even for bytes already
                    // skipped.
                    throw new EOFException(CommonUtils.concatIntAndString(bytes, "Reached EOF while skipping ", " bytes."));
                }
            }
            totalSkippedBytes += bytesSkipped;
        }
        this.bytesRead += totalSkippedBytes;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.input.available();
    }

    @Override // java.io.InputStream
    public final void mark(int readAheadLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int value = this.input.read();
        // Only a returned byte is counted; the -1 at end of stream adds nothing.
        if (value >= 0) {
            this.bytesRead++;
        }
        return value;
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException {
        this.bytesRead++;
        return this.input.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        this.bytesRead++;
        // The byte is read with read() so that end of stream can be checked here; the count has
        // already been raised by one when the EOFException is thrown.
        int i = this.input.read();
        if (i >= 0) {
            return (byte) i;
        }
        throw new EOFException();
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        this.bytesRead += 2;
        return this.input.readChar();
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        // Reuses readLong, so the bits of the double follow byteOrder and the count grows by 8.
        return Double.longBitsToDouble(readLong());
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer) throws IOException {
        this.bytesRead += buffer.length;
        this.input.readFully(buffer);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        this.bytesRead += 4;
        DataInputStream input = this.input;
        int byte1 = input.read();
        int byte2 = input.read();
        int byte3 = input.read();
        int byte4 = input.read();
        // Each byte is 0 to 255 unless it is -1, so the OR is negative exactly when any of the
        // four reads hit end of stream; all four reads happen before this check.
        if ((byte1 | byte2 | byte3 | byte4) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // For the bytes 01 02 03 04, little-endian gives 0x04030201 and big-endian gives
            // 0x01020304.
            return (byte4 << 24) + (byte3 << 16) + (byte2 << 8) + byte1;
        }
        if (byteOrder == bigEndian) {
            return (byte1 << 24) + (byte2 << 16) + (byte3 << 8) + byte4;
        }
        Assert.throwIllegalState(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override // java.io.DataInput
    public final String readLine() {
        return null;
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        this.bytesRead += 8;
        DataInputStream input = this.input;
        int byte1 = input.read();
        int byte2 = input.read();
        int byte3 = input.read();
        int byte4 = input.read();
        int byte5 = input.read();
        int byte6 = input.read();
        int byte7 = input.read();
        int byte8 = input.read();
        if ((byte1 | byte2 | byte3 | byte4 | byte5 | byte6 | byte7 | byte8) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // Each byte is widened to long before shifting, because an int shift by 32 or more
            // would wrap its shift count.
            return ((long) byte8 << 56) + ((long) byte7 << 48) + ((long) byte6 << 40) + ((long) byte5 << 32) + ((long) byte4 << 24) + ((long) byte3 << 16) + ((long) byte2 << 8) + ((long) byte1);
        }
        if (byteOrder == bigEndian) {
            return ((long) byte1 << 56) + ((long) byte2 << 48) + ((long) byte3 << 40) + ((long) byte4 << 32) + ((long) byte5 << 24) + ((long) byte6 << 16) + ((long) byte7 << 8) + ((long) byte8);
        }
        Assert.throwIllegalState(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override // java.io.DataInput
    public final short readShort() throws IOException {
        this.bytesRead += 2;
        DataInputStream input = this.input;
        int byte1 = input.read();
        int byte2 = input.read();
        if ((byte1 | byte2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // The cast keeps the sign: little-endian FF 7F gives 32767, and FF FF gives -1.
            return (short) ((byte2 << 8) + byte1);
        }
        if (byteOrder == bigEndian) {
            return (short) ((byte1 << 8) + byte2);
        }
        Assert.throwIllegalState(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override // java.io.DataInput
    public final String readUTF() throws IOException {
        // DataInputStream.readUTF does not report how many bytes it consumed. So the 2-byte length
        // prefix is counted here, and the body size is recomputed from the decoded string.
        this.bytesRead += 2;
        String value = this.input.readUTF();
        this.bytesRead += utfLength(value);
        return value;
    }

    private static int utfLength(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Follows modified UTF-8, where NUL takes two bytes. For example "aé€" counts 1 + 2 +
            // 3 = 6, and each half of a surrogate pair counts 3.
            length += (c >= 1 && c <= 0x7F) ? 1 : (c <= 0x7FF ? 2 : 3);
        }
        return length;
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        this.bytesRead++;
        return this.input.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        this.bytesRead += 2;
        DataInputStream input = this.input;
        int byte1 = input.read();
        int byte2 = input.read();
        if ((byte1 | byte2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == littleEndian) {
            // There is no sign here, so FF FF gives 65535, not -1.
            return (byte2 << 8) + byte1;
        }
        if (byteOrder == bigEndian) {
            return (byte1 << 8) + byte2;
        }
        Assert.throwIllegalState(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override // java.io.InputStream
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override // java.io.DataInput
    public final int skipBytes(int length) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        // The requested length is counted before reading, even if readFully then fails.
        this.bytesRead += length;
        this.input.readFully(buffer, offset, length);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = this.input.read(buffer, offset, length);
        // A return of -1 at end of stream, or 0 for a zero length, adds nothing to the count.
        if (bytesRead > 0) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }
}
