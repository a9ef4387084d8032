/*
 * A Spotify playback directive type that adds no members of its own.
 */
package amazon.speech.model.spotify;

public class SpotifyCompressedAudioAvailableDirective extends SpotifyPlaybackDirective {
}
