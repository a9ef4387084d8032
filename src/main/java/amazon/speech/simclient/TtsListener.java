package amazon.speech.simclient;

/**
 * Listens to a TTS playback. Its users call no member of it.
 */
public interface TtsListener {
}
