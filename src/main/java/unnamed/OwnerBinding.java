package unnamed;

/**
 * The player's listener for its renderers' events, as the renderer event dispatchers hold it
 * (DispatchRunnable's renderer event cases): the player the events are reported through.
 */
public final class OwnerBinding {
    public final PlayerEngine player;

    public OwnerBinding(PlayerEngine player) {
        this.player = player;
    }
}
