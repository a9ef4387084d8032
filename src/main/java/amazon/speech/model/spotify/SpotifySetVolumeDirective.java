package amazon.speech.model.spotify;

/**
 * Set the Spotify volume.
 */
public class SpotifySetVolumeDirective extends SpotifyDirective {
}
