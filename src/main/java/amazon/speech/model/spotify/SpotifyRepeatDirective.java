package amazon.speech.model.spotify;

/**
 * Set the repeat state.
 */
public class SpotifyRepeatDirective extends SpotifyDirective {
}
