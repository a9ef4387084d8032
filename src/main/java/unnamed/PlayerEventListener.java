/*
 * Callback interface for player and load events. Every method except onCompleted and onResponse
 * has an empty default body, so an implementer overrides only the events it needs plus those two.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public interface PlayerEventListener {
	default void onTrackChanged(MediaItem mediaItem) {
	}

	default void onPlayerError(PlaybackError playbackError) {
	}

	default void onLoading(PlaybackState3 playbackState3) {
	}

	default void onAttemptFailed(PlaybackState3 playbackState3, Exception exc) {
	}

	default void onMetadata(Metadata metadata) {
	}

	default void onResult(PlaybackState3 playbackState3, Object obj) {
	}

	default void onStarted(PlaybackState3 playbackState3) {
	}

	default void onProgress(int i, PlaybackState3 playbackState3) {
	}

	default void onRequestFinished(androidx.media3.common.MediaItem request, ConfigPayload configPayload) {
	}

	default void onBytesReceived(PlaybackState3 playbackState3, int i, long j) {
	}

	default void onCanceled(PlaybackState3 playbackState3, Exception exc) {
	}

	/**
	 * One of the two abstract callbacks; implementations must handle completion, which carries the
	 * load event info, the load data and an IOException argument.
	 */
	void onCompleted(PlaybackState3 playbackState3, LoadEventInfo responseInfo, MediaLoadData response, IOException iOException);

	default void onFailed(PlaybackState3 playbackState3, Exception exc) {
	}

	/**
	 * The other required callback, which receives the media load data for a response.
	 */
	void onResponse(PlaybackState3 playbackState3, MediaLoadData response);

	default void onStateChanged(int i, PlaybackState3 playbackState3) {
	}

	default void onSeek(PositionInfo positionInfo3, int i) {
	}
}
