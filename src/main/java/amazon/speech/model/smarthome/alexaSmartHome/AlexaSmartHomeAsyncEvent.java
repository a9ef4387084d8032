package amazon.speech.model.smarthome.alexaSmartHome;

import amazon.speech.model.Event;
import amazon.speech.model.Payload;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A platform-generated async smarthome event sent to a component,
 * asynchronously and not as a response to a directive.
 * 
 * 
 * 
 * 
 * 
 * 
 * A platform-generated async smarthome event sent to a component,
 * asynchronously and not as a response to a directive.
 */
public class AlexaSmartHomeAsyncEvent extends Event {

	/**
	 * The payload sent along with this event, containing the
	 * information passed back to the component.
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 * The payload sent along with this event, containing the
	 * information passed back to the component.
	 */
	public static class AlexaSmartHomeAsyncEventPayload extends Payload {

	    /**
	     * Generates this JSON representation of the object.
	     * 
	     * 
	     * 
	     * Generates this JSON representation of the object.
	     */
	    @Override
	    public final String getPayload() {
	        // Starts as null so that a JSONException leaves the method returning null instead of
	        // throwing.
	        String ret = null;

	        try {
	            JSONObject payloadJSON = new JSONObject("{}");
	            ret = payloadJSON.toString();
	        } catch (JSONException e) {
	            // The failure is logged with the payload class name as tag and then swallowed, not
	            // rethrown.
	            Log.e("AlexaSmartHomeAsyncEventPayload", "getPayloadError:FailedToWritePayload", e);
	        }

	        // Null here means the JSON text could not be built.
	        return ret;
	    }
	}

}
