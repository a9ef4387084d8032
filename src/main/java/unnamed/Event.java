package unnamed;

/** The Now Playing bar state that PlaybackService publishes: the artwork url and whether playback is active. */
public final class Event {
    public final String imageUrl;
    public final boolean active;

    public Event(String imageUrl, boolean active) {
        this.imageUrl = imageUrl;
        this.active = active;
    }
}
