/*
 * Holds a private payload that writes the audio player's playback state as one JSON object with a
 * stream id, an offset and a player activity, each written as JSON null.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

public class AudioPlayerPlaybackStateContext {
  private static class AudioPlayerDeviceContextPayload extends Payload {

    @Override
    protected final void writePayload(final JsonWriter writer) throws IOException {
      writer
          .beginObject()
          .name("streamId")
          .value((String) null)
          .name("offsetInMilliseconds")
          .value((String) null)
          .name("playerActivity")
          .value((String) null);
      // Closing the object keeps begin and end balanced, and without this call the JSON is left
      // unterminated.
      writer.endObject();
    }
  }
}
