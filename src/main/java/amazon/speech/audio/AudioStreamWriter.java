/*
 * Writer side of an audio stream, built on DataStreamWriter through IAudioStreamWriter, with
 * native hooks declared for position, availability, interrupts and writes. Close, finalize and
 * both write overloads first call checkNotClosed, which is empty here. Both write overloads then
 * raise IOException.
 */
package amazon.speech.audio;

import java.io.IOException;

public class AudioStreamWriter extends IAudioStreamWriter {

    private native int nAvailable();

    private native void nClose();

    private native long nGetPosition();

    private native void nInterrupt();

    private native long nSetPosition(long newPosition);

    private native int nWriteByteArray(byte[] buffer, int startIndex, int length);

    @Override
    public final void close() {
        checkNotClosed();
    }

    @Override
    protected final void finalize() throws Throwable {
        // The finally block still chains to the superclass finalizer when the check throws.
        try {
            checkNotClosed();
        } finally {
            super.finalize();
        }
    }

    /**
     * Subclasses may override this check. The base version accepts every state and returns.
     */
    protected void checkNotClosed() {
    }

    @Override
    public final void write(int value) throws IOException {
        checkNotClosed();
        throw new IOException("AudioStreamWriter is closed.");
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        checkNotClosed();
        throw new IOException("AudioStreamWriter is closed.");
    }
}
