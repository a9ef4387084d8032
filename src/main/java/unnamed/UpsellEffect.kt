package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The upsell's effects, keyed by flag: kind 0 (flag: open but deferred) asks the view model for a
 * fresh state so the upsell can show; kind 1 (flag: shown) reports its impression.
 */
class UpsellEffect(
    @JvmField val flag: Boolean,
    @JvmField val requestContext: RequestContext,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            if (flag) {
                if (kind == 0) requestContext.refresh() else requestContext.sink.reportUpsellImpression()
            }
            Unit
        }.startCoroutineUninterceptedOrReturn(continuation)
}
