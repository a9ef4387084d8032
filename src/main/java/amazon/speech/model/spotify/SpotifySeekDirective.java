package amazon.speech.model.spotify;

/**
 * Set the playback position on the current track.
 */
public class SpotifySeekDirective extends SpotifyDirective {
}
