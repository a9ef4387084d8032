/*
 * Runs three steps in order. It asks the player handle to set the speed with a freshly fetched
 * token, writes the speed as a Float to prefsCache, then sends the returned status through
 * sendWithTokenRefresh inside a trace. A refusal or a rejected speed is logged and stops the later
 * steps. A failed send is only logged.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Sets the external player's playback speed (PlaybackController.setPlaybackSpeed launches it): the
 * queue asks the player, then the speed is applied locally and stored with the play queue.
 */
internal class SpeedUpdater(
    private val trackQueue: TrackQueueRepository,
    private val speed: Double,
    completion: Continuation<Any?>?,
) : Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Starts update on the given continuation and returns its result or a suspension marker; the
     * scope argument is unused.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { update() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun update() {
        val playlistStatus = try {
            val playerHandle = trackQueue.handle
            val token = trackQueue.trackSource.fetchToken()
            playerHandle.setSpeed(speed, token)
        } catch (u: BaseErrorException) {
            Log.w("AudioHomeEmp", "setPlaybackSpeed $speed refused: " + ThrowableText.describe(u))
            return
        }
        try {
            trackQueue.prefsCache.setPlaybackSpeed(speed.toFloat())
        } catch (ex: IllegalArgumentException) {
            Log.w("AudioHomeEmp", "setPlaybackSpeed $speed not applied: " + ThrowableText.describe(ex))
            return
        }
        val result = runCatching {
            trackQueue.trackstreamState.trace("updatePlayQueue.speed") { trackQueue.trackSource.sendWithTokenRefresh(playlistStatus) }
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            Log.w("AudioHomeEmp", "speed not stored: " + ThrowableText.describe(failure))
        }
    }
}
