package amazon.speech.simclient;

/**
 * Emits the speech marks of TTS playback. Its users call no member of it.
 */
public interface ITtsSpeechMarksEmitter {
}
