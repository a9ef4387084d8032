/*
 * Wraps a FileOutputStream opened on the given file and passes every write and flush straight to
 * it. Only close adds behavior: it flushes, asks the file descriptor to sync its data to the
 * storage device, and then closes the underlying stream. The closed flag makes any later close
 * return at once.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream extends OutputStream {
    public boolean closed = false;
    public final FileOutputStream fileStream;

    public AtomicFileOutputStream(File file) throws FileNotFoundException {
        // Opening the stream here creates or truncates the file, and a FileNotFoundException from
        // FileOutputStream reaches the caller.
        this.fileStream = new FileOutputStream(file);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        FileOutputStream fileOutputStream = this.fileStream;
        if (this.closed) {
            return;
        }
        // The flag is set before flushing, so a close that throws part-way still counts as closed
        // and a repeat call does nothing.
        this.closed = true;
        flush();
        try {
            // A failed sync is only logged, so the underlying stream is still closed below.
            fileOutputStream.getFD().sync();
        } catch (IOException e) {
            SharedUtils.logWarningWithThrowable("AtomicFile", "Failed to sync file descriptor:", e);
        }
        fileOutputStream.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.fileStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        this.fileStream.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        this.fileStream.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.fileStream.write(bArr, i, i2);
    }
}
