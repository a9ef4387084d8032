package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;

/**
 * One metering session of a track: the player's playback statistics from the start of the track,
 * read when the session ends.
 */
public final class PlayerSession {
    public final ExoPlayer player;
    public final PlaybackStatsListener listener;
    public final PlaybackStatsListener statsCollector;

    public PlayerSession(ExoPlayer player) {
        this.player = player;
        PlaybackStatsListener stats = new PlaybackStatsListener(false, null);
        this.listener = stats;
        this.statsCollector = stats;
        player.addAnalyticsListener(stats);
    }
}
