/*
 * Translates media-session transport commands into calls on a player and a play-queue manager,
 * both fetched from provider lambdas on every command so that either may be absent. Commands that
 * act on the player directly (pause, resume, seek, stop) run synchronously on the caller's thread.
 * Commands aimed at the play-queue manager are launched as coroutines on a shared scope, each
 * catching and logging its own exception. Optional callbacks notify the owning service of play
 * requests, parsed directives, resumes and presenter metadata updates. When a provider returns
 * null, the command is logged and dropped.
 */
package com.amazon.audiohome.video.services.mediabrowse

import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.amazon.audiohome.video.services.emp.EmpPlayDirective
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.pqm.PlayQueueManager
import com.amazon.audiohome.video.services.pqm.model.enums.LoopMode
import com.amazon.audiohome.video.services.pqm.model.enums.TrackDirection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Owns the [MediaSessionCompat.Callback] logic for AudioHomeMediaBrowseService.
 *
 * PlayCommand lifecycle (dispatched on scope):
 * - onPlayFromUri → parse URI, call pqm.play(rawPlaybackContextToken),
 *   invoke onPlayDirectiveReceived
 * - onSkipToNext/Previous → skipTrack
 * - onSeekTo → seekTo
 * - onPause → pause
 * - onPlay → resume
 * - onStop → stop + pqm.handleEndOfQueue()
 * - onSetShuffleMode/onSetRepeatMode → update PQM modes
 *
 * The player and PQM are obtained through lambda provider functions.
 */
