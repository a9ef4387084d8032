package amazon.speech.model.smarthome.smartCloud;

/**
 * The context of the SmartCloud request, applicable to all SmartCloud events
 * and containing additional information, such as device state, about the request.
 * 
 * 
 * 
 * 
 * 
 * 
 * The context of the SmartCloud request, applicable to all SmartCloud events
 * and containing additional information, such as device state, about the request.
 */
public class SmartCloudContext {
}
