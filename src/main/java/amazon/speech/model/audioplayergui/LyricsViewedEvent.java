/*
 * Defines a GUI audio player event whose package-private payload writes a lyrics-viewed record as
 * one JSON object with seven keys.
 */
package amazon.speech.model.audioplayergui;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

public class LyricsViewedEvent extends AudioPlayerGuiEvent {

  static class LyricsViewedPayload extends Payload {

    @Override
    public final void writePayload(final JsonWriter writer) throws IOException {
      writer.beginObject();
      // Client id and orientation are fixed strings, the duration and character count are zero,
      // and the token and cluster fields are JSON null.
      writer
          .name("clientId")
          .value("Domain:Application:Music")
          .name("durationInMilliseconds")
          .value(0L)
          .name("characterCount")
          .value(0L)
          .name("token")
          .value((String) null)
          .name("deviceOrientation")
          .value("landscape")
          .name("clusterId")
          .value((String) null)
          .name("clusterType")
          .value((String) null);

      writer.endObject();
    }
  }

  public static class Builder {}
}
