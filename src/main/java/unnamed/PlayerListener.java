/*
 * Receives player state changes. Only onRepeatModeSet, onPlayerStateChanged, onPlaybackError and
 * onSeekProcessed are abstract, so an implementation must handle those four. Every other callback
 * has an empty default body and may be overridden as needed.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import java.util.List;

public interface PlayerListener {

    void onRepeatModeSet(int repeatMode);
    void onPlayerStateChanged(PlaybackSnapshot playbackState);
    void onPlaybackError(PlaybackException errorInfo);

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
    default void onDeviceVolumeChanged(int deviceVolume) {
    }

    default void onMetadata(androidx.media3.common.Metadata bundle) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onPlaybackSpeedChanged(float speed) {}
    default void onPlayerError(PlaybackException playerException) {}
    default void onTimelineChanged(androidx.media3.common.Timeline timeline, int i) {}
    default void onTracksChanged(TrackRequest tracks, int reason) {
    }

    default void onSeek() {
    }
    /**
     * Unlike onSeek above, this method has no default body, so every implementer must provide it.
     */
    void onSeekProcessed();
    default void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onIsLoadingChanged(boolean isLoading) {}
    default void onRepeatModeChanged(int oldRepeatMode, int newRepeatMode) {}
    default void onSkipSilenceChanged(boolean skipSilence) {
    }
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }
    default void onAudioAttributesChanged(MediaConfig attributes) {
    }
    default void onVolumeChanged(int newVolume, boolean muted) {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onCues(List cues) {
    }
    /**
     * The reason comes before playWhenReady in this signature, so overriding code must keep that
     * argument order.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
    default void onPlaybackStateChanged(int playbackState) {}
}
