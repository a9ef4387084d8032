package com.amazon.audiohome.video.services.player.exoplayer

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Decides the player's device-dependent state: video track selection and the caption-renderer
 * enable flag. It holds the gate conditions (whether a surface is attached, whether captions were
 * requested, the player handler), derives the [TrackConfig], and applies it on the handler thread
 * via the supplied effect. It touches no ExoPlayer types.
 */
class PlayerTrackPolicy(
    private val applyConfig: (TrackConfig) -> Unit,
) {
    companion object {
        private const val TAG = "PlayerTrackPolicy"
    }

    /** Captions requested by the caller. */
    private var captionsEnabled = false

    /** Surface currently attached to the player (the video target). */
    private var surfaceAttached = false

    /**
     * The player's handler the decision is posted to. Null until the player is ready and after it's
     * released, when applying is skipped.
     */
    private var playerHandler: Handler? = null

    /** The decision currently held. */
    @Volatile
    var config: TrackConfig = derive()
        private set

    /** Apply the current decision to the player. */
    private fun apply(why: String) {
        // Snapshot taken once, so a posted apply uses the value decided now, and posts reach the
        // player in call order.
        val next = config
        Log.i(TAG, "trackPolicy: $why -> $next")
        // Skipped once the handler is cleared, so a released player re-applies nothing.
        val handler = playerHandler ?: return
        // Already on the player thread, so apply at once. Other threads post, so applyConfig
        // always runs on the handler's looper.
        if (handler.looper == Looper.myLooper()) {
            applyConfig(next)
        } else {
            handler.post { applyConfig(next) }
        }
    }

    /**
     * 3-state video selection: the full ladder with a surface; the lowest rung without a surface
     * but with captions requested; otherwise off.
     */
    private fun derive(): TrackConfig =
        TrackConfig(
            video =
                when {
                    // A surface takes priority. With one attached the result is FULL whatever the
                    // captions flag says.
                    surfaceAttached -> VideoTrackState.FULL
                    // With no surface, requesting captions still keeps the lowest rung selected
                    // rather than OFF.
                    captionsEnabled -> VideoTrackState.LOWEST_RUNG
                    else -> VideoTrackState.OFF
                },
            captionsEnabled = captionsEnabled,
        )

    /** Re-derive and apply. */
    private fun update(why: String) {
        config = derive()
        apply(why)
    }

    /**
     * Caption requests can arrive before the player is ready, in which case there's nothing to
     * apply yet; the flag is applied by the first [onPlayerReady].
     */
    fun onCaptionsRequested(enabled: Boolean) {
        // Before onPlayerReady, update only re-derives. apply returns early on the null handler,
        // and the held config goes out later.
        captionsEnabled = enabled
        update("captions requested enabled=$enabled")
    }

    /** Start applying decisions on [handler] and apply the current one. */
    fun onPlayerReady(handler: Handler) {
        playerHandler = handler
        apply("player ready")
    }

    /** Stop applying and reset the decision; the next [onPlayerReady] applies it to the new player. */
    fun onPlayerReleased() {
        playerHandler = null
        surfaceAttached = false
        // The new player starts with captions off and no backing surface.
        captionsEnabled = false
        // There is no apply here because the handler is already null. The result is OFF with
        // captions false.
        config = derive()
    }

    /** A surface was attached to the player. */
    fun onSurfaceAttached() {
        surfaceAttached = true
        update("surface attached")
    }

    /** The surface was detached from the player. */
    fun onSurfaceDetached() {
        surfaceAttached = false
        update("surface detached")
    }
}
