package com.amazon.audiohome.video.services.player

import android.view.SurfaceView

import com.amazon.audiohome.video.services.player.model.PlayerItem

/**
 * Internal playback engine interface. Suspend methods drive the player.
 *
 * Surface lifecycle is managed via [attachSurface] / [detachSurface] /
 * [detachSurfaceIfCurrent].
 */
interface PlayerEnqueue {

    suspend fun play(item: PlayerItem)

    suspend fun enqueueNext(item: PlayerItem?)

    fun pause()

    fun resume()

    fun stop()

    fun seekTo(positionMs: Long)

    /**
     * Suspends, unlike pause, resume, stop and seekTo, so it must be called from a coroutine.
     */
    suspend fun setSpeed(speed: Float)

    fun enableCaptions()

    fun disableCaptions()

    suspend fun clearQueue()

    /**
     * Positions and durations are in milliseconds.
     */
    fun getCurrentPositionMs(): Long

    fun getDurationMs(): Long

    fun getCurrentSpeed(): Float

    fun isPlaying(): Boolean

    /**
     * Bind a [SurfaceView].
     * @param videoSizeListener notified of video size changes; does nothing by default
     */
    fun attachSurface(
        surface: SurfaceView,
        videoSizeListener: VideoSizeListener = VideoSizeListener { _, _, _ -> },
    )

    /** Clear the current surface. */
    fun detachSurface()

    /**
     * Clear the current surface only if the given [surface] is the one currently bound.
     */
    fun detachSurfaceIfCurrent(surface: SurfaceView)

    fun release()
}
