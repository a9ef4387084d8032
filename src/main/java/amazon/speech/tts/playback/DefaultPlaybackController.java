/*
 * Implements ITtsPlaybackController without declaring any members or state of its own.
 */
package amazon.speech.tts.playback;

import amazon.speech.playback.ITtsPlaybackController;

public class DefaultPlaybackController implements ITtsPlaybackController {
}
