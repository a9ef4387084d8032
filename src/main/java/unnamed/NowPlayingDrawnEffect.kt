package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What of the item [mediaId] Now Playing has drawn, for its drawn telemetry (launched once per
 * item): kind 0 its art (loaded, failed or not shown), through the view model's left action
 * (SessionHolder.onArt); kind 1 its controls or alarm chips, through its right action
 * (SessionHolder.onControls).
 */
class NowPlayingDrawnEffect(
    @JvmField val requestContext: RequestContext,
    @JvmField val mediaId: String,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            if (kind == 0) requestContext.sink.onLeftAction(mediaId) else requestContext.sink.onRightAction(mediaId)
            Unit
        }.startCoroutineUninterceptedOrReturn(continuation)
}
