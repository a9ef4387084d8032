package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Scrolls Now Playing's page back to its top (launched each time the item playing changes). */
class ScrollResetEffect(
    @JvmField val scroll: ScrollPosition,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { scroll.scrollTo(0); Unit }.startCoroutineUninterceptedOrReturn(continuation)
}
