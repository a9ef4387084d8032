package unnamed

import android.util.Log

internal class SpeedUpdater(
    private val trackQueue: TrackQueueRepository,
    private val speed: Double,
) {

    suspend fun invoke(scope: WorkScope) {
        val playlistStatus = try {
            val playerHandle = trackQueue.handle
            val token = trackQueue.eventSink.fetchToken()
            // If the player refuses, the mapper and queue keep the old speed.
            playerHandle.setSpeed(speed, token)
        } catch (u: AudioException) {
            Log.w("AudioHomeEmp", "setPlaybackSpeed $speed refused: " + ThrowableText.describe(u))
            return
        }
        try {
            // The player already runs at the new speed, so a rejection here skips only the queue
            // update.
            trackQueue.trackMapper.applySpeed(speed.toFloat())
        } catch (ex: IllegalArgumentException) {
            Log.w("AudioHomeEmp", "setPlaybackSpeed $speed not applied: " + ThrowableText.describe(ex))
            return
        }
        val result = runCatching {
            val listenerList = SpeedAction(trackQueue, playlistStatus, null, 0)
            trackQueue.dispatcher.measureAndRun("updatePlayQueue.speed", listenerList)
        }
        // A failure here is only logged.
        val failure = result.exceptionOrNull()
        if (failure != null) {
            LogHelper.warn("speed not stored: ", ThrowableText.describe(failure), "AudioHomeEmp")
        }
    }
}
