/*
 * Adapts a media3 DataSource to java.io.InputStream. The source is opened lazily with its DataSpec
 * on the first read and closed once. Every read overload funnels into read(byte[], int, int), and
 * any read after close fails an assertion.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    public boolean closed;
    public final DataSpec dataSpec;
    public boolean opened;
    public final DataSource source;
    /**
     * One-byte scratch buffer reused by read(), so that call does not allocate.
     */
    public final byte[] singleByte;

    public DataSourceInputStream(DataSource source, DataSpec dataSpec) {
        this.source = source;
        this.dataSpec = dataSpec;
        this.opened = false;
        this.closed = false;
        this.singleByte = new byte[1];
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // A second close is a no-op. closed is set only after source.close() returns, so a close
        // that throws leaves the stream closable again.
        if (this.closed) {
            return;
        }
        this.source.close();
        this.closed = true;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // checkState throws IllegalStateException once the stream is closed.
        Assertions.checkState(!this.closed);
        // Opening on the first read means an open failure surfaces as that read's IOException.
        // opened stays false, so the next read tries to open again.
        if (!this.opened) {
            this.source.open(this.dataSpec);
            this.opened = true;
        }
        int bytesRead = this.source.read(buffer, offset, length);
        if (bytesRead == -1) {
            return -1;
        }
        return bytesRead;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        byte[] buffer = this.singleByte;
        if (read(buffer, 0, buffer.length) == -1) {
            return -1;
        }
        // Masking with 255 maps the signed byte into 0..255; for example, byte -1 becomes 255.
        // This keeps -1 free to mean end of stream.
        return buffer[0] & 255;
    }
}
