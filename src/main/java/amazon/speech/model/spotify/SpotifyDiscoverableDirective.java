package amazon.speech.model.spotify;

/**
 * Set the Spotify device's current discoverability.
 */
public class SpotifyDiscoverableDirective extends SpotifyDirective {
}
