package amazon.speech.model.speechrecognizer;

/**
 * Sent to indicate that the user or another device initiated request to 
 * listen should be handled, giving the opportunity for necessary UI cues to be followed
 * before the device begins listening. 
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent to indicate that the user or another device initiated request to 
 * listen should be handled, after the device has completed all UI cues (chimes, lights, 
 * etc).
 */
public class ListenDirective extends SpeechRecognizerDirective {

}
