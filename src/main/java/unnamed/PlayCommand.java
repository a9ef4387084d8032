package unnamed;

/**
 * Equality and hashCode both follow track alone, so they stay consistent with TrackInfo's own equals.
 */
public final class PlayCommand extends Command {
    public final TrackInfo track;

    public PlayCommand(TrackInfo track) {
        this.track = track;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PlayCommand) && this.track.equals(((PlayCommand) obj).track));
    }

    @Override
    public int hashCode() {
        return this.track.hashCode();
    }

    @Override
    public String toString() {
        return "Play(track=" + this.track + ")";
    }
}
