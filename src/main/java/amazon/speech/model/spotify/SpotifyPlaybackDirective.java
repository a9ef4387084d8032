package amazon.speech.model.spotify;

/**
 * Base class of the Spotify playback directives.
 */
public abstract class SpotifyPlaybackDirective extends SpotifyDirective {

    /**
     * The playback behavior for the device to use.
     */
    public enum PlayBehavior {
        /**
         * Only two behaviors, unlike SpeakInternalDirective.PlayBehavior, which has three.
         */
        REPLACE_PREVIOUS,
        WAIT_FOR_PREVIOUS_TO_COMPLETE
    }
}