class AudioHomeMediaSessionCallback(
    private val playerProvider: () -> PlayerEnqueue?,
    private val pqmProvider: () -> PlayQueueManager?,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val onPlayDirectiveReceived: ((EmpPlayDirective) -> Unit)? = null,
    private val onPresenterStateUpdate: ((extras: android.os.Bundle?) -> Unit)? = null,
    private val onPlaybackRequested: (() -> Unit)? = null,
    private val onResumeRequested: (() -> Unit)? = null
) : MediaSessionCompat.Callback() {

    /**
     * Cancels only the scope's child coroutines, not the scope's Job itself, so later commands can
     * still launch on the same scope; if the scope has no Job, nothing happens.
     */
    fun cancel() {
        scope.coroutineContext[Job]?.children?.forEach { it.cancel() }
    }

    /**
     * Handles the metadata update and playback speed custom actions; other actions are ignored.
     */
    override fun onCustomAction(action: String?, extras: android.os.Bundle?) {
        // Null or unrecognised action strings fall through the when and are ignored without
        // logging.
        when (action) {
            "com.amazon.alexa.metadata.UPDATE_METADATA" -> {
                Log.i(TAG, "onCustomAction: UPDATE_METADATA")
                onPresenterStateUpdate?.invoke(extras)
            }
            EMP_ACTION_SET_PLAYBACK_SPEED -> {
                // A Bundle without the speed key is rejected here, so a missing extra is never
                // treated as a speed of zero.
                if (extras == null || !extras.containsKey(EMP_EXTRA_SPEED)) {
                    Log.w(TAG, "onCustomAction: setPlaybackSpeed missing speed extra")
                    return
                }
                // The extra is read as a Double and narrowed to Float, because the shared speed
                // path takes a Float.
                val speed = extras.getDouble(EMP_EXTRA_SPEED).toFloat()
                Log.i(TAG, "onCustomAction: setPlaybackSpeed speed=$speed")
                applyPlaybackSpeed(speed)
            }
        }
    }

    override fun onPause() {
        Log.i(TAG, "onPause")
        getPlayerOrWarn("onPause")?.pause()
    }

    override fun onPlay() {
        Log.i(TAG, "onPlay")
        // The resume callback fires only when a player exists, so listeners never hear of a resume
        // that did not happen.
        getPlayerOrWarn("onPlay")?.let {
            it.resume()
            onResumeRequested?.invoke()
        }
    }

    override fun onPlayFromUri(uri: Uri?, extras: android.os.Bundle?) {
        Log.i(TAG, "onPlayFromUri uri=$uri")
        // A null directive (unparsable URI or extras) stops the command before any callback fires.
        val directive = EmpPlayDirective.build(uri, extras)
        if (directive == null) {
            Log.e(TAG, "onPlayFromUri: failed to parse URI — uri=$uri")
            return
        }
        // This fires before the PQM check below, so listeners are told of the request even if it
        // is then dropped for lack of a PQM.
        onPlaybackRequested?.invoke()
        // The token is shortened to 50 characters only for this log line; the full token is what
        // is passed to play.
        val token = directive.rawPlaybackContextToken.take(50)
        Log.i(TAG, "onPlayFromUri parsed directive: token=$token, navigation=${directive.navigation}, sessionId=${directive.playbackSessionId}")

        // The PQM is read once here and captured by the coroutine, so it is the instance that was
        // current when the command arrived.
        val iPqm = pqmProvider()
        if (iPqm == null) {
            Log.w(TAG, "onPlayFromUri: PQM not available, ignoring")
            return
        }
        // The launch returns at once, so the directive callback below runs without waiting for
        // play to finish or fail.
        scope.launch {
            try {
                iPqm.play(directive.rawPlaybackContextToken)
            } catch (e: Exception) {
                Log.e(TAG, "play failed: ${e.message}", e)
            }
        }
        // Skipped when the PQM is unavailable, because of the early return above.
        onPlayDirectiveReceived?.invoke(directive)
    }

    override fun onSeekTo(pos: Long) {
        Log.i(TAG, "onSeekTo pos=$pos")
        getPlayerOrWarn("onSeekTo")?.seekTo(pos)
    }

    companion object {
        private const val TAG = "AudioHomeMBS"

        /**
         * The action name and the extra key must match what the sender puts in the custom action
         * and its Bundle.
         */
        private const val EMP_ACTION_SET_PLAYBACK_SPEED = "setPlaybackSpeed"
        private const val EMP_EXTRA_SPEED = "speed"
    }

    override fun onSetPlaybackSpeed(speed: Float) {
        Log.i(TAG, "onSetPlaybackSpeed: speed=$speed")
        applyPlaybackSpeed(speed)
    }

    override fun onSetRating(rating: android.support.v4.media.RatingCompat?) {
        Log.i(TAG, "onSetRating: rating=$rating, isThumbUp=${rating?.isThumbUp()}, isRated=${rating?.isRated()}")
        // Cloud rating API integration pending — log but don't forward for now
        Log.w(TAG, "onSetRating: not yet implemented — requires cloud rating API integration")
    }

    override fun onSetRepeatMode(repeatMode: Int) {
        Log.i(TAG, "onSetRepeatMode: mode=$repeatMode")
        val iPqm = pqmProvider()
        if (iPqm == null) {
            Log.w(TAG, "onSetRepeatMode: PQM not available")
            return
        }
        // Follows the PlaybackStateCompat repeat constants: for example 3 (group) maps to ALL, and
        // any unlisted value, such as -1, maps to NONE.
        val iLoopMode = when (repeatMode) {
            1 -> LoopMode.ONE   // REPEAT_MODE_ONE
            2, 3 -> LoopMode.ALL   // REPEAT_MODE_ALL, REPEAT_MODE_GROUP
            else -> LoopMode.NONE  // REPEAT_MODE_NONE
        }
        scope.launch {
            try {
                iPqm.setLoopMode(iLoopMode)
            } catch (e: Exception) {
                Log.e(TAG, "setLoopMode failed: ${e.message}", e)
            }
        }
    }

    override fun onSetShuffleMode(shuffleMode: Int) {
        Log.i(TAG, "onSetShuffleMode: mode=$shuffleMode")
        val iPqm = pqmProvider()
        if (iPqm == null) {
            Log.w(TAG, "onSetShuffleMode: PQM not available")
            return
        }
        // Any value other than SHUFFLE_MODE_NONE turns shuffle on, so SHUFFLE_MODE_GROUP (2), and
        // even -1, enable it.
        val iShuffleEnabled = shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE
        scope.launch {
            try {
                iPqm.setShuffleMode(iShuffleEnabled)
            } catch (e: Exception) {
                Log.e(TAG, "setShuffleMode failed: ${e.message}", e)
            }
        }
    }

    override fun onSkipToNext() {
        Log.i(TAG, "onSkipToNext")
        val iPqm = pqmProvider()
        if (iPqm == null) {
            Log.w(TAG, "onSkipToNext: PQM not available")
            return
        }
        // Skipping is requested by asking the PQM for the track in the NEXT direction; the result
        // is not used here.
        scope.launch {
            try {
                iPqm.getTrack(TrackDirection.NEXT)
            } catch (e: Exception) {
                Log.e(TAG, "skipToNext failed: ${e.message}", e)
            }
        }
    }

    override fun onSkipToPrevious() {
        Log.i(TAG, "onSkipToPrevious")
        val iPqm = pqmProvider()
        if (iPqm == null) {
            Log.w(TAG, "onSkipToPrevious: PQM not available")
            return
        }
        scope.launch {
            try {
                iPqm.getTrack(TrackDirection.PREVIOUS)
            } catch (e: Exception) {
                Log.e(TAG, "skipToPrevious failed: ${e.message}", e)
            }
        }
    }

    override fun onStop() {
        Log.i(TAG, "onStop")
        // The player stops synchronously, before the queue is ended asynchronously below.
        getPlayerOrWarn("onStop")?.stop()
        scope.launch {
            // Unlike the other commands, the PQM is fetched inside the coroutine, so it is read
            // when the coroutine runs, and a null PQM is skipped without a warning.
            try { pqmProvider()?.handleEndOfQueue() } catch (e: Exception) {
                Log.e(TAG, "handleEndOfQueue failed: ${e.message}", e)
            }
        }
    }

    /**
     * Shared by onSetPlaybackSpeed and the setPlaybackSpeed custom action, so both routes apply a
     * speed in the same way.
     */
    private fun applyPlaybackSpeed(speed: Float) {
        val pqm = pqmProvider()
        if (pqm == null) {
            Log.w(TAG, "setPlaybackSpeed: PQM not available")
            return
        }
        scope.launch { try { pqm.setPlaybackSpeed(speed) } catch (e: Exception) { Log.e(TAG, "setPlaybackSpeed failed: ${e.message}", e) } }
    }

    /**
     * Returns the current player from the provider, or null if not connected.
     * Logs a warning so the ignored command is diagnosable.
     */
    private fun getPlayerOrWarn(caller: String): PlayerEnqueue? {
        // The provider is called on every command, so a player that appears or is replaced later
        // is picked up without rebuilding this callback.
        val playerEnqueue = playerProvider()
        if (playerEnqueue == null) {
            Log.w(TAG, "$caller: PlayerEnqueue not available, ignoring")
        }
        return playerEnqueue
    }
}
