/*
 * Audio player directive that declares stream and audio-item holders and three play behaviors.
 */
package amazon.speech.model.audioplayer;

public class PlayDirective extends AudioPlayerDirective {
  public static class Stream {}

  public static class AudioItem {}

  public enum PlayBehavior {
    REPLACE_PREVIOUS,
    WAIT_FOR_PREVIOUS_TO_COMPLETE,
    REPLACE_QUEUE
  }
}
