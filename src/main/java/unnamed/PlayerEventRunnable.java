/*
 * Runnable that sends event 26 for the given source and position to the player's dispatcher, built
 * on a fresh snapshot, and repeats it to the listeners only when that source is still the current
 * one.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class PlayerEventRunnable implements Runnable {
    public final PlayerCore player;
    public final Object expectedSource;
    public final long positionMs;

    public PlayerEventRunnable(PlayerCore player, Object source, long positionMs) {
        this.player = player;
        this.expectedSource = source;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        PlayerState state = this.player.state;
        int sdkVersion = Util.SDK_INT;
        PlayerImpl impl = state.impl;
        EventDispatcher dispatcher = impl.dispatcher;
        PlaybackState3 prePlayerState = dispatcher.snapshot();
        Object source = this.expectedSource;
        dispatcher.sendEvent(prePlayerState, 26, new SourceEvent(prePlayerState, source, this.positionMs));
        // Identity comparison: a source replaced since the runnable was created gets no listener
        // event.
        if (impl.currentSource == source) {
            impl.listeners.sendEvent(26, new Assert(7));
        }
    }
}
