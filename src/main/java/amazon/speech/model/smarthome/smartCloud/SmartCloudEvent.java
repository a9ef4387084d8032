package amazon.speech.model.smarthome.smartCloud;

import amazon.speech.model.Event;

/**
 * Base of this namespace's events.
 */
public class SmartCloudEvent extends Event {
}
