/*
 * Creates VideoSurfaceLayout views for the "VideoSurface" React Native element and maps its props
 * onto the layout and PlayerEnqueue. The attached prop hands the view's SurfaceView to the player,
 * together with a callback that forwards the video width, height and pixel ratio to setVideoSize.
 * Clearing attached, or dropping the view, calls detachSurfaceIfCurrent for that surface. The
 * hidden and resizeMode props set the layout's properties directly.
 */
package com.amazon.audiohome.video.surface

import android.util.Log

import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * React Native ViewManager that creates [VideoSurfaceLayout] instances for rendering video.
 *
 * Usage in TSX:
 * ```tsx
 * <VideoSurface attached={true} hidden={true} resizeMode="fit" style={{ width: '100%', height: '100%' }} />
 * ```
 */
class VideoSurfaceViewManager(
    private val playerEnqueue: PlayerEnqueue
) : SimpleViewManager<VideoSurfaceLayout>() {

    companion object {
        private const val TAG = "VideoSurfaceViewManager"
        const val VIEW_NAME = "VideoSurface"
    }

    override fun getName(): String = VIEW_NAME

    @ReactProp(name = "attached")
    fun setAttached(view: VideoSurfaceLayout, attached: Boolean) {
        Log.i(TAG, "setAttached: $attached")
        if (attached) {
            // Size reports from the player go to setVideoSize, which triggers a new layout that
            // recomputes the surface size.
            playerEnqueue.attachSurface(view.surfaceView) { w, h, par ->
                view.setVideoSize(w, h, par)
            }
        } else {
            playerEnqueue.detachSurfaceIfCurrent(view.surfaceView)
        }
    }

    @ReactProp(name = "hidden")
    fun setHidden(view: VideoSurfaceLayout, hidden: Boolean) {
        Log.i(TAG, "setHidden: $hidden")
        view.surfaceHidden = hidden
    }

    @ReactProp(name = "resizeMode")
    fun setResizeMode(view: VideoSurfaceLayout, resizeMode: String?) {
        Log.i(TAG, "setResizeMode: $resizeMode")
        // Null, or any value other than "fill" in any case, gives FIT.
        view.resizeMode = ResizeMode.fromProp(resizeMode)
    }

    override fun createViewInstance(context: ThemedReactContext): VideoSurfaceLayout {
        Log.i(TAG, "createViewInstance")
        return VideoSurfaceLayout(context)
    }

    override fun onDropViewInstance(view: VideoSurfaceLayout) {
        Log.i(TAG, "onDropViewInstance")
        // Detaches here as well, so a view that is dropped while still attached has its surface
        // passed to detachSurfaceIfCurrent.
        playerEnqueue.detachSurfaceIfCurrent(view.surfaceView)
        super.onDropViewInstance(view)
    }
}
