package amazon.speech.model.smarthome.alexaSmartHome;

import amazon.speech.model.Directive;

/**
 * Directives sent between the Alexa service and a component
 * as part of processing a request originating from that component.
 * 
 * 
 * 
 * Directives sent between the Alexa service and a component
 * as part of processing a request originating from that component.
 */
public class AlexaSmartHomeDirective extends Directive {
}
