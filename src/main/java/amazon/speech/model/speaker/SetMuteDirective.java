package amazon.speech.model.speaker;

/**
 * Sent when the user asks a Speaker-support device to
 * set mute status.
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user asks a Speaker-support device to
 * set mute status.
 */
public class SetMuteDirective extends SpeakerDirective {
}
