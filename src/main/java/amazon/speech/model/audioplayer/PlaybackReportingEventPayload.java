/*
 * Serializes a list of playback reports as a JSON object with a playbackReports array, which is
 * written only when the list is non-empty and holds at most the newest 100 entries.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class PlaybackReportingEventPayload extends Payload {
  private List<AudioPlayerEvent.PlaybackReport> playbackReports;

  @Override
  public final void writePayload(final JsonWriter writer) throws IOException {
    writer.beginObject();
    // A null or empty list writes just {} with no playbackReports key.
    if (playbackReports != null && !playbackReports.isEmpty()) {
      writer.name("playbackReports");
      writer.beginArray();
      // With 150 reports, i from 0 to 49 is skipped because size minus i exceeds 100, and entries
      // 50 to 149 are written.
      for (int i = 0; i < playbackReports.size(); i++) {
        // Only the last 100 reports are written.
        if (playbackReports.size() - i > 100) continue;
        writer
            .beginObject()
            .name("startOffsetInMilliseconds")
            .value(0L)
            .name("endOffsetInMilliseconds")
            .value(0L);
        writer.endObject();
      }
      writer.endArray();
    }
    writer.endObject();
  }

  public PlaybackReportingEventPayload(final LinkedList<AudioPlayerEvent.PlaybackReport> reports) {
    // Keeps the caller's list by reference, so later changes to that list show up in the next
    // write.
    playbackReports = reports;
  }
}
