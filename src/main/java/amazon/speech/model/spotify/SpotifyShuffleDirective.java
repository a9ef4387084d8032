package amazon.speech.model.spotify;

/**
 * Set the shuffle state.
 */
public class SpotifyShuffleDirective extends SpotifyDirective {
}
