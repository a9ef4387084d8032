/*
 * Base for events in the AudioPlayer namespace, and both constructors pass that namespace, the
 * event name and a payload to Event.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.Event;
import amazon.speech.model.Payload;

public class AudioPlayerEvent extends Event {

  public AudioPlayerEvent(final String name) {
    // Without an explicit payload, a new default Payload is attached.
    this(name, new Payload());
  }

  public AudioPlayerEvent(final String name, final Payload payload) {
    super("AudioPlayer", name, payload);
  }

  public static class PlaybackReport {}

  public static class PlaybackAttributes {}
}
