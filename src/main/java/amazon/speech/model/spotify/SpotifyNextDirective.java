/*
 * Playback directive subtype that only inherits what SpotifyPlaybackDirective declares.
 */
package amazon.speech.model.spotify;

public class SpotifyNextDirective extends SpotifyPlaybackDirective {
}
