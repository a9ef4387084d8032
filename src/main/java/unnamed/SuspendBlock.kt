package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Waits for the next event of [events] (kind 29) and returns it. Invoked as (scope,
 * continuation).
 */
class SuspendBlock(
    @JvmField val events: ReceiveChannel<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> Any? = { events.receive() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
