/*
 * Defines an audio player event with a private payload that writes an error type, a stream id and
 * an error message, each as JSON null.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

public class PlaybackErrorEvent extends AudioPlayerEvent {

  protected PlaybackErrorEvent() {
    // Resolves to the single-argument AudioPlayerEvent constructor, so the event name is null and
    // a default Payload is attached.
    super(null);
  }

  private static class PlaybackErrorEventPayload extends Payload {

    @Override
    public final void writePayload(final JsonWriter writer) throws IOException {
      writer
          .beginObject()
          .name("errorType")
          .value((String) null)
          .name("streamId")
          .value((String) null)
          .name("errorMessage")
          .value((String) null);
      writer.endObject();
    }
  }
}
