package amazon.speech.model.smarthome.smartCloud;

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
public class SmartCloudDirective extends Directive {
}
