/*
 * Spotify events and their payload: SpotifyEventPayload writes an object holding a null
 * clientIdentifier and a nested event object with a fixed eventName.
 */
package amazon.speech.model.spotify;

import amazon.speech.model.Event;
import amazon.speech.model.Payload;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Any Alexa.Spotify Event
 */
public class SpotifyEvent extends Event {
	
	/**
	 * The kinds of Spotify event, covering login, premium status, playback, repeat, shuffle and
	 * volume changes.
	 */
	public enum EventType {
		AUDIO_DELIVERY_DONE,
		AUDIO_FLUSH,
		BECAME_ACTIVE,
		BECAME_INACTIVE,
		BECAME_PREMIUM,
		CONNECT_LOGIN,
		DISCONNECT,
		LOGGED_IN,
		LOGGED_OUT,
		LOST_PERMISSION,
		LOST_PREMIUM,
		NEXT,
		PAUSE,
		PLAY,
		PLAYING_AD,
		PREVIOUS,
		RECONNECT,
		REPEAT_OFF,
		REPEAT_ON,
		SHUFFLE_OFF,
		SHUFFLE_ON,
		TRACK_CHANGED,
		UPDATE,
		VOLUME_CHANGE,
		REQUEST_LOGIN
	}
	
    /**
     * The payload sent along with this event, containing the
     * information passed back by the device.
     */
    public static class SpotifyEventPayload extends Payload {

        /**
         * Closes the nested event object before the outer one so the braces balance and exactly
         * one complete JSON object is written.
         */
        @Override
        protected final void writePayload(JsonWriter w) throws IOException {
        	w.beginObject();
        	w.name("clientIdentifier").value((String) null);
            w.name("event");
            
            w.beginObject();
            w.name("eventName").value("");
            w.endObject();
            w.endObject();
        }
    }
}
