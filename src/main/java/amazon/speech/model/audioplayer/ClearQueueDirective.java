/*
 * Audio player directive that declares the two clear behaviors it can name.
 */
package amazon.speech.model.audioplayer;

public class ClearQueueDirective extends AudioPlayerDirective {
  public enum ClearBehavior {
    CLEAR_ENQUEUED,
    CLEAR_ALL
  }
}
