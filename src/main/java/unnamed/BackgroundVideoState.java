package unnamed;

/**
 * The background video's lifecycle: prepared while a player exists, blocked to keep it from being
 * prepared, failed after a playback error, active while it may still report ready, and ready once
 * it has.
 */
public final class BackgroundVideoState {
    public boolean prepared;
    public boolean blocked;
    public boolean failed;
    public boolean active = true;
    public boolean ready;
}
