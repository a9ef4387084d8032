package amazon.speech.model.speechrecognizer;

/**
 * Sent when the user makes a request which requires the device to reopen the microphone
 * after a directive has been handled to continue listening to user input. Automatically 
 * starts listening as quickly as possible. 
 * 
 * 
 * 
 * 
 * 
 * 
 * Sent when the user makes a request which requires the device to reopen the microphone
 * after a directive has been handled to continue listening to user input. Automatically 
 * starts listening as quickly as possible. 
 */
public class ContinueRecognitionDirective extends SpeechRecognizerDirective {

}
