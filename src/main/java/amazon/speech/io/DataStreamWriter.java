package amazon.speech.io;

import java.io.OutputStream;

/**
 * A stream of data written into a shared data stream (for example audio).
 */
public abstract class DataStreamWriter extends OutputStream {
}
