package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * Tells the screens whether the playing item is a live stream, after each player event that
 * changes it.
 */
public final class LiveStateObserver implements PlaybackListener {
    public final MediaPlayerController player;
    public final Function1 setLive;
    public Boolean lastLive;

    public LiveStateObserver(MediaPlayerController player, Function1 setLive) {
        this.player = player;
        this.setLive = setLive;
    }

    @Override
    public final void onEvent(EnumValue event) {
        ExoPlayer engine = player.player;
        boolean live = engine != null && engine.isCurrentMediaItemLive();
        if (lastLive == null || lastLive.booleanValue() != live) {
            lastLive = live;
            setLive.invoke(live);
        }
    }
}
