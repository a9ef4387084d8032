package amazon.speech.model.speechsynthesizer;

/**
 * Play speech audio from the platform with dynamic content for the
 * user.
 * 
 * 
 * 
 * 
 * 
 * 
 * Play speech audio from the platform with dynamic content for the
 * user.
 */
public class SpeakDirective extends SpeechSynthesizerDirective {
}
