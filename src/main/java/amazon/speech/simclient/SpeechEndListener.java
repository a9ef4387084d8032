/*
 * An interface that adds nothing to TtsListener, so implementing it means implementing exactly
 * TtsListener's methods.
 */
package amazon.speech.simclient;

public interface SpeechEndListener extends TtsListener {
}
