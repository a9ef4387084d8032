package amazon.speech.model.smarthome.alexaSmartHome;

import amazon.speech.model.Payload;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payload sent along with this event, containing the
 * information passed back by the component.
 * 
 * 
 * 
 * 
 * 
 * 
 * The payload sent along with this event, containing the
 * information passed back by the component.
 */
public class AlexaSmartHomeResponseEventPayload extends Payload {

	/**
	 * Same contract as the async event payload: returns the JSON text, or null after logging a
	 * JSONException.
	 */
	@Override
	public final String getPayload() {
		String ret = null;

		try {
			JSONObject payloadJSON = new JSONObject("{}");
			ret = payloadJSON.toString();
		} catch (JSONException e) {
			Log.e("AlexaSmartHomeResponseEventPayload", "getPayloadError:FailedToWritePayload", e);
		}

		return ret;
	}
}
