package amazon.speech.model.spotify;

/**
 * Login to the user's Spotify account using an OAuth token.
 */
public class SpotifyLoginOAuthDirective extends SpotifyDirective {
}
