package unnamed

import kotlin.coroutines.Continuation

/**
 * The tile launch's watch as a coroutine body for CoroutineLauncher: kind 0 waits the launch tick
 * and takes the next launch step (runLaunchTimeout), kind 1 follows the Now Playing updates and
 * takes a step on each (collectUiState).
 */
class LaunchWatchTask(
    val controller: TileLaunchController,
    completion: Continuation<*>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /** Called with the scope and the continuation; returns the result or the suspension marker. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            if (kind == 0) runLaunchTimeout(controller) else collectUiState(controller)
        }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
