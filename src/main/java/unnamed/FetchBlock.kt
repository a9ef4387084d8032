package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the list [source] gives (kind 0), on the context the caller runs it in. Invoked as
 * (scope, continuation).
 */
class FetchBlock(@JvmField val source: ValueProvider, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> Any? = { source.get() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
