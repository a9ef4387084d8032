package unnamed;

import java.util.List;

/**
 * Implementers must supply onRepeatModeSet, onPlayerStateChanged, onPlaybackError and
 * onSeekProcessed. Every other callback defaults to doing nothing.
 */
public interface PlayerListener {

    void onRepeatModeSet(int repeatMode);
    void onPlayerStateChanged(PlayerStatus playbackState);
    void onPlaybackError(ErrorInfo errorInfo);

    default void onDeviceInfoChanged(ErrorInfo deviceInfo) {}
    default void onDeviceVolumeChanged(DeviceVolume deviceVolume) {
    }

    default void onMetadata(ParcelableSessionState bundle) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onPlaybackSpeedChanged(float speed) {}
    default void onPlayerError(PlayerException playerException) {}
    default void onTimelineChanged(androidx.media3.common.Timeline timeline, int i) {}
    default void onTracksChanged(TrackRequest tracks, int reason) {
    }

    default void onSeek() {
    }
    void onSeekProcessed();
    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void onMediaMetadataChanged(MediaDetails mediaMetadata) {}

    default void onIsLoadingChanged(boolean isLoading) {}
    default void onRepeatModeChanged(int oldRepeatMode, int newRepeatMode) {}
    default void onSkipSilenceChanged(boolean skipSilence) {
    }
    default void onPlaybackParametersChanged(SpeedParameters parameters) {
    }
    /**
     * Audio attributes arrive as a MediaConfig.
     */
    default void onAudioAttributesChanged(MediaConfig attributes) {
    }
    default void onVolumeChanged(int newVolume, boolean muted) {}
    default void onVideoSizeChanged(FrameDimensions videoSize) {}
    default void onCues(List cues) {
    }
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
    default void onPlaybackStateChanged(int playbackState) {}
}
