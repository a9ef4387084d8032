package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

/**
 * The search page's retry as a coroutine body for CoroutineLauncher: it runs the view model's
 * search again with no new query, so the current one is searched anew. The mode is kept for the
 * callers' form; every mode runs the same body.
 */
internal class ServiceCallCoroutine(
    val viewModel: SearchPageViewModel,
    completion: Continuation<*>?,
    val mode: Int,
) : Function2<Any?, Any?, Any?> {

    /** Called with the scope and the continuation; returns the result or the suspension marker. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { viewModel.search(null) }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
