package unnamed

import kotlin.coroutines.Continuation

/**
 * The request stage of a tile launch: the controller's playback request handler asks for [item]
 * to play, and the request's id lands in [ref] (the slot the result handler reads).
 */
class LaunchRequestBlock(
    @JvmField val ref: ValueHolder,
    @JvmField val controller: TileLaunchController?,
    @JvmField val item: TileItem?,
    @JvmField val reason: String?,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val handler = controller!!.sessionSource.value as PlaybackRequestHandler
        val requestId = handler.requestPlayback(item!!.toItem(), reason ?: "")
        ref.value = requestId
        return requestId
    }
}
