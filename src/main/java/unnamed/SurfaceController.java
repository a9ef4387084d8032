/*
 * Holds a player screen's observable state in MutableStateFlows and detaches a video surface
 * layout from the MediaPlayerController kept in controllerHolder. detachSurface acts only when the
 * given view is the attached one. setItems and publishUpNext replace flow values, and setItems
 * also drops the tracked surface id.
 */
package unnamed;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.util.Log;
import com.amazon.audiohome.core.CoreBindingsKt;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;

public final class SurfaceController {
    public final MutableStateFlow playerState = StateFlowKt.MutableStateFlow(Empty.INSTANCE);
    public final MutableStateFlow readyState = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(new CaptionState(Collections.emptyList(), Collections.emptyList()));
    public final MutableStateFlow errorState = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow upNextState = StateFlowKt.MutableStateFlow(null);
    /**
     * The View fields point to the same flow objects, so a write through either name reaches the
     * same collectors.
     */
    public final MutableStateFlow playerStateView = playerState;
    public final MutableStateFlow readyStateView = readyState;
    public final MutableStateFlow itemsStateView = itemsState;
    public final MutableStateFlow errorStateView = errorState;
    public ServiceParts controllerHolder;
    public VideoSurfaceLayout surfaceView;
    public boolean hasSurface = false;
    public Integer surfaceId = null;

    public SurfaceController() {
    }

    public final void detachSurface(VideoSurfaceLayout view) {
        // A null view throws NullPointerException before any state changes.
        view.getClass();

        // A view other than the attached one is ignored. The field is cleared even when no
        // controller is held.
        if (this.surfaceView == view) {
            this.surfaceView = null;
            if (this.controllerHolder != null) {
                // The held value is cast to MediaPlayerController, and the controller is changed
                // only if it still uses this same layout.
                MediaPlayerController playerController = (MediaPlayerController) this.controllerHolder.value;
                playerController.getClass();

                if (playerController.surfaceLayout == view) {
                    view.setKeepScreenOn(false);

                    ExoPlayer player = playerController.player;
                    if (player != null) {
                        SurfaceView surface = view.getSurfaceView();
                        // The player is detached from the holder only when the layout still has a
                        // SurfaceView with a holder.
                        SurfaceHolder holder = surface == null ? null : surface.getHolder();

                        if (holder != null) {
                            player.clearVideoSurfaceHolder(holder);
                        }
                    }

                    playerController.surfaceLayout = null;
                    // Track selection and videoReady are updated after surfaceLayout is cleared,
                    // so both see the layout as gone.
                    playerController.applyTrackSelection();
                    Log.i("EmpPlayer", "surface detached");

                    playerController.state.videoReady.setValue(playerController.isVideoReady());

                    TrackInfo currentMedia = playerController.mediaItem;
                    // The listener gets SURFACE_CHANGED only when a current item exists and
                    // empIsVideo reports it as video.
                    if (currentMedia != null && CoreBindingsKt.empIsVideo(currentMedia)) {
                        playerController.listener.invoke(EnumValue.SURFACE_CHANGED);
                    }
                }
            }
        }
    }

    /**
     * The playback service's up-next rows and whether they may be reordered, as the up-next feed
     * last applied them.
     */
    public final void publishUpNext(List items, Boolean reorderable) {
        // MutableStateFlow compares values with equals, and Pair equality compares its parts, so
        // publishing equal rows and an equal flag again does not notify collectors.
        this.upNextState.setValue(new Pair(items, reorderable));
    }

    public final void setItems(List items) {
        // The tracked surface fields are cleared before the new items are published. The new
        // CaptionState's second list starts empty.
        this.surfaceId = null;
        this.hasSurface = false;
        this.itemsState.setValue(new CaptionState(items, Collections.emptyList()));
    }
}
