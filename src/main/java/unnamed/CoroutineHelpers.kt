package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/**
 * Staged runs that take the caller's continuation, as the compiled suspend bodies call them.
 */
object CoroutineHelpers {
    /**
     * Runs [request]; its result goes to [handler], an Exception other than cancellation goes to
     * [onFailure]. Returns Unit, or COROUTINE_SUSPENDED while the request is suspended.
     */
    @JvmStatic
    fun runStages(
        request: suspend () -> Any?,
        handler: Function1<Any?, Any?>?,
        onFailure: Function1<Any?, Any?>?,
        continuation: Continuation<Any?>,
    ): Any? {
        val stages: suspend () -> Unit = {
            val result = try {
                request()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                onFailure?.invoke(e)
                null
            }
            if (result != null) handler?.invoke(result)
        }
        @Suppress("UNCHECKED_CAST")
        return (stages as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
