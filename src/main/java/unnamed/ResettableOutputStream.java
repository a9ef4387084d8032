package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered stream that can be pointed at a new output once closed, so one buffer serves every
 * write of an index.
 */
public final class ResettableOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ResettableOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Flushes and closes the output. A flush failure is thrown after the close has been tried.
     */
    @Override
    public final void close() throws IOException {
        this.closed = true;
        Throwable failure = null;
        try {
            flush();
        } catch (Throwable e) {
            failure = e;
        }
        try {
            this.out.close();
        } catch (Throwable e) {
            if (failure == null) {
                failure = e;
            }
        }
        if (failure instanceof IOException) {
            throw (IOException) failure;
        } else if (failure != null) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Only a closed stream may be reset; the buffered count starts again from zero.
     */
    public final void reset(OutputStream out) {
        if (!this.closed) {
            throw new IllegalStateException();
        }
        this.out = out;
        this.count = 0;
        this.closed = false;
    }
}
