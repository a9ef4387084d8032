package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Hands Now Playing's page scroll to the screen context (launched each time the scroll state changes). */
class ScrollReportEffect(
    @JvmField val scroll: ScrollPosition,
    @JvmField val requestContext: RequestContext,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { requestContext.scroll = scroll; Unit }.startCoroutineUninterceptedOrReturn(continuation)
}
