package unnamed;

/**
 * The services the mini player's model was made from (the activity's Factories), handed to it by
 * ActionDispatcher kind 21.
 */
public final class PlaybackDependency {
    public final Factories factories;

    public PlaybackDependency(Factories factories) {
        this.factories = factories;
    }
}
