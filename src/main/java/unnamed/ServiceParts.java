package unnamed;

import android.util.Log;
import android.view.SurfaceView;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

/**
 * The running playback service as the screens reach it through the SurfaceController: its
 * session token, player, queue, up-next feed, pause action and main-thread poster.
 */
public final class ServiceParts {
    public final ServiceProbe tokenSource;
    public final MediaPlayerController value;
    public final TrackQueueRepository queue;
    public final UpNextController upNext;
    public final Function0 pause;
    public final MultiTypeHolder poster;

    public ServiceParts(ServiceProbe tokenSource, MediaPlayerController value, TrackQueueRepository queue, UpNextController upNext,
            Function0 pause, MultiTypeHolder poster) {
        this.tokenSource = tokenSource;
        this.value = value;
        this.queue = queue;
        this.upNext = upNext;
        this.pause = pause;
        this.poster = poster;
    }

    /**
     * Renders video into view from now on. The track selection is applied again, since video
     * tracks are only enabled while there is a surface.
     */
    public final void attachSurface(VideoSurfaceLayout view) {
        MediaPlayerController player = this.value;
        if (player.surfaceLayout == view) {
            return;
        }
        player.surfaceLayout = view;
        view.setKeepScreenOn(true);
        ExoPlayer engine = player.player;
        if (engine != null) {
            SurfaceView surface = view.getSurfaceView();
            engine.setVideoSurfaceHolder(surface == null ? null : surface.getHolder());
        }
        player.applyTrackSelection();
        Log.i("EmpPlayer", "surface attached");
    }
}
