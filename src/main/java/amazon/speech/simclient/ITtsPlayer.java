package amazon.speech.simclient;

/**
 * Plays TTS speech. Its users call no member of it.
 */
public interface ITtsPlayer {
}
