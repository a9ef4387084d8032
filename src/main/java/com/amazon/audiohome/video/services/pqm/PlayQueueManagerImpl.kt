package com.amazon.audiohome.video.services.pqm

import android.os.SystemClock
import android.util.Log

import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.pqm.converter.TrackItemConverter
import com.amazon.audiohome.video.services.pqm.converter.toPlayerItem
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.PlayQueueException
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal
import com.amazon.audiohome.video.services.pqm.model.enums.LoopMode
import com.amazon.audiohome.video.services.pqm.model.enums.TrackDirection

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.amazon.audiohome.pqm.client.Direction
import com.amazon.audiohome.pqm.client.GetTrackRequest
import com.amazon.audiohome.pqm.client.LoopUpdate
import com.amazon.audiohome.pqm.client.LoopingMode
import com.amazon.audiohome.pqm.client.PqmClient
import com.amazon.audiohome.pqm.client.UpdatePlayQueueResponse

/**
 * Holds one play-queue session at a time. Every public call runs on pqmDispatcher, and any
 * response that comes back after sessionGeneration has moved on is dropped.
 */
internal class PlayQueueManagerImpl(
    internal val client: PqmClient,
    private val playerEnqueue: PlayerEnqueue,
    private val tokenConverter: PlaybackContextToTrackItemSupplier,
    private val metricsCallback: PqmMetricsCallback? = null
) : PlayQueueManager {

    // === Generation counter for DCP call staleness detection ===
    private var sessionGeneration: Long = 0L

    // === State ===
    private var playQueueId: String? = null
    /**
     * This is not reset by handleEndOfQueue. Only play and a returned track set it.
     */
    internal var currentTrackIndex = 0

    // Next track returned by the server, cached so getTrackInternal(NEXT) can skip the DCP call.
    private var prefetchedNext: TrackItemInternal? = null

    /** Tracks shuffle state locally. */
    private var shuffleActive: Boolean = false

    override var currentTrack: TrackItemInternal? = null
        private set
    override var currentControls: PlayerControlsInternal? = null
        private set
    override var currentSpeed: Float = 1.0f
        private set
    override var loopMode: LoopMode = LoopMode.NONE
        private set

    override val isShuffleActive: Boolean
        get() = shuffleActive

    // === PQM Serial Dispatcher ===
    // Serializes all PQM state mutations so that playInternal()
    // and DCP call result handling don't interleave.
    private val pqmDispatcher = Dispatchers.Default.limitedParallelism(1)

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun play(token: String) {
        withContext(pqmDispatcher) { startSession(token) }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun getTrack(direction: TrackDirection, invalidateCache: Boolean) {
        withContext(pqmDispatcher) { getTrackInternal(direction, invalidateCache) }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun prefetchNext() {
        withContext(pqmDispatcher) { prefetchNextInternal() }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun setPlaybackSpeed(speed: Float) {
        withContext(pqmDispatcher) { setPlaybackSpeedInternal(speed) }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun setLoopMode(mode: LoopMode) {
        withContext(pqmDispatcher) { setLoopModeInternal(mode) }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun setShuffleMode(enabled: Boolean) {
        withContext(pqmDispatcher) { setShuffleModeInternal(enabled) }
    }

    /** Public API: dispatches to pqmDispatcher for serial PQM state mutation. */
    override suspend fun handleEndOfQueue() {
        withContext(pqmDispatcher) {
            // Bumping the generation makes any DCP response still in flight be discarded when it
            // returns.
            sessionGeneration++
            Log.i(TAG, "handleEndOfQueue")
            currentTrack = null
            prefetchedNext = null
            currentControls = null
            playerEnqueue.clearQueue()
            playQueueId = null
        }
    }

    // ---- Internal suspend functions (run on pqmDispatcher) ----
    // These are private suspend functions called from the public wrappers above.
    // They run on the serial pqmDispatcher, guaranteeing sequential execution.

    // === play(token) ===
    private suspend fun startSession(token: String) {
        // Starts a new generation, so results from the previous session cannot overwrite this one.
        sessionGeneration++
        Log.i(TAG, "play: token=${token.take(50)}...")

        // Reset state
        currentTrack = null
        prefetchedNext = null
        currentControls = null
        playerEnqueue.clearQueue()

        // Extract the first track (with its playQueueId) from the EMP token
        val track = tokenConverter.supply(token)
            ?: throw IllegalStateException("Failed to parse EMP play token: ${token.take(80)}")
        playQueueId = track.playQueueId
        // The first sequenceIndex sent to getTrack comes from the token's own track index.
        currentTrackIndex = track.trackIndex

        playInternal(track)
    }

    // === getTrack(direction, invalidateCache) ===
    private suspend fun getTrackInternal(direction: TrackDirection, invalidateCache: Boolean) {
        // After handleEndOfQueue, or before any play, there is no queue id, so this reports the
        // session as expired.
        val queueId = playQueueId ?: throw PlayQueueException.SessionExpiredException()
        // Changing the track makes any prefetch still in flight stale.
        sessionGeneration++

        // Optimistic prefetch: if next track is already prefetched and cache isn't invalidated
        val prefetched = prefetchedNext
        // Takes the cached track without a server round trip. It is cleared before playing so it
        // is used only once.
        if (direction == TrackDirection.NEXT && !invalidateCache && prefetched != null) {
            prefetchedNext = null
            currentTrackIndex = prefetched.trackIndex
            playInternal(prefetched)
            return // No DCP call — instant playback via prefetch
        }

        // Clear prefetch cache for PREVIOUS or invalidateCache requests,
        // so a stale prefetch doesn't shadow a fresh server request.
        if (invalidateCache || direction == TrackDirection.PREVIOUS) {
            prefetchedNext = null
        }

        val request = GetTrackRequest(GetTrackRequest.Builder().apply {
            playQueuePendingId = queueId
            sequenceIndex = currentTrackIndex
            trackDirection = when (direction) {
                TrackDirection.NEXT -> Direction.NEXT
                TrackDirection.PREVIOUS -> Direction.PREVIOUS
            }
        })

        // Snapshot generation before DCP call to detect stale responses
        val gen = sessionGeneration
        Log.i(TAG, "getTrack: direction=$direction, playQueueId=$queueId")
        val response = measureDcpCall("getTrack") {
            withContext(Dispatchers.IO) { client.getTrack(request) }
        }

        // Guard: discard response if session changed during DCP call
        if (isSessionStale(gen, "getTrack")) return

        Log.i(TAG, "getTrack response: isQueueFinished=${response.isQueueFinished}, hasTrack=${response.track != null}")

        // The flag is nullable, and null counts as not finished.
        if (response.isQueueFinished == true) {
            throw PlayQueueException.EndOfQueueException()
        }

        val rawTrack = response.track
            ?: throw IllegalStateException("PQM returned null track without isQueueFinished")

        val track = TrackItemConverter.toInternal(rawTrack)
            ?: throw IllegalStateException("PQM returned track with invalid stream (trackId=${rawTrack.trackId})")

        // The server's index becomes the base for the next NEXT, PREVIOUS or prefetch request.
        currentTrackIndex = track.trackIndex
        playInternal(track)
    }

    private suspend fun playInternal(track: com.amazon.audiohome.video.services.pqm.model.TrackItemInternal) {
        currentTrack = track
        currentControls = track.controls
        updateSpeed(track.controls)

        playerEnqueue.play(track.toPlayerItem())
        playerEnqueue.setSpeed(currentSpeed)
    }

    // === Server-side Prefetch ===

    /** Fetches the next track from the server and enqueues it on the player. */
    private suspend fun prefetchNextInternal() {
        // The fallback from handleNextTrackFromResponse reaches the server only because
        // setLoopMode and setShuffleMode clear prefetchedNext first.
        if (prefetchedNext != null) return // already prefetched

        val queueId = playQueueId ?: return
        val gen = sessionGeneration

        try {
            val response = measureDcpCall("getTrack.prefetch") {
                withContext(Dispatchers.IO) {
                    client.getTrack(GetTrackRequest(GetTrackRequest.Builder().apply {
                        playQueuePendingId = queueId
                        sequenceIndex = currentTrackIndex
                        trackDirection = Direction.NEXT
                        isPrefetchNext = true
                    }))  // reuses getTrack
                }
            }

            // Guard: discard stale prefetch if session changed during DCP call
            if (isSessionStale(gen, "prefetchNext")) return

            // A finished queue or a missing track both send enqueueNext(null), which signals the
            // end of the queue.
            if (response.isQueueFinished == true || response.track == null) {
                prefetchedNext = null
                playerEnqueue.enqueueNext(null) // signal end
                return
            }
            // Not null, because the check above returned when response.track was null.
            val track = TrackItemConverter.toInternal(response.track!!)
                ?: run {
                    Log.w(TAG, "prefetch: track has invalid stream, skipping")
                    prefetchedNext = null
                    playerEnqueue.enqueueNext(null)
                    return
                }
            prefetchedNext = track
            playerEnqueue.enqueueNext(track.toPlayerItem())
            Log.i(TAG, "prefetched next: ${track.trackId}")
        } catch (e: CancellationException) {
            throw e  // Don't wrap cancellation
        } catch (e: Exception) {
            Log.w(TAG, "prefetch failed: ${e.message}")
            // A failed prefetch is only logged, and the error is not thrown. A later NEXT then
            // falls back to a direct getTrack.
            prefetchedNext = null
        }
    }

    // === Speed Control ===
    private suspend fun setPlaybackSpeedInternal(speed: Float) {
        val queueId = playQueueId ?: return

        // Client-side capability check before calling server
        val speedControl = currentControls?.playbackSpeed
        // With no Selection control, or no controls at all, any speed is passed to the player and
        // the server unchecked.
        if (speedControl is ControlTypeInternal.Selection) {
            // The check compares text, not numbers. 1.5f becomes "1.5" and 1f becomes "1.0", so a
            // value counts as supported only if it is written exactly that way.
            if (speed.toString() !in speedControl.supportedValues) {
                throw IllegalArgumentException(
                    "Speed $speed not in available: ${speedControl.supportedValues}"
                )
            }
        }

        // The local speed and the player change before the server call, and nothing here restores
        // them if that call throws.
        currentSpeed = speed

        // Apply speed to player
        playerEnqueue.setSpeed(speed)

        Log.i(TAG, "updatePlayQueue: speed=$speed, playQueueId=$queueId")
        measureDcpCall("updatePlayQueue.speed") {
            withContext(Dispatchers.IO) { client.updatePlayQueue(queueId, playbackSpeed = speed) }
        }
    }

    // === Loop Mode ===
    private suspend fun setLoopModeInternal(newLoopMode: LoopMode) {
        val queueId = playQueueId ?: return

        // Bump generation to discard any in-flight DCP responses.
        val gen = sessionGeneration + 1
        sessionGeneration = gen
        val previousMode = loopMode

        // Optimistic local update before the DCP call; rolled back on failure.
        loopMode = newLoopMode
        prefetchedNext = null  // invalidate prefetch from old loop mode
        playerEnqueue.clearQueue()

        val loopVal = when (newLoopMode) {
            LoopMode.NONE -> LoopingMode.NONE
            LoopMode.ONE -> LoopingMode.ONE
            LoopMode.ALL -> LoopingMode.ALL
        }
        val loopUpdate = LoopUpdate(LoopUpdate.Builder().apply {
            loopingMode = loopVal
        })
        Log.i(TAG, "updatePlayQueue: loop=${newLoopMode.name}, includeNextTrack=true, playQueueId=$queueId")
        val response = try {
            measureDcpCall("updatePlayQueue.loop") {
                withContext(Dispatchers.IO) {
                    client.updatePlayQueue(queueId, loopUpdate = loopUpdate, includeNextTrack = true)
                }
            }
        } catch (e: CancellationException) {
            throw e  // Don't wrap cancellation
        } catch (e: Exception) {
            // Roll back only if this session is still active (no endOfQueue or other call advanced gen)
            if (sessionGeneration == gen) {
                loopMode = previousMode
                Log.e(TAG, "setLoopMode rolled back: ${e.message}")
            }
            throw e
        }

        // Guard: if session changed during DCP call, discard the response
        if (isSessionStale(gen, "setLoopMode")) return

        handleNextTrackFromResponse(response)
    }

    // === Shuffle ===
    private suspend fun setShuffleModeInternal(enabled: Boolean) {
        val queueId = playQueueId ?: return

        // Bump generation to discard any in-flight DCP responses.
        val gen = sessionGeneration + 1
        sessionGeneration = gen
        val previousShuffle = shuffleActive

        shuffleActive = enabled
        prefetchedNext = null  // Queue sequence changed — old prefetch is invalid
        playerEnqueue.clearQueue()
        Log.i(TAG, "updatePlayQueue: shuffle=$enabled, includeNextTrack=true, playQueueId=$queueId")
        val response = try {
            measureDcpCall("updatePlayQueue.shuffle") {
                withContext(Dispatchers.IO) {
                    client.updatePlayQueue(queueId, isShufflingEnabled = enabled, includeNextTrack = true)
                }
            }
        } catch (e: CancellationException) {
            throw e  // Don't wrap cancellation
        } catch (e: Exception) {
            // Roll back only if this session is still active (no endOfQueue or other call advanced gen)
            if (sessionGeneration == gen) {
                shuffleActive = previousShuffle
                Log.e(TAG, "setShuffleMode rolled back: ${e.message}")
            }
            throw e
        }

        // Guard: if session changed during DCP call, discard the response
        if (isSessionStale(gen, "setShuffleMode")) return

        handleNextTrackFromResponse(response)
    }

    /**
     * Takes the nextTrack carried by an updatePlayQueue response and enqueues it as the
     * prefetched next track.
     *
     * When nextTrack is missing but the queue is not finished, or the track is invalid,
     * falls back to a prefetch via getTrack.
     */
    private suspend fun handleNextTrackFromResponse(response: UpdatePlayQueueResponse) {
        val rawTrack = response.nextTrack
        if (rawTrack == null) {
            when {
                response.isQueueFinished == true -> {
                    prefetchedNext = null
                    playerEnqueue.enqueueNext(null) // signal end of queue
                    Log.i(TAG, "queue finished (from updatePlayQueue response)")
                }
                else -> {
                    // No nextTrack and queue not finished — prefetch via DCP call
                    Log.i(TAG, "nextTrack not in updatePlayQueue response, falling back to getTrack")
                    // This works only because prefetchedNext was cleared before the update.
                    // Otherwise prefetchNextInternal would return without calling the server.
                    prefetchNextInternal()
                }
            }
            return
        }
        val track = TrackItemConverter.toInternal(rawTrack)
        if (track == null) {
            Log.w(TAG, "inline nextTrack has invalid stream, falling back to getTrack")
            prefetchNextInternal()
            return
        }
        prefetchedNext = track
        playerEnqueue.enqueueNext(track.toPlayerItem())
        Log.i(TAG, "prefetched next (inline): ${track.trackId}")
    }

    /** Returns true (and logs) if [snapshotGen] no longer matches the current session generation. */
    private fun isSessionStale(snapshotGen: Long, operation: String): Boolean {
        if (sessionGeneration != snapshotGen) {
            Log.w(TAG, "$operation discarded: session changed ($snapshotGen → $sessionGeneration)")
            return true
        }
        return false
    }

    // === Internal Helpers ===
    private suspend fun <T> measureDcpCall(operation: String, block: suspend () -> T): T {
        // elapsedRealtime is monotonic, so changing the wall clock cannot make the latency
        // negative.
        val start = SystemClock.elapsedRealtime()
        return try {
            val result = block()
            val latency = SystemClock.elapsedRealtime() - start
            metricsCallback?.onDcpCall(operation, latency, success = true)
            result
        } catch (e: CancellationException) {
            // A cancelled call is rethrown without any metrics entry, so it is not counted as a
            // success or a failure.
            throw e  // Don't report cancelled calls as failures
        } catch (e: Exception) {
            val latency = SystemClock.elapsedRealtime() - start
            metricsCallback?.onDcpCall(operation, latency, success = false, errorMessage = e.message)
            throw e
        }
    }

    private fun updateSpeed(controls: PlayerControlsInternal) {
        val speedControl = controls.playbackSpeed
        if (speedControl is ControlTypeInternal.Selection && speedControl.supported) {
            // A currentValue that is not a number, such as an empty string, leaves currentSpeed
            // unchanged.
            speedControl.currentValue.toFloatOrNull()?.let { currentSpeed = it }
        }
    }

    companion object {
        private const val TAG = "PlayQueueManager"
    }
}
