/*
 * Abstract audio reader type that adds nothing to DataStreamReader.
 */
package amazon.speech.audio;

import amazon.speech.io.DataStreamReader;

public abstract class IAudioStreamReader extends DataStreamReader {
}
