/*
 * Declares an empty audio-control error payload class with no fields or methods.
 */
package amazon.speech.model.audiocontrol;

public class AudioControlErrorPayload {}
