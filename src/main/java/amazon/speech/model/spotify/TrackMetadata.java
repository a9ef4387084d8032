package amazon.speech.model.spotify;

/**
 * Has a nested Builder, following the same pattern as SpotifyState.
 */
public class TrackMetadata {
    /**
     * Builds a {@link TrackMetadata} instance.
     *
     */
    public static class Builder {
    }
}
