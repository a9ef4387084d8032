package amazon.speech.model.speechrecognizer;

/**
 * Sent when the user changes the cloud speech device setting for whether 
 * the device has to confirm with the user that speech output is allowed to be audible. 
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user changes the cloud speech device setting for whether 
 * the device has to confirm with the user that speech output is allowed to be audible. 
 */
public class SetSpeechConfirmationDirective extends SpeechRecognizerDirective {

}
