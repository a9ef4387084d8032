package amazon.speech.model.speechrecognizer;

/**
 * Sent when the user makes a request which requires the device to open the microphone
 * and listen to user input.
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user makes a request which requires the device to open the microphone
 * and listen to user input. 
 */
public class ExpectSpeechDirective extends SpeechRecognizerDirective {

    /**
     * Whose last utterance caused the device to begin listening.
     * 
     * 
     * 
     * 
     * 
     * 
     * Whose last utterance caused the device to begin listening.
     */
    public class Initiator {
    }

    /**
     * The payload sent along with this directive, containing the
     * information passed back to the component.
     * 
     * 
     * 
     * 
     * 
     * 
     * The payload sent along with this directive, containing the
     * information passed back to the component.
     */
    public class InitiatorPayload {
    }
}
