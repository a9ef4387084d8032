/*
 * Defines an audio player event with a private payload that writes a JSON object holding a media
 * id and a screen width, both as null.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

public class GetPlayerInfoEvent extends AudioPlayerEvent {

  protected GetPlayerInfoEvent() {
    // The single-argument AudioPlayerEvent constructor is chosen, so the event gets a default
    // Payload and a null name.
    super(null);
  }

  private static class GetPlayerInfoEventPayload extends Payload {

    @Override
    public final void writePayload(JsonWriter writer) throws IOException {
      writer.beginObject();
      writer.name("mediaId").value((String) null);
      writer.name("screenWidth").value((String) null);
      writer.endObject();
    }
  }
}
