package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player's listener for its renderers' events, as the renderer event dispatchers hold it
 * (DispatchRunnable's renderer event cases): the player the events are reported through.
 */
public final class OwnerBinding {
    public final ExoPlayer player;

    public OwnerBinding(ExoPlayer player) {
        this.player = player;
    }
}
