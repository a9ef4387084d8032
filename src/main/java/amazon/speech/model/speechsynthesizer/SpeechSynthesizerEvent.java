package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.Event;

/**
 * Sent when the user makes a request that goes to the device that audio playing,
 * ie TTS or music playback, stopped playing, or is stopped. 
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user makes a request that goes to the device that audio playing,
 * ie TTS or music playback, stopped playing, or is stopped. 
 */
public class SpeechSynthesizerEvent extends Event {

	/**
	 * No custom toString, so the text form is the constant name, e.g. PLAYING.
	 */
	public enum SpeechStateActivity {
		PLAYING,
		FINISHED
	}

}
