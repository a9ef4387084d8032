package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/**
 * The request of a tile launch as a coroutine body for CoroutineLauncher: the playback request
 * handler (the controller's sessionSource) asks for [item] to play, and [onResult] gets the
 * request's id. A failed request marks [pending] failed and takes the next launch step at once.
 */
class LaunchRequestTask(
    val controller: TileLaunchController,
    val item: TileItem,
    val reason: String?,
    val onResult: Function1<Any?, Any?>?,
    val pending: PendingLaunch,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(arg: Any?): Any? {
        val handler = controller.sessionSource.value as PlaybackRequestHandler
        val requestId = try {
            handler.requestPlayback(item.toItem(), reason ?: "")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.w("MainActivity", "tile launch of ${item.describe()}: request failed: ${ThrowableText.describe(e)}")
            pending.requestFailed = true
            controller.handleLaunchStep()
            return Unit
        }
        onResult?.invoke(requestId)
        return Unit
    }
}
