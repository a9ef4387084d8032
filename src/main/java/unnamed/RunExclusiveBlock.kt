package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * SingleFlight.runExclusive's body: the new run cancels the one in flight, then runs the action
 * under the flight's lock and clears itself as the current run when it ends.
 */
internal class RunExclusiveBlock(
    private val flight: SingleFlight,
    private val action: Function1<Any?, Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val job = scope.coroutineContext[Job]
        while (true) {
            val old = flight.current.get()
            if (flight.current.compareAndSet(old, job)) {
                (old as Job?)?.cancel()
                break
            }
        }
        return flight.lock.withLock {
            try {
                (action as suspend () -> Any?)()
            } finally {
                flight.current.compareAndSet(job, null)
            }
        }
    }
}
