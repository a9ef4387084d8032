package com.amazon.audiohome.video.surface

import android.util.Log

import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Registers [VideoSurfaceViewManager] with React Native and wires it to [PlayerEnqueue].
 * This allow the <VideoSurface> React Native element to be associated with the
 * Media3 [PlayerEnqueue]
 */
class VideoSurfacePackage(private val playerEnqueue: PlayerEnqueue) : ReactPackage {

    companion object {
        private const val TAG = "VideoSurfacePackage"
    }

    /**
     * No native modules are added here, so VideoCaptionModule must be registered elsewhere.
     */
    override fun createNativeModules(ctx: ReactApplicationContext): List<NativeModule> =
        emptyList()

    override fun createViewManagers(
        ctx: ReactApplicationContext
    ): List<ViewManager<*, *>> {
        Log.i(TAG, "createViewManagers called")
        // Every manager created shares the single PlayerEnqueue passed to this package.
        return listOf(VideoSurfaceViewManager(playerEnqueue))
    }
}
