/*
 * Wraps an InputStream supplied by package code and hands reads, available and close straight to
 * it. Mark and reset are not overridden, so they keep InputStream's defaults.
 */
package amazon.speech.simclient.directive;

import java.io.IOException;
import java.io.InputStream;

public class DirectiveAttachment extends InputStream {

    private final InputStream stream;

    DirectiveAttachment(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final boolean markSupported() {
        // Reports no mark support even when the wrapped stream has it, which matches the
        // unoverridden mark and reset.
        return false;
    }

    @Override
    public final int read() throws IOException {
        return stream.read();
    }

    @Override
    public final int read(byte b[], int off, int len) throws IOException {
        return stream.read(b, off, len);
    }
}
