/*
 * Relays player events to one BackgroundVideoView. It reports readiness once while playback is
 * active and keeps the view's aspect ratio in step with the video size. On a player error it marks
 * the shared playback state failed and inactive, releases the view and runs its renderer callback.
 * The active, ready and failed flags live in the view's playbackState object, which the view and
 * this listener both read and write.
 */
package unnamed;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public final class BackgroundVideoListener implements Player.Listener {
    public final BackgroundVideoView videoView;

    public BackgroundVideoListener(BackgroundVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPlaybackStateChanged(int repeatMode) {
        // Only state 3 (ready) counts. The ready flag makes the listener fire at most once while
        // active.
        if (repeatMode == 3) {
            BackgroundVideoView view = videoView;
            BackgroundVideoState state = view.playbackState;
            if (state.active && !state.ready) {
                state.ready = true;
                Log.i("NpBgVideo", "background video: ready (TEL-NPS-03)");
                view.readyListener.invoke();
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        size.getClass();
        if (size.width > 0 && size.height > 0) {
            // A non-positive pixel ratio counts as square pixels; for example 1920x1080 with ratio
            // 0 gives 1920 * 1.0 / 1080, about 1.778.
            float ratio = size.pixelWidthHeightRatio > 0.0f ? size.pixelWidthHeightRatio : 1.0f;
            float computed = size.width * ratio / size.height;
            BackgroundVideoView view = videoView;
            // Layout is requested only when the ratio changes, so repeated size events with the
            // same value leave the view alone.
            if (computed != view.aspectRatio) {
                view.aspectRatio = computed;
                view.requestLayout();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        error.getClass();
        String cause = error.getErrorCodeName();
        String message = "background video: failed, " + cause + "; the poster stays (NPS-BGV-02)";
        Log.w("NpBgVideo", message);
        BackgroundVideoView view = videoView;
        BackgroundVideoState state = view.playbackState;
        // Failed is set and active cleared before release, so a later ready event fails the active
        // check and readyListener does not fire.
        state.failed = true;
        state.active = false;
        view.release();
        view.renderer.invoke();
    }

    @Override
    public final void onRenderedFirstFrame() {
        Log.i("NpBgVideo", "background video: first frame (NPS-BGV-02)");
        videoView.firstFrameListener.invoke();
    }
}
