package amazon.speech.model.smarthome.alexaSmartHome;

import amazon.speech.model.Event;

/**
 * The event representing the async and full response processing
 * of a component from a successful smarthome Directive.
 * 
 * 
 * 
 * 
 * 
 * The event describing the async response processing of a component from a smarthome Directive.
 */
public class AlexaSmartHomeResponseEvent extends Event {
}
