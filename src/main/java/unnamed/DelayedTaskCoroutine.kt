package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The key wait as a coroutine body (as EntitlementLookup hands it to runBlocking): kind 0 waits for
 * the key (runToken), kind 1 waits at most 2000 ms (runDelayed).
 */
class DelayedTaskCoroutine(val holder: ValueHolder4, completion: Continuation<*>?, val kind: Int) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> Any? = { if (kind == 0) runToken(holder) else runDelayed(holder) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    companion object {
        suspend fun runToken(holder: ValueHolder4): Any? {
            // Throws ClassCastException if the source does not hold a MapAuthManager.
            val keyState = (holder.source.get() as MapAuthManager).keyStateView
            return keyState.filterNotNull().first()
        }

        /**
         * Performs the same wait as runToken, run through runSuspendedWithDelay with 2000 ms.
         */
        suspend fun runDelayed(holder: ValueHolder4): Any? = runSuspendedWithDelay(2000L) {
            val keyState = (holder.source.get() as MapAuthManager).keyStateView
            keyState.filterNotNull().first()
        }
    }
}
