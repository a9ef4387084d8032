package amazon.speech.model.speaker;

/**
 * Sent when the user asks a Speaker-support device to
 * set a new volume.
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user asks a Speaker-support device to
 * set a new volume.
 */
public class SetVolumeDirective extends SpeakerDirective {
}
