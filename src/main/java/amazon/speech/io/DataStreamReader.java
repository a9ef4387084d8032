package amazon.speech.io;

import java.io.InputStream;

/**
 * A stream of data read from a shared data stream (for example audio).
 */
public abstract class DataStreamReader extends InputStream {
}
