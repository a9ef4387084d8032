/*
 * Defines an audio player event with a private payload that starts a JSON object containing a
 * nested metadata object and rethrows any failure unchecked.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Payload;

import android.util.JsonWriter;

public class MetadataAvailableEvent extends AudioPlayerEvent {

  protected MetadataAvailableEvent() {
    // Resolves to the single-argument AudioPlayerEvent constructor, so the name is null and a
    // default Payload is attached.
    super(null);
  }

  private static class MetadataAvailableEventPayload extends Payload {

    @Override
    public final void writePayload(final JsonWriter writer) {

      try {
        writer.beginObject();
        writer.name("metadata");
        {
          writer.beginObject();

          throw null;
        }
      } catch (Throwable thrown) {
        // Routing through sneakyThrow lets checked IOExceptions from the writer leave a method
        // that declares none.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
