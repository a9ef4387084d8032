package amazon.speech.playback;

/**
 * Controls TTS playback. Its users call no member of it.
 */
public interface ITtsPlaybackController {
}
