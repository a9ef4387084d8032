package amazon.speech.model.smarthome.smartCloud;

import amazon.speech.model.Payload;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async SmartCloud event whose payload is built by the nested payload class.
 */
public class SmartCloudAsyncEvent extends SmartCloudEvent {

	public static class SmartCloudAsyncEventPayload extends Payload {

		/**
		 * Starts building the JSON representation of the object.
		 * {@link JSONException}s are caught and null is returned;
		 * otherwise a NullPointerException is thrown.
		 */
		@Override
		public final String getPayload() {
			try {
				JSONObject payloadJSON = new JSONObject();
				// The version is put as the string "1", so it serializes as a quoted JSON value.
				payloadJSON.put("payloadVersion", "1");

				JSONArray stateReportEventsJSONArr = new JSONArray();
			} catch (JSONException e) {
				Log.e("SmartCloudAsyncEventPayload", "SmartCloudAsyncEventPayloadError:FailedToWritePayload", e);
				return null;
			}

			// always throws a NullPointerException
			throw null;
		}
	}
}
