package amazon.speech.model.smarthome.alexaSmartHome;

/**
 * The context of the SmartHome request, applicable to all SmartHome events
 * and containing additional information, such as device state, about the request.
 */
public class AlexaSmartHomeContext {
}
