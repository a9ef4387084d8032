package amazon.speech.model.smarthome.alexaSmartHome;

/**
 * The endpoint provider, such as a light provider, TV provider, dishwasher, etc.
 * 
 * 
 * 
 * 
 * 
 * The endpoint provider, such as a light provider, TV provider, dishwasher, etc.
 */
public class AlexaSmartHomeEndpoint {
}
