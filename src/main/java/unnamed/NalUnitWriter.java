/*
 * Collects bytes into a growing buffer. write appends bArr from index i up to but not including
 * i2, and only while started is true.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean started;
    public int nalStart;
    public int length;
    public int prefixBytes;
    public byte[] buffer;

    public final void write(byte[] bArr, int i, int i2) {
        if (this.started) {
            int i3 = i2 - i;
            byte[] buffer = this.buffer;
            // When the buffer is too small it grows to twice the needed length. For example, 100
            // stored bytes plus 50 new ones in a 128-byte buffer gives a 300-byte buffer.
            int required = this.length + i3;
            if (buffer.length < required) {
                buffer = Arrays.copyOf(buffer, required * 2);
                this.buffer = buffer;
            }
            System.arraycopy(bArr, i, buffer, this.length, i3);
            this.length += i3;
        }
    }
}
