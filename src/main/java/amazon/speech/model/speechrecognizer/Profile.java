/*
 * Recognizer profiles whose toString returns the stored hyphenated name instead of the constant
 * name.
 */
package amazon.speech.model.speechrecognizer;

public enum Profile {
	ALEXA_FAR_FIELD_LOCAL("alexa-far-field-local"),
	ALEXA_CLOSE_TALK("alexa-close-talk");

	private String profileName;
	
	Profile(String name) {
		this.profileName = name;
	}
	
	@Override
	public final String toString() {
		return profileName;
	}
}
