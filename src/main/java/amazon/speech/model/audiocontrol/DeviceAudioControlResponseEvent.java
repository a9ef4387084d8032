/*
 * Builds the payload string for a device audio-control response event, and the nested payload
 * serializes an empty JSON object.
 */
package amazon.speech.model.audiocontrol;

import amazon.speech.model.Event;
import amazon.speech.model.Payload;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAudioControlResponseEvent extends Event {
  public static class DeviceAudioControlResponseEventPayload extends Payload {

    @Override
    public final String getPayload() {
      // Stays null if building the JSON fails, so callers can receive null.
      String payloadString = null;
      try {
        Log.i("DeviceAudioControlResponseEventPayload", "Payload: null");
        // Parsing the literal "{}" gives an empty object, whose toString is "{}".
        final JSONObject deviceAudioControlResponseEventPayload = new JSONObject("{}");

        payloadString = deviceAudioControlResponseEventPayload.toString();
      } catch (JSONException e) {
        // A JSONException is logged and not rethrown, so the method returns null.
        Log.e("DeviceAudioControlResponseEventPayload", "getPayloadError:FailedToWritePayload", e);
      }

      return payloadString;
    }
  }
}
