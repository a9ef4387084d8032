/*
 * Abstract audio writer type that adds nothing to DataStreamWriter.
 */
package amazon.speech.audio;

import amazon.speech.io.DataStreamWriter;

public abstract class IAudioStreamWriter extends DataStreamWriter {
}
