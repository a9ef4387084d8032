package com.amazon.audiohome.video.surface

import android.util.Log

import com.amazon.audiohome.NativeVideoCaptionsSpec
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod

/**
 * Native module for controlling video caption visibility.
 *
 * Exposes {@link #setCaptionsEnabled(boolean)} to JS, which calls into
 * {@link PlayerEnqueue#enableCaptions()} or {@link PlayerEnqueue#disableCaptions()}.
 *
 * Use {@code VideoCaptions.setCaptionsEnabled(true)} from JS to show captions,
 * {@code setCaptionsEnabled(false)} to hide them.
 */
class VideoCaptionModule(
    reactContext: ReactApplicationContext,
    private val playerEnqueue: PlayerEnqueue
) : NativeVideoCaptionsSpec(reactContext) {

    companion object {
        private const val TAG = "VideoCaptionModule"
        /**
         * JS reaches this module under this name, as VideoCaptions.
         */
        const val NAME = "VideoCaptions"
    }

    override fun getName(): String = NAME

    @ReactMethod
    override fun setCaptionsEnabled(enabled: Boolean) {
        Log.i(TAG, "setCaptionsEnabled: $enabled")
        // Each call goes straight to the player; repeating the same value is not filtered here.
        if (enabled) {
            playerEnqueue.enableCaptions()
        } else {
            playerEnqueue.disableCaptions()
        }
    }

    /**
     * Required by NativeEventEmitter in the codegen-generated bridge. Empty because
     * VideoCaptions is fire-and-forget — no native-to-JS events.
     */
    @ReactMethod
    override fun addListener(eventName: String) {
        // No-op: VideoCaptions is fire-and-forget
    }

    /**
     * Paired with addListener for NativeEventEmitter; count is ignored because no listeners are
     * tracked.
     */
    @ReactMethod
    override fun removeListeners(count: Double) {
        // No-op: VideoCaptions is fire-and-forget
    }
}
