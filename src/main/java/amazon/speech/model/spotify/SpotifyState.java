package amazon.speech.model.spotify;

/**
 * Tracks the state of the current Spotify player.
 */
public class SpotifyState {

	/**
	 * Declared LOW, NORMAL, HIGH; ordinal() and compareTo follow that order.
	 */
	public enum Bitrate {
		LOW,
		NORMAL,
		HIGH
	}
	
    /**
     * Builds a {@link SpotifyState} instance.
     *
     */
    public static class Builder {
    }
}
