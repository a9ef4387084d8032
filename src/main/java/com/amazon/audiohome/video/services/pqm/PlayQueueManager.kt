package com.amazon.audiohome.video.services.pqm

import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal
import com.amazon.audiohome.video.services.pqm.model.enums.LoopMode
import com.amazon.audiohome.video.services.pqm.model.enums.TrackDirection

/**
 * The query methods read queue state. The state-changing calls suspend, so they must run inside a
 * coroutine.
 */
interface PlayQueueManager {
    val currentTrack: TrackItemInternal?
    val isShuffleActive: Boolean
    val loopMode: LoopMode
    val currentSpeed: Float
    val currentControls: PlayerControlsInternal?

    suspend fun play(token: String)

    /**
     * Fetches the track in the given direction.
     * @param invalidateCache If true, force fetch fresh tracks from server (bypass cache)
     */
    suspend fun getTrack(direction: TrackDirection, invalidateCache: Boolean = false)

    /**
     * Start prefetching next track.
     */
    suspend fun prefetchNext()

    suspend fun setShuffleMode(enabled: Boolean)
    suspend fun setLoopMode(mode: LoopMode)
    suspend fun setPlaybackSpeed(speed: Float)
    suspend fun handleEndOfQueue()
}
