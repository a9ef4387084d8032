package amazon.speech.model.smarthome.alexaSmartHome;

/**
 * An async smarthome event's source.
 * 
 * 
 * 
 * 
 * 
 * 
 * An async smarthome event's source.
 */
public class AlexaSmartHomeAsyncEventSource {
}
